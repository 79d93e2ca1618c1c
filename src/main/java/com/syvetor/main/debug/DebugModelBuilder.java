/*
 * Runs an integration check on an activity and shows the results in a debug tools panel as four
 * items. The constructor triggers the check on the checker's shared instance. show then builds
 * items whose values come from the checker's permission results, from the core version, and from
 * the SDK results split by whether their code is Integer.MIN_VALUE. Each result list is joined one
 * entry per line: name, a decoded separator and detail, or the detail alone when the name is
 * empty.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

class DebugModelBuilder {
    /**
     * The values built in show read this checker's results, so the check in the constructor always
     * runs before them.
     */
    private final com.telmeno.core.debug.check.IntegrationChecker checker;

    public DebugModelBuilder(Activity activity) {
        checker = com.telmeno.core.debug.check.IntegrationChecker.getInstance();
        // The check runs only here; show reads the stored results and does not check again.
        checker.check(activity);
    }

    void show() {
        DebugModelItem ita = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                StringBuilder sb = new StringBuilder();
                for (com.telmeno.core.debug.check.CheckResult g : checker.getPermissionResults()) {
                    if (TextUtils.isEmpty(g.name)) {
                        sb.append('\n')
                                .append(g.detail);
                    } else {
                        sb.append('\n')
                                .append(g.name)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(g.detail);
                    }
                }

                // trim drops the newline added before the first entry, and an empty result list
                // gives an empty string.
                return sb.toString().trim();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem itaver = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                return com.telmeno.core.standard.AdCoreVersion.getVersion();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem itb = new com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                StringBuilder sb = new StringBuilder();
                // only entries whose code is Integer.MIN_VALUE
                for (com.telmeno.core.debug.check.CheckResult g : checker.getSdkResults()) {
                    // Together with the next item, this filter puts each SDK result in exactly one
                    // of the two lists.
                    if (g.code != Integer.MIN_VALUE) {
                        continue;
                    }
                    if (TextUtils.isEmpty(g.name)) {
                        sb.append('\n')
                                .append(g.detail);
                    } else {
                        sb.append('\n')
                                .append(g.name)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(g.detail);
                    }
                }

                return sb.toString().trim();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem itc = new com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {

            @Override
            public String defaultValue() {
                StringBuilder sb = new StringBuilder();
                // only entries whose code is not Integer.MIN_VALUE
                for (com.telmeno.core.debug.check.CheckResult g : checker.getSdkResults()) {
                    if (g.code == Integer.MIN_VALUE) {
                        continue;
                    }
                    if (TextUtils.isEmpty(g.name)) {
                        sb.append('\n')
                                .append(g.detail);
                    } else {
                        sb.append('\n')
                                .append(g.name)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(g.detail);
                    }
                }

                return sb.toString().trim();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        // Items appear in append order: permissions, version, then the two SDK lists. The model
        // and panel use the application context from Utils, not the activity.
        DebugModel d = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(ita)
                .appendItem(itaver)
                .appendItem(itb)
                .appendItem(itc);
        // Adds the model to the panel and shows it right away.
        com.telmeno.core.debugtools.DebugToolsPanel.with(Utils.getApp()).addModel(d).show();
    }
}
