package com.umeng.socialize;

/** Stand-in for the Umeng share SDK: the content to share (a media.UMWeb or media.UMImage). */
public class ShareContent {

    public Object mMedia;
}
