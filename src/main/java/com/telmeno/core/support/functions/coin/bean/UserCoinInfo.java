package com.telmeno.core.support.functions.coin.bean;

/**
 * The user's coin account as the server sends it.
 */
public class UserCoinInfo {
}
