/*
 * Builds an in-app debug settings screen on the debugtools model by creating nine items and
 * appending them to one DebugModel. Choice items come from DebugModelItemChangeFac and offer fixed
 * ExpandItem lists. Edit items come from DebugModelItemEditFac and take typed text. Chosen values
 * are saved through PropertiesStore, HostManager or ConfigManager. Several items then call
 * PrefsHelper.prepareForRestart, show a toast and restart the process through ProcessPhoenix 2000
 * ms later, so the new value applies from a fresh start. writeDebugLog is the shared sink: it
 * stores a value, rewrites this product's line in a file on external storage, and may send a
 * UserInfoRequest.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.net.HostManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.business.utils.PrefsHelper;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.syvetor.business.utils.PropertiesStore;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceIdProvider;
import unnamed.HostParser;
import unnamed.ParamConstants;
import unnamed.ThreadDispatcher;
import unnamed.UserInfoRequest;

/**
 * Only static factories and helpers; the class keeps no state of its own, and every setting lives
 * in the stores it calls.
 */
public class DebugMenu {

    /**
     * Builds the API host choice item; the given activity is captured for the toast and the
     * process restart after a change.
     */
    public static DebugModelItem createEnvironmentItem(final Activity activity) {
        return new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            /**
             * 页面标题
             */
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            /**
             * 默认值
             */
            @Override
            public String defaultChange() {
                // The label shown is an optional name for a known host, a newline, then the raw
                // host, so an unknown host still shows as "\n" plus its value.
                StringBuilder sb = new StringBuilder();
                String env = NetRequestParams.getApiHost(true);
                // Each branch compares the current host against one of the four hosts offered in
                // defaultValue, so each option can be named in the label.
                if (ParamConstants.DEFAULT_ENVIRONMENT.equals(env)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                sb.append("\n").append(env);
                return sb.toString();
            }

            /**
             * 可选值
             */
            @Override
            public List<ExpandItem<String>> defaultValue() {
                // Four options; the first carries ParamConstants.DEFAULT_ENVIRONMENT and the
                // others carry decoded host strings, and a new list is built on every call.
                List<ExpandItem<String>> data = new ArrayList<>();
                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return ParamConstants.DEFAULT_ENVIRONMENT;
                    }
                });
                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                data.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
                return data;
            }

            /**
             * 当前选择值 更改项的值
             */
            @Override
            public void onChangeValue(Context context, ExpandItem<String> expandItem) {
                // Choosing the host already in use returns here, so no store write and no restart
                // happen.
                String env = expandItem.data();
                String currentEnv = NetRequestParams.getApiHost(true);
                if (currentEnv.equals(env)) {
                    return;
                }

                // The host is saved before prepareForRestart and before the delayed restart, so
                // the new process starts with it.
                HostManager.getInstance().setEnvironment(env);
                PrefsHelper.prepareForRestart(activity);
                ToastUtils.makeToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                // The restart runs on the main thread 2000 ms later, so the toast is posted before
                // the process is replaced.
                ThreadDispatcher.postOnMainDelayed(() -> {
                    // MobclickAgent.onKillProcess is called first so the analytics SDK can save
                    // its data before the process ends.
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }

    /**
     * Creates each item in turn and appends them to the model in the order they are declared
     * below.
     */
    public static DebugModel createDebugModel(Activity activity) {
        DebugModelItem debugModelItem = createEnvironmentItem(activity);

        // Edit item whose value is a PropertiesStore string under a decoded key; the edit dialog
        // starts from null when nothing is stored.
        DebugModelItem logDebug = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                return PropertiesStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                // Empty input passes and is stored as is; other text must parse as an int, so "12"
                // is kept while "1a" or "99999999999" (past int range) gives a toast and returns
                // false without storing.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // The parsed number is thrown away; the call only checks the format, and
                        // the original text is what gets stored.
                        Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }
                // Storing happens with no restart, so the value is only read the next time code
                // asks PropertiesStore for it.
                PropertiesStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Choice item with the Integer options 0, 1 and 2, which onChangeValue maps to the three
        // cases of its switch.
        DebugModelItem logDebugModel = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
            /**
             * 页面标题
             */
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            /**
             * 默认值
             */
            @Override
            public String defaultChange() {
                // The stored string defaults to "", so the null check only matters if the store
                // returns null itself.
                String logId = PropertiesStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                if (logId != null) {
                    // The first marker must be present before the second is tested; a string with
                    // neither marker, or with only the second, falls through to the last label.
                    if (logId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (logId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            return StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                }
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            /**
             * 可选值
             */
            @Override
            public List<ExpandItem<Integer>> defaultValue() {
                // The option values 0, 1 and 2 here must match the switch cases in onChangeValue.
                List<ExpandItem<Integer>> data = new ArrayList<>();
                data.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 0;
                    }
                });
                data.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 1;
                    }
                });
                data.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 2;
                    }
                });
                return data;
            }

            /**
             * 当前选择值 更改项的值
             */
            @Override
            public void onChangeValue(Context context, ExpandItem<Integer> expandItem) {
                // Unboxing with intValue is safe only because every option returns a non-null
                // Integer.
                int opt = expandItem.data().intValue();
                switch (opt) {
                    case 0:
                        // Option 0 writes an empty value, which clears this product's line in the
                        // file.
                        writeDebugLog("");
                        break;
                    case 1:
                        // Options 1 and 2 write the app directory from DeviceUtils with two
                        // different decoded suffixes.
                        writeDebugLog(DeviceUtils.getDirectoryPath(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 2:
                        writeDebugLog(DeviceUtils.getDirectoryPath(context) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                }
                // The restart is scheduled for any option, including a value the switch does not
                // handle.
                PrefsHelper.prepareForRestart(activity);
                ToastUtils.makeToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postOnMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // Edit item that starts from getStoredValue and three decoded labels; it checks input like
        // logDebug and saves it with saveTestValue, and it does not restart.
        DebugModelItem emvTestVer = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getStoredValue(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {
                // Empty input skips the number check and is saved as is, which empties the stored
                // value.
                if (!TextUtils.isEmpty(s)) {
                    try {
                        Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        return false;
                    }
                }
                saveTestValue(s);

                return true;
            }
        });


        // Read once when the menu is built and used as the starting text of the next three items,
        // so their shown values do not follow later edits until the menu is built again.
        String logTestValue = getStoredValue();
        // The stored value is passed through HostParser.format for display; the item's input later
        // goes back through HostParser.parse.
        DebugModelItem emvLogTestValue = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(HostParser.format(logTestValue), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {
                // Input that HostParser cannot turn into a host is rejected with a toast before
                // anything is written.
                String host = HostParser.parse(s);

                if (TextUtils.isEmpty(host)) {
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // Only the parsed host is written, not the raw input, followed by the same delayed
                // restart as the other items.
                writeDebugLog(host);
                PrefsHelper.prepareForRestart(activity);
                ToastUtils.makeToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postOnMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);

                return false;
            }
        });

        DebugModelItem emvBi = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(logTestValue, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {

                // A decoded sentinel string is turned into "" so it clears the value; any other
                // input, including an empty one, is written as typed.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                    s = "";
                }

                // writeDebugLog also turns the sentinel or empty text into "" for the file line,
                // but its first step stores the value as passed.
                writeDebugLog(s);
                PrefsHelper.prepareForRestart(activity);
                ToastUtils.makeToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postOnMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);

                return false;
            }
        });

        DebugModelItem emvDate = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(logTestValue, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String s) {

                // The sentinel check runs before the empty check, so the sentinel clears the value
                // and only truly empty input gets the timestamp.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                    s = "";
                } else if (TextUtils.isEmpty(s)) {
                    // an empty input falls back to the current time
                    s = String.valueOf(System.currentTimeMillis());
                }

                writeDebugLog(s);
                PrefsHelper.prepareForRestart(activity);
                ToastUtils.makeToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadDispatcher.postOnMainDelayed(() -> {
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.triggerRebirth(activity);
                }, 2000L);

                return false;
            }
        });

        // Edit item that shows the device id from DeviceIdProvider and stores an override under a
        // decoded PropertiesStore key.
        DebugModelItem request_dev_id = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                return DeviceIdProvider.getDeviceId(AppHelper.getContext());
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                // Empty input returns false and stores nothing; the sentinel is stored as "" and
                // any other text is stored as typed, with no restart.
                if (!TextUtils.isEmpty(s)) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                        s = "";
                    }
                    PropertiesStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                    ToastUtils.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return false;

            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });


        // Edit item for the ConfigManager version; the int is turned into text by string
        // concatenation for display.
        DebugModelItem bi_test_version = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

            @Override
            public String defaultValue() {
                return "" + ConfigManager.getInstance().getVersion();
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                // Empty input returns false with no toast; non-numeric or out-of-range text shows
                // a toast and also returns false.
                if (!TextUtils.isEmpty(s)) {
                    int version = 0;
                    try {
                        version = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        // Toasts here use the application context from AppHelper rather than the
                        // context passed in.
                        ToastUtils.show(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    // The parsed int goes straight to ConfigManager, so "7" sets version 7 with no
                    // restart.
                    ConfigManager.getInstance().setVersion(version);
                    ToastUtils.show(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });


        // The model gets the application context and a decoded title, and appendItem calls chain
        // in the order the items will be listed.
        DebugModel debugModel = DebugModel.newDebugModel(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItem)
                .appendItem(logDebug)
                .appendItem(logDebugModel)
                .appendItem(emvTestVer)
                .appendItem(emvLogTestValue)
                .appendItem(emvBi)
                .appendItem(emvDate)
                .appendItem(request_dev_id)
                .appendItem(bi_test_version);


        return debugModel;
    }

    /**
     * Returns "" rather than null when the key is missing, which lets callers pass it straight
     * into the edit items.
     */
    public static String getStoredValue() {
        return PropertiesStore.getInstance()
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Writes the raw text, including an empty string, with no check of its own; callers do the
     * validation.
     */
    private static void saveTestValue(String s) {
        PropertiesStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
    }

    /**
     * Shared by the log option items and the host, sentinel and date edit items; it runs file I/O
     * on the caller's thread.
     */
    private static void writeDebugLog(String s) {
        // The value is stored before it is normalized, so the store keeps the sentinel or empty
        // text while the file line gets "".
        PropertiesStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        if (TextUtils.isEmpty(s) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
            s = "";
        }

        // The file lives at the external storage root plus a decoded relative path, and the same
        // path is used for every product.
        String logFilePath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File logFile = new File(logFilePath);
        // Missing parent folders and the file are created first; if creation fails the error is
        // ignored, the read below yields nothing, and the write still tries.
        if (!logFile.exists()) {
            logFile.getParentFile().mkdirs();
            try {
                logFile.createNewFile();
            } catch (IOException e) {
            }
        }

        // keep every line except the one for the current product, then append the new value
        StringBuilder sb = new StringBuilder();
        // Every line that starts with this product's id is dropped and the rest are kept; with
        // "A=1" and "B=2" on file and product "B", the builder holds "A=1\n" before the new line
        // is added.
        try (FileReader fileReader = new FileReader(logFile); BufferedReader reader = new BufferedReader(fileReader)) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith(com.telmeno.core.adcore.core.AdCoreSdk.getProductId())) {
                    sb.append(line);
                    sb.append("\n");
                }
            }
        } catch (Exception e) {
        }

        // The new line is product id, a decoded separator, then the value, with no trailing
        // newline, so the next rewrite still reads it as the last line.
        sb.append(com.telmeno.core.adcore.core.AdCoreSdk.getProductId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s);

        // Opened with append set to false, so the whole file is replaced by the rebuilt text
        // rather than extended.
        try (FileWriter fileWriter = new FileWriter(logFile, false);
             BufferedWriter writer = new BufferedWriter(fileWriter)) {
            writer.write(sb.toString());
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After the file is written, another decoded key is read; when it is non-empty it is
        // parsed as an int and sent through UserInfoRequest, and a parse or send failure is
        // printed and ignored.
        String logTestId = PropertiesStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(logTestId)) {
            try {
                UserInfoRequest.getInstance().send(Integer.parseInt(logTestId), null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
