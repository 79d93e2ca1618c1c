package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.IExtraRewardInfo;

/** An {@link IAdListener} that also takes the show failure's cause and extra rewards. */
public interface IAdListener2 extends IAdListener {
    /**
     * Overloads the no-argument onAdShowFailed, so implementers must define both.
     */
    void onAdShowFailed(ErrorInfo errorInfo);

    void onAdExtraReward(IExtraRewardInfo extraRewardInfo);
}
