package com.telmeno.core.base.common.account;

/** A user's info as the core's server answers it. */
public class UserInfoBean {
}
