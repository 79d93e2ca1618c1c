/*
 * Holds the web layer's shared constants in nested interfaces: four integer result codes and
 * string keys for URLs, scripts and headers. Every field is implicitly public static final, and
 * each string is computed by StringDecoder.decode when its nested interface is first initialized,
 * not at compile time.
 */
package com.syvetor.business.web;

import com.syvetor.vipgift.StringDecoder;

public interface WebKeys {

    /**
     * These ints are compile-time constants, so callers get the values copied in at build time and
     * must be recompiled if a value changes.
     */
    interface ResultCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }

    interface UrlKeys {
        /**
         * These are not compile-time constants, so they cannot be used as switch case labels.
         */
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface ScriptKeys {
        String SCRIPT_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_C = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_D = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_E = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_F = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_G = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_H = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_I = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_J = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_K = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_L = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SCRIPT_M = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface HeaderKeys {
        String HEADER_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEADER_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEADER_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
