/*
 * Lazily creates one loading dialog per fragment. It shows the dialog only while the fragment is
 * attached and the dialog is not already showing, and hides it only when showing. onDestroy
 * dismisses the dialog and drops it. createDialog can be overridden, and setDialogMessage takes
 * effect only when the dialog is a BaseLoadingDialog.
 */
package com.syvetor.business.fragment;

import android.app.Dialog;

import com.syvetor.business.dialog.BaseLoadingDialog;

public abstract class BaseLoadingFragment extends BaseFragment {

    protected Dialog loadingDialog;

    protected boolean isLoadingDialogShow() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showLoadingDialog() {
        // A detached fragment shows nothing and creates no dialog.
        if (isDetached()) {
            return;
        }
        // The same dialog instance is reused across show and hide calls until onDestroy clears it.
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (!isLoadingDialogShow()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (isLoadingDialogShow()) {
            loadingDialog.dismiss();
        }
    }

    protected Dialog createDialog() {
        return new BaseLoadingDialog(getContext());
    }

    protected void setDialogMessage(String msg) {
        // Creating the dialog here lets a message be set before the first show.
        if (loadingDialog == null) {
            loadingDialog = createDialog();
        }
        if (loadingDialog instanceof BaseLoadingDialog) {
            ((BaseLoadingDialog) loadingDialog).setMessage(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss, then drop the reference so the dialog does not outlive the fragment; a later
        // show would create a fresh one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
