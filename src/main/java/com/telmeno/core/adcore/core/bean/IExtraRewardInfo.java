package com.telmeno.core.adcore.core.bean;

/** An extra reward an ad grants (IAdListener2.onAdExtraReward). */
public interface IExtraRewardInfo {
}
