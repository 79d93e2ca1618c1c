package com.telmeno.core.adcore.web;

/** Style 1 of the web page screen (WebViewHandler picks it by the payload's style). */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {
}
