/* Stand-in for the Meishu ad SDK: feed ad clicks (the name is spelled as the SDK spells it). */
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {

    void onAdClicked();
}
