package com.syvetor.business.web;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wendu.dsbridge.CompletionHandler;

class BaseWebInterface$1 implements UMShareListener {
    final BaseWebInterface webInterface;
    final CompletionHandler handler;

    BaseWebInterface$1(BaseWebInterface webInterface, CompletionHandler completionHandler) {
        this.webInterface = webInterface;
        this.handler = completionHandler;
    }

    public void onStart(SHARE_MEDIA share_media) {
    }

    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.makeToast(webInterface.mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onError(SHARE_MEDIA share_media, Throwable th) {
        ToastUtils.makeToast(webInterface.mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.makeToast(webInterface.mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), 1).show();
        handler.complete(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
