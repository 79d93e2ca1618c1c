/*
 * Shows a debug panel with one environment entry after a runtime permission is granted, and maps
 * the current base URL to an environment label. showDebugModel builds a PermissionUtils request
 * whose callback either fills DebugToolsPanel or warns the user about the denial.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.DebugToolsPanel;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.ParamConstants;

public class DebugPagePresenter {
    /**
     * Used by the permission callbacks for the environment item, the alert dialog and the toast.
     */
    private Activity activity;
    public DebugPagePresenter(Activity activity) {
        this.activity = activity;
    }


    public void showDebugModel() {
        // The rationale handler always asks to request again, and theme makes the library's
        // transparent request activity full screen before it asks.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})
            ).rationale((activity, shouldRequest) -> allowRationale(activity, shouldRequest)
            ).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    DebugToolsPanel.with(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(),  StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .appendItem(DebugMenu.createEnvironmentItem(activity))).show();
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Asking again cannot undo a permanent denial, so an alert is shown first; the
                    // toast below appears on every denial, permanent or not.
                    if(!permissionsDeniedForever.isEmpty()){
                        AppHelper.showAlertDialogWithFinish(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                    ToastUtils.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        ).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Passing true to again() makes the library go on with the request after the rationale step
     * instead of cancelling it.
     */
    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }


    // Maps the current base URL to an environment label
    public static String getNetworkType() {
        // The candidates are checked in order and the first exact, case-sensitive match wins; a
        // base URL that matches none of them yields an empty string.
        String baseUrl = NetRequestParams.getBaseUrl(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseUrl)){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(ParamConstants.BASE_URL.equals(baseUrl)){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseUrl)){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(baseUrl)){
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            return "";
        }
    }
}
