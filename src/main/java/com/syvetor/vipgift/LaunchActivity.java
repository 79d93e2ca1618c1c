/*
 * Splash step that decides how a launch proceeds: it drops duplicate launcher starts, captures a
 * scheme from any push intent, then waits for the privacy agreement. After agreement it either
 * shows a mandatory-permission page or goes straight to device activation, depending on channel
 * and config checks. Activation is awaited (with ecpm reporting and a retry dialog on failure)
 * only when there is no stored config or it has expired; otherwise activation runs without a
 * listener and MainActivity opens at once. Every successful path ends in gotoMainActivity, which
 * finishes this activity.
 */
package com.syvetor.vipgift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.permission.MustCheckPermissionActivity;
import com.syvetor.business.statistics.StatisticsReporter;
import com.syvetor.business.statistics.VersionManager;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ChannelChecker;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.PrefsHelper;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;
import com.syvetor.vipgift.application.ApplicationProxy;
import com.syvetor.vipgift.application.VipgiftApplication;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.deviceActivate.ActivateListener;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;
import com.telmeno.core.privacyAgreement.PrivacyAgreementCallback;

import java.util.Objects;

import permissions.dispatcher.PermissionUtils;
import com.syvetor.business.statistics.EcpmReporter;
import unnamed.LaunchState;
import unnamed.ParamConstants;
import unnamed.RouterServiceManager;
import unnamed.ThreadDispatcher;

public class LaunchActivity extends BaseActivity {

    private final String TAG = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Request code that onActivityResult matches to resume the flow after
     * MustCheckPermissionActivity returns.
     */
    private static final int REQUEST_PERMISSTION = 1;

    /**
     * Extra name under which gotoMainActivity passes the parsed push scheme to MainActivity.
     */
    public static final String KEY_SCHEME = StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * Set once in onCreate from PushIntentParser; it is "" when the intent carries no usable push
     * value.
     */
    protected String scheme;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root and the intent matches a specific category and
        // action, an existing task is already running, so the splash finishes instead of
        // restarting the whole launch flow.
        if (!isTaskRoot()
                && getIntent().hasCategory(StringFog.decrypt(new byte[]{}, new byte[]{}))
                && Objects.equals(getIntent().getAction(), StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            finish();
            return;
        }
        AdCoreContext.markLaunch(StringFog.decrypt(new byte[]{}, new byte[]{}));
        // The scheme is parsed before the privacy check so the push value is kept even though
        // navigation happens much later.
        scheme = PushIntentParser.getInstance().parseIntent(getIntent());
        checkPrivacyAgreement();
    }

    private void checkPrivacyAgreement() {
        // The rest of the flow continues only from onAgreed; onAction just records user actions on
        // the agreement prompt.
        AdCoreContext.checkPrivacyAgreement(this, new PrivacyAgreementCallback() {
            @Override
            public void onAgreed() {
                StatisticsReporter.reportLaunch();
                VersionManager.INSTANCE.checkAndFetch(-4);
                requestPermission();
            }

            @Override
            public void onAction(int type) {
                // Types 0, 1 and 2 are forwarded unchanged to upLoadActionRecord; any other type
                // is ignored.
                switch (type) {
                    case 0:
                        upLoadActionRecord(0);
                        break;
                    case 1:
                        upLoadActionRecord(1);
                        break;
                    case 2:
                        upLoadActionRecord(2);
                        break;
                }
            }
        });
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        //不是自然量，则跳过 MustCheckPermissionActivity
        if (!isNatureChannel()) {
            // Non-natural installs bypass every permission check and go straight to activation.
            LogUtils.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            handleActivityResult();
            return;
        }
        //可信来源，跳过权限页面
        if (ChannelChecker.isTrustedSource(this)) {
            handleActivityResult();
            return;
        }
        // The permission page is considered when a prompt is pending or the channel rules do not
        // allow skipping, and it is shown only if permissions are actually missing; the flow then
        // resumes in onActivityResult.
        if (ConfigManager.getInstance().isPendingPrompt() || !skipPermission()) {
            LogUtils.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            if (MustCheckPermissionActivity.needRequestPermission(this)) {
                Intent intent = new Intent(this, MustCheckPermissionActivity.class);
                startActivityForResult(intent, REQUEST_PERMISSTION);
                return;
            } else {
                LogUtils.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
                handleActivityResult();
                return;
            }
        }
        // Reached when the prompt is not pending and skipPermission returned true.
        LogUtils.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
        handleActivityResult();
    }

    /**
     * Returns true for group three or group five matches. Otherwise, if the channel contains a
     * marker and parses as an integer, a value such as 660200 (at least 660128) defers to
     * matchesGroupOne, while 660000 returns false. A non-numeric channel throws
     * NumberFormatException, which is logged, and the method returns false.
     */
    private boolean skipPermission() {
        if (ChannelChecker.matchesGroupThree(this)) {
            return true;
        }
        if (ChannelChecker.matchesGroupFive(this)) {
            return true;
        }
        if (ParamConstants.CHANNEL.contains(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
            try {
                if (Integer.parseInt(ParamConstants.CHANNEL) >= 660128) {
                    return ChannelChecker.matchesGroupOne(this);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The scheme extra is added only when non-empty. finish removes the splash so Back from
     * MainActivity does not return here.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        if (!TextUtils.isEmpty(scheme)) {
            intent.putExtra(KEY_SCHEME, scheme);
        }
        startActivity(intent);
        finish();
    }

    private void upLoadActionRecord(int actionType) {
        RouterServiceManager.getInstance().getMainService().uploadActionRecord(actionType);
    }

    /**
     * 处理跳转结果
     */
    private void handleActivityResult() {
        // A fresh activation is awaited only when no config is stored or the stored date has
        // expired; otherwise cached values are trusted and navigation does not wait.
        if (!ConfigManager.getInstance().hasPref() || ConfigManager.getInstance().isDateExpired()) {
            deviceActivate(new ActivateListener() {
                @Override
                public void onSuccess() {
                    // The first time through, the ecpm poll runs on a worker thread; on later runs
                    // a flag is stored and a non-success report is sent. In both cases
                    // gotoMainActivity runs immediately, so MainActivity opens while the poll is
                    // still going.
                    if (!ConfigManager.getInstance().isOneTimeFlagTaken()) {
                        LogUtils.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        ThreadDispatcher.runOnWorker(() -> runUploadEcpm());
                    } else {
                        LogUtils.debug(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                        PrefsHelper prefsHelper = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
                        prefsHelper.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
                        prefsHelper.commit();
                        EcpmReporter.getInstance().report(false);
                    }
                    gotoMainActivity();
                }

                private void runUploadEcpm() {
                    upLoadEcpm();
                }

                @Override
                public void onFail() {
                    // The dialog is created and shown through runOnMainThread, and it is skipped
                    // when the activity is already finishing.
                    ThreadDispatcher.runOnMainThread(() -> showFailDialog());
                }

                private void showFailDialog() {
                    LaunchAppFailDialog launchAppFailDialog = new LaunchAppFailDialog(LaunchActivity.this, () -> relaunch());
                    if (!isFinishing()) {
                        launchAppFailDialog.show();
                    }
                }

                private void relaunch() {
                    // AppUtils.relaunchApp(true) restarts the app and also kills the current
                    // process, so the whole launch flow starts over.
                    AppUtils.relaunchApp(true);
                }
            });

        } else {
            LogUtils.debug(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}));
            deviceActivate(null);
            gotoMainActivity();
        }
    }

    /**
     * 设备激活
     *
     * @param listener 激活后监听
     */
    private void deviceActivate(final ActivateListener listener) {
        // deviceState is 1 when the permission check passes and 2 otherwise; this value is sent to
        // the activation call and appears in the log line.
        int deviceState;
        boolean hasPermission = PermissionUtils.hasSelfPermissions(this, new String[]{});
        if (hasPermission) {
            deviceState = 1;
        } else {
            deviceState = 2;
        }
        LogUtils.info(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + (deviceState == 1 ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{})));

        VipgiftApplication application = VipgiftApplication.vipgiftApplication;
        ApplicationProxy applicationProxy = application.getApplicationProxy();
        // When an ApplicationProxy exists, it is prepared before activation is requested.
        if (applicationProxy != null) {
            applicationProxy.prepare();
        }
        // Code 200 stores the activity channel, nature flag and attribution count before notifying
        // the listener; any other code calls only onFail. With a null listener (the cached path),
        // the result is stored silently.
        AdCoreContext.deviceActivate(deviceState, (DeviceActivateBean bean) -> {
            if (bean.code == 200) {
                LogUtils.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + bean.isNature() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bean.activityChannel + StringFog.decrypt(new byte[]{}, new byte[]{}) + bean.attributionCount);
                RouterServiceManager.getInstance().getAccountService().updateActivityChannel(bean.activityChannel);
                // 激活信息存储
                ConfigManager.getInstance().setNature(bean.isNature());
                ConfigManager.getInstance().setAttributionCount(bean.attributionCount);
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
        // This check runs right after the activation request is issued, so it uses whatever
        // DeviceActivateManager holds at that moment rather than the pending response.
        if (isNatureChannel()) {
            LaunchState.getInstance().reportStartup();
        }

    }


    // 轮询等待 ecpm 写入后上报
    private void upLoadEcpm() {
        // Polls stored prefs up to 100 times with a 50 ms sleep, so it waits about 5 seconds at
        // most for a non-empty ecpm. An exception during a wait stores the flag and reports
        // failure, and then the loop carries on.
        PrefsHelper prefsHelper = PrefsHelper.getSecondaryPrefs(AppHelper.getApplication());
        String ecpm = prefsHelper.getString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
        int i = 0;
        while (TextUtils.isEmpty(ecpm) && i < 100) {
            try {
                Thread.sleep(50);
                ecpm = prefsHelper.getString(StringFog.decrypt(new byte[]{}, new byte[]{}), "");
                LogUtils.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + i + StringFog.decrypt(new byte[]{-89, 44, -17, 29, -25, 44, -24, 40, -26, 40, -27, 57, -74}, new byte[]{}) + ecpm);
                i++;
            } catch (Exception e) {
                e.printStackTrace();
                prefsHelper.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
                prefsHelper.commit();
                EcpmReporter.getInstance().reportResult(false, false);
            }
        }
        // 请求不到或请求到数据都回传
        boolean emptyFlag = TextUtils.isEmpty(ecpm);
        boolean faildFlag = ecpm.equals(StringFog.decrypt(new byte[]{}, new byte[]{}));
        if (emptyFlag || faildFlag) {
            LogUtils.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + ecpm);
            prefsHelper.putBoolean(StringFog.decrypt(new byte[]{}, new byte[]{}), true);
            prefsHelper.commit();
        } else {
            //请求到数据，则缓存ecpm
            EcpmReporter.getInstance().saveEcpm(ecpm);
            LogUtils.info(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + ecpm);
        }
        if (!emptyFlag) {
            EcpmReporter.getInstance().reportResult(!faildFlag, false);
        } else {
            EcpmReporter.getInstance().reportEmpty();
        }
    }

    /**
     * 判断是否是自然量用户
     * @return true 自然量 false 推广渠道
     */
    private boolean isNatureChannel() {
        // Reads the natural-user flag kept by DeviceActivateManager, which the activation callback
        // updates through ConfigManager.
        return DeviceActivateManager.getInstance().isNature();
    }

    @Override
    public void finish() {
        // Every finish, including the early exit in onCreate and the one after gotoMainActivity,
        // drops the exit animation.
        super.finish();
        //不展示退出动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues to activation; a cancelled permission page leaves the splash on
        // screen with no further step.
        if (requestCode == REQUEST_PERMISSTION && resultCode == Activity.RESULT_OK) {
            handleActivityResult();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stage report runs after the default back handling has started finishing the
        // activity.
        StatisticsReporter.reportStage7(StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
}
