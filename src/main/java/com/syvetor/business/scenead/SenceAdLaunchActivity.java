/*
 * Turns its type and param fields, filled from intent extras by the Autowired injector, into a
 * fastjson action, dispatches it and finishes without showing anything. param is parsed as a JSON
 * object and added only when it is non-empty. If parsing fails, the action is sent without it.
 */
package com.syvetor.business.scenead;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.vipgift.StringDecoder;

import unnamed.ActionDispatcher;

/**
 * 直接从外部应用启动activity只是为了分发任务处理
 */
public class SenceAdLaunchActivity extends BaseActivity {

    protected String type;

    protected String param;

    /**
     * Expects type and param to be injected already when this runs; with nothing injected, both
     * are null and param is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        if (!TextUtils.isEmpty(param)) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JSONObject.parseObject(param));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ActionDispatcher.dispatch(getApplicationContext(), jsonObject.toString());
        // Finishing right after dispatch keeps this activity off the back stack.
        finish();
    }
}
