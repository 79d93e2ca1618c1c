/*
 * Builds a debug menu model with three ad-testing entries, each created from a debug-tools factory
 * and added to one model. Two entries load an ad and show it. Each creates a fresh AdWorker per
 * action, attaches a listener that calls show only from onAdLoaded, and then calls load. The
 * listener is set before load so the loaded callback has somewhere to go. The third entry opens
 * the ad core's own debug panel.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac.MISettingButton;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdListenerAdapter;

public class AdDebugMenuFactory {

    /**
     * The passed activity is captured by the fixed-scene button and the panel button, and is used
     * both to build their work and as the show target.
     */
    public DebugModel buildAdDebugModel(final Activity activity){
        DebugModelItem debugAdButton = new DebugModelItemButtonFac()
                .create(new MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        // A new worker is built on every click, so repeated clicks start separate
                        // loads. The scene request uses a decoded constant rather than user input.
                        final  AdWorker worker = new AdWorker(activity, new SceneAdRequest(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        worker.setAdListener(new AdListenerAdapter(){
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // Showing from the loaded callback means show runs only after a
                                // successful load. Failures fall through to the adapter's default
                                // handling.
                                worker.show(activity);
                            }
                        });
                        worker.load();
                    }
                });

        DebugModelItem customDebugAdButton = DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                ){
                    @Override
                    public String defaultValue() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    @Override
                    public boolean onChangeValue(Context context, String newValue) {
                        // Null or empty input never reaches the ad request. It produces a toast,
                        // and returning false reports the change as not accepted.
                        if(TextUtils.isEmpty(newValue)) {
                            ToastUtils.makeToast(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // The target is resolved from the callback's context instead of the
                        // captured activity, so the ad belongs to whichever screen hosts the edit
                        // entry.
                        final Activity targetActivity = ActivityUtils.getActivityByContext(context);
                        final AdWorker worker = new AdWorker(targetActivity, new SceneAdRequest(newValue));
                        // A toast is shown before loading, as feedback that the request for the
                        // typed scene has started.
                        ToastUtils.makeToast(targetActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        worker.setAdListener(new AdListenerAdapter(){
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                ToastUtils.makeToast(targetActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                                worker.show(targetActivity);
                            }
                            @Override
                            public void onAdFailed(String errorLog) {
                                super.onAdFailed(errorLog);
                                // The failure text from the ad SDK is shown as is, using the
                                // application context.
                                ToastUtils.makeToast(AppHelper.getApplication(), errorLog, Toast.LENGTH_SHORT).show();
                            }
                        });
                        worker.load();
                        // This returns true as soon as loading starts. The load result arrives
                        // later through the listener.
                        return true;
                    }
                }
        );

        DebugModelItem adCoreDebugAdButton = new DebugModelItemButtonFac()
                .create(new MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        com.telmeno.core.adcore.core.AdCoreSdk.showDebugPanel(activity);
                    }
                });

        // Items are appended as custom scene, then fixed scene, then ad core panel, with a decoded
        // title for the whole model.
        return DebugModel.newDebugModel(AppHelper.getApplication(),StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(customDebugAdButton)
                .appendItem(debugAdButton)
                .appendItem(adCoreDebugAdButton);
    }
}
