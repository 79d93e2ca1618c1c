package com.telmeno.core.base.beans.wx;

import lombok.Data;

/** The WeChat authorization result; code 0 means authorized. */
@Data
public class WxLoginResult {
    /**
     * An unset int is 0, which reads as authorized.
     */
    private int resultCode;
}
