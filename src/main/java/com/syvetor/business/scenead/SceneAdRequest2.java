/*
 * A mutable holder that pairs a request type string with its fastjson parameters; either field may
 * be null.
 */
package com.syvetor.business.scenead;

import com.alibaba.fastjson.JSONObject;

/**
 * 场景请求：类型和参数
 */
public class SceneAdRequest2 {

    public String type;

    public JSONObject params;
}
