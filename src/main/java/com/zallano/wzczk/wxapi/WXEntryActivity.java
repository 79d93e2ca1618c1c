/*
 * Reuses the business WXEntryActivity unchanged under this app's wxapi package.
 */
package com.zallano.wzczk.wxapi;

public class WXEntryActivity extends com.syvetor.business.wx.WXEntryActivity {
}
