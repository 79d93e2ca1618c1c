package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/** The core's MMKV stores, one per name. */
public final class MmkvProvider {

    /**
     * The same name always gives the same store. MMKV must be initialized before the first call.
     */
    public static MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name);
    }
}
