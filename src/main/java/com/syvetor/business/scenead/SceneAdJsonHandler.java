/*
 * Builds a JSON action holding a decoded constant and, when present, the request params. Its text
 * is passed to ActionDispatcher with the application context. A JSONException is printed and
 * nothing is dispatched.
 */
package com.syvetor.business.scenead;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionDispatcher;

/**
 * 处理json场景
 */
public class SceneAdJsonHandler implements SceneAdHandler{

    @Override
    public void handle(Context context, SceneAdRequest2 sceneAdRequest2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without params, only the fixed entry is sent.
            if (sceneAdRequest2.params != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneAdRequest2.params);
            }
            ActionDispatcher.dispatch(context.getApplicationContext(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
