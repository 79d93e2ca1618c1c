/*
 * Shows a debug panel with a device-information model and a second model whose callback opens the
 * fuller panel in DebugToolsLauncher, once a runtime permission is granted. Denial is handled as
 * in DebugPagePresenter and FullDebugPanelHelper: an alert on permanent denial and a toast in
 * every case.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsPanel;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelHelper {


    public static void showDebugModel(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})
            ).rationale((transActivity, shouldRequest) -> allowRationale(transActivity, shouldRequest)
            ).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {

                    DebugModel deviceDebugModel = DeviceInfoMenu.createDeviceInfoModel(activity);

                    // The lambda is only passed here, not run; when it runs,
                    // DebugToolsLauncher.showDebugModel makes its own permission request before
                    // showing its panel.
                    DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> launchDebugModel(activity));
                    // Models are added in order: device information first, then the launcher
                    // entry.
                    DebugToolsPanel.with(AppHelper.getApplication()).addModel(deviceDebugModel).addModel(debugModel).show();
                }

                private static void launchDebugModel(Activity activity) {
                    DebugToolsLauncher.showDebugModel(activity);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    if(!permissionsDeniedForever.isEmpty()){
                        AppHelper.showAlertDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                    ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        ).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Passing true continues the request after the rationale, so it goes ahead rather than being
     * cancelled.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

}
