package com.telmeno.core.support.functions.coin.bean;

import lombok.Data;

/**
 * Result of adding or subtracting coins.
 */
@Data
public class OperateCoinInfo {
    private double actualCoin;
}
