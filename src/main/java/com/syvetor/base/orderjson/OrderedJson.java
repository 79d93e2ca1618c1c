package com.syvetor.base.orderjson;

import org.json.JSONObject;

/**
 * A JSON object whose keys keep the order they were put in (the platform JSONObject keeps insertion order).
 */
public class OrderedJson extends JSONObject {
}
