/*
 * Base screen that fills router-passed fields on create and can extend the layout under the status
 * bar. It also keeps one lazily made loading dialog for show and hide calls.
 */
package com.syvetor.business.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.dialog.BaseLoadingDialog;

import unnamed.StatusBarUtils2;

public class BaseActivity extends AppCompatActivity {

    protected BaseLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fills the fields of a screen opened through the router ($$ARouter$$Autowired)
        ARouter.getInstance().inject(this);
        if (isNeedTranslateBar()) {
            StatusBarUtils2.fitStatusBar(this);
        }
    }

    /**
     * 是否让布局延伸到透明的状态栏下
     */
    protected boolean isNeedTranslateBar() {
        return false;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(this);
        }
        // Skipped when the activity is finishing or the dialog is already up, so repeated calls
        // are harmless.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
