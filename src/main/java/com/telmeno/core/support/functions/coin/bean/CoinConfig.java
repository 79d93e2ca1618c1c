package com.telmeno.core.support.functions.coin.bean;

/**
 * Coin configuration entry as the server sends it.
 */
public class CoinConfig {
}
