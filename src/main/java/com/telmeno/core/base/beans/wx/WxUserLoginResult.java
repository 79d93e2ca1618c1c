package com.telmeno.core.base.beans.wx;

import lombok.Data;

/** The user the core's server answers at login. */
@Data
public class WxUserLoginResult {
    private String userId;
    private String currentIp;
    private String currentCity;
    private boolean vip;
    /**
     * UserService.getUserAttributionTime returns 0 for this when no user is logged in.
     */
    private long attributionTime;
    private boolean bindWx;
    private boolean bindAli;
}
