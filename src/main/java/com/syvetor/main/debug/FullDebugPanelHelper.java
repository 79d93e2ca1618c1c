/*
 * Shows the fullest debug panel, combining environment, ad, device, route, core, DebugMenu and app
 * models in one DebugToolsPanel after a runtime permission is granted. Each model is built from
 * the activity inside onGranted and then added in a fixed order. A permanent refusal shows an
 * alert, and every refusal shows a toast.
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

public class FullDebugPanelHelper {
    public static void showFullDebugModel(final Activity activity) {

        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .rationale((transActivity, shouldRequest) -> allowRationale(transActivity, shouldRequest))
            .callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // These five models are built before the panel is touched, so an exception
                    // from any factory stops the panel from showing at all.
                    DebugModel deviceModel = DeviceInfoMenu.createDeviceInfoModel(activity);
                    DebugModel routeModel = new DebugCreateRoute().getDebugModel(activity);
                    DebugModel coreModel = new DebugMenuFactory().buildDebugModel(activity);
                    DebugModel adModel = new AdDebugMenuFactory().buildAdDebugModel(activity);
                    DebugModel xxAdModel = DebugMenu.createDebugModel(activity);

                    // Add order differs from build order: the environment model comes first, then
                    // the ad, device, route, core, DebugMenu and app models. The app model is
                    // built inline at this point.
                    DebugToolsPanel.with(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(DebugMenu.createEnvironmentItem(activity)))
                        .addModel(adModel)
                        .addModel(deviceModel)
                        .addModel(routeModel)
                        .addModel(coreModel)
                        .addModel(xxAdModel)
                    .addModel(AppDebugMenu.createAppDebugModel())
                    .show();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Only a permanent denial gets the alert; the toast follows for any denial.
                    if (!permissionsDeniedForever.isEmpty()) {
                        AppHelper.showAlertDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                    ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        ).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Continues the request after the rationale instead of cancelling it.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

}
