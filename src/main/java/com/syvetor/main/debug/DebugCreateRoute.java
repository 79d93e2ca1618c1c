/*
 * Builds a debug panel section named Route with one edit item whose entered text is opened through
 * RouterNavigator as a route URL.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.syvetor.business.utils.RouterNavigator;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试：输入路由地址，打开它对应的页面
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Open a route", "Open", "Route url") {
                    @Override
                    public boolean onChangeValue(Context context, String url) {
                        RouterNavigator.navigateTo(url, context);
                        // The result of navigateTo is not checked; true is returned for any input.
                        return true;
                    }
                }));
    }
}
