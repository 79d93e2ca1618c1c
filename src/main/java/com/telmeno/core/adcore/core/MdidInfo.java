package com.telmeno.core.adcore.core;

import lombok.Data;

/** The device's advertising ids (OAID and CDID) as the device's id service hands them out. */
@Data
public class MdidInfo {
    private String oaid;
    private String cdid;
}
