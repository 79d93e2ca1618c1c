package com.telmeno.core.privacyAgreement;

public interface PrivacyAgreementCallback {
    void onAgreed();

    /** 0: the dialog shows, 1: agreed, 2: refused. */
    void onAction(int type);
}
