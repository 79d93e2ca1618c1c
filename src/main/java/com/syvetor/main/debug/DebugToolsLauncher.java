/*
 * Shows a panel of identifier, channel, activation and account details, plus an entry that opens a
 * DebugModelBuilder, after a runtime permission is granted. showDebugModel requests the
 * permission, and on grant it calls buildDebugModel. That method reads AdCoreContext,
 * DeviceActivateManager and the user service and builds its items through createDebugItem or
 * inline ISettingCopy instances. The second model's callback runs openDebugModel, which keeps
 * exceptions from building or showing the builder away from the panel. Unlike the public helpers
 * in this package, a denial here only shows a toast and never an alert.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.toast.ToastHelper;
import com.telmeno.core.debugtools.DebugToolsPanel;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.List;

import unnamed.DeviceInfo;

/**
 * Package-private; reached through the launcher entry that DebugPanelHelper adds.
 */
class DebugToolsLauncher {

    static void showDebugModel(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})
            ).rationale((transActivity, shouldRequest) -> allowRationale(transActivity, shouldRequest)
            ).callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // The panel takes its context from AdCoreContext.getContext() here, not from
                    // AppHelper.getApplication(). buildDebugModel runs on every grant, so values
                    // are read fresh each time the panel opens.
                    DebugToolsPanel.with(AdCoreContext.getContext()).addModel(buildDebugModel(activity))
                    .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> launchDebugModel(activity))).show();
                }

                private static void launchDebugModel(Activity activity) {
                    openDebugModel(activity);
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Permanent and temporary denial are treated the same: one toast, no dialog,
                    // and the activity is not finished.
                    ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        ).theme(ScreenUtils::setFullScreen).request();
    }

    private static void allowRationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    /**
     * Any exception from constructing or showing the builder is printed and swallowed, so a
     * failure there leaves the panel and the app running.
     */
    private static void openDebugModel(Activity activity) {
        try {
            DebugModelBuilder builder = new DebugModelBuilder(activity);
            builder.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fixed-value items capture their values now through createDebugItem. The cache item and the
     * three activation items instead compute defaultValue on each call, reading the user service
     * or the bean captured below at that moment.
     */
    static DebugModel buildDebugModel(Activity activity){
        DebugModelItem channelId = createDebugItem(AdCoreContext.getChannelId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title depends on whether the current value still matches the default one
        String remark;
        // Example: if getIdentifier returns the same string as DeviceInfo.getUniqueId, the first
        // decoded remark is used; any difference, even in letter case, selects the second.
        if(AdCoreContext.getIdentifier(AdCoreContext.getContext()).equals(DeviceInfo.getUniqueId(AdCoreContext.getContext()))){
            remark = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            remark = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem cdid = createDebugItem(AdCoreContext.getIdentifier(AdCoreContext.getContext()), remark);
        DebugModelItem cache = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {

                // Looked up on every defaultValue call, so the item reflects the login state at
                // that moment, not at build time.
                WxUserLoginResult wxUserInfo = ServiceLocator.getService(IUserService.class).getWxUserInfo();
                if (wxUserInfo == null) {
                    return  StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // With login data present, the value is two lines: the current IP, then the
                // current city.
                return wxUserInfo.getCurrentIp() + "\n" + wxUserInfo.getCurrentCity();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem oaid = createDebugItem(AdCoreContext.getDeviceIds().getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem laid = createDebugItem(AdCoreContext.getDeviceIds().getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike cdid, which reads the identifier with AdCoreContext.getContext(), this item
        // passes the activity as the context.
        DebugModelItem llm = createDebugItem(AdCoreContext.getIdentifier(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Read once per build. When it is null there is no activation data, and each of the three
        // items below shows a decoded fallback instead of a field.
        DeviceActivateBean deviceActivateBean = DeviceActivateManager.getInstance().getActivateBean();
        DebugModelItem isNatureChannel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.isNatureChannel);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem activityChannel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.activityChannel;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem winningIdea = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.winningIdea;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // isVip is read once here, so a later VIP change shows only after the panel is built
        // again.
        DebugModelItem isVip = createDebugItem(String.valueOf(AdCoreContext.isVip()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Append order sets the item sequence: cdid comes first, channelId fifth even though it
        // was built first, and isVip last.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(cdid)
                .appendItem(cache)
                .appendItem(oaid)
                .appendItem(laid)
                .appendItem(channelId)
                .appendItem(llm)
                .appendItem(isNatureChannel)
                .appendItem(activityChannel)
                .appendItem(winningIdea)
                .appendItem(isVip);
    }

    /**
     * Both arguments are captured as final, so the item returns exactly the values given at
     * creation, null included, and never refreshes them.
     */
    private static DebugModelItem createDebugItem(final String defaultValue, final String showTitle){
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }

}
