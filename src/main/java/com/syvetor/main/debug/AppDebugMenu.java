/*
 * Builds the app's debug panel as a DebugModel holding three buttons and four switches, each
 * defined inline as an anonymous callback object handed to a button or switch factory. The buttons
 * act when tapped: one posts the device id and restarts the process on success, one clears the
 * primary preferences, and one fetches basic user info and toasts a field from it. The switches
 * read their starting state from PropertiesStore and write back to it when toggled, so their state
 * lasts only as long as that store keeps it. Titles, keys and values all come from StringDecoder,
 * and the items are appended in the order they are declared.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PrefsHelper;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.business.utils.PropertiesStore;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.json.JSONObject;

import unnamed.UserApiRequester;
import unnamed.UserInfoRequest;

public class AppDebugMenu {
    
    /**
     * Creates a new model and new item objects on every call; this class keeps no state between
     * calls.
     */
    public static DebugModel createAppDebugModel() {
        // The button title is decoded once, when the item is built, while the toast texts inside
        // onClick are decoded again on each tap.
        DebugModelItem updateDeviceIdItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    // This toast appears before the request is sent, so the tap gives feedback
                    // while the call is pending; the outcome arrives later through exactly one of
                    // the two callbacks.
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    UserApiRequester.getInstance().postDeviceId(object -> {
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The restart happens only on success and only after the toast call;
                        // ProcessPhoenix relaunches the app process, so any in-memory state,
                        // including this panel, is discarded.
                        ProcessPhoenix.triggerRebirth(context);
                    }, e -> {
                        // On failure only a toast is shown; there is no restart and no retry.
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    });
                } catch (Exception e) {
                    // The catch covers exceptions thrown while the request is issued; an exception
                    // from a callback that runs after postDeviceId has returned does not reach it.
                    e.printStackTrace();
                }
            }
        });
        DebugModelItem clearSpItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                try {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The preferences are looked up with the application context rather than the
                    // clicked context; the second toast is reached only if clear2 returns without
                    // throwing.
                    PrefsHelper.getPrimaryPrefs(AppHelper.getApplication()).clear2();
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        DebugModelItem ipDebugItem = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Boolean.parseBoolean yields true only for the text true in any letter
                        // case, so a missing, empty or other value starts the switch off.
                        return Boolean.parseBoolean(PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // The new state is stored as the text true or false, which is the form
                        // defaultValue parses when the switch is read again.
                        PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(checked));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
        
        DebugModelItem getUserInfoItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            
            @Override
            public void onClick(Context context) {
                try {
                    // The request starts on the click; the listeners below run when Volley
                    // delivers either the JSON response or the error.
                    UserInfoRequest.getInstance().fetchUserInfoBasic(new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            // optString returns an empty string when the field is absent, so a
                            // missing field gives a blank toast instead of an exception.
                            String uuid = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The toast uses the application context rather than the click
                            // context.
                            ToastUtils.show(AppHelper.getApplication(), uuid);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The Volley error message is shown as it is, with no fallback text.
                            ToastUtils.show(AppHelper.getApplication(), error.getMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        
        DebugModelItem uatSetting = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            @Override
            public boolean defaultValue() {
                // TextUtils.equals accepts null on either side, so a missing property compares as
                // unequal instead of throwing; the switch starts on only when the stored text
                // matches the decoded value exactly.
                return TextUtils.equals(PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onChangeValue(Context context, boolean checked) {
                // One of two decoded values is written depending on checked; defaultValue later
                // compares the stored text against a decoded value to restore the switch position.
                if (checked) {
                    PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public boolean canClick() {
                return true;
            }
        });
        
        DebugModelItem qaSetting = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            @Override
            public boolean defaultValue() {
                // Same read-and-compare pattern as the switch above, using its own decoded key and
                // values.
                return TextUtils.equals(PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onChangeValue(Context context, boolean checked) {
                // No code here changes the other switches when this one is toggled; each switch
                // writes only its own property.
                if (checked) {
                    PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public boolean canClick() {
                return true;
            }
        });
        
        DebugModelItem releaseSetting = new DebugModelItemSwitchFac().create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            @Override
            public boolean defaultValue() {
                // Same pattern again: the switch starts on only when the stored text equals the
                // decoded value.
                return TextUtils.equals(PropertiesStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        , StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onChangeValue(Context context, boolean checked) {
                if (checked) {
                    // As with the other switches, checked and unchecked each write a different
                    // decoded value under the decoded key.
                    PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    PropertiesStore.getInstance().putProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public boolean canClick() {
                return true;
            }
        });
        
        // newDebugModel gets the application context, not an activity; appendItem returns the
        // model, which lets the calls chain.
        return DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(updateDeviceIdItem)
                .appendItem(clearSpItem)
                .appendItem(ipDebugItem)
                .appendItem(getUserInfoItem)
                .appendItem(uatSetting)
                .appendItem(qaSetting)
                .appendItem(releaseSetting);
    }
}
