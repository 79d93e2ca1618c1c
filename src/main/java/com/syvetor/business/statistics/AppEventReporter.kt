/*
 * Sends one fixed analytics event under reportKey, whose JSON holds a decoded value and the count
 * 26.
 */
package com.syvetor.business.statistics

import com.syvetor.business.utils.AnalyticsUtils
import com.syvetor.vipgift.StringDecoder
import org.json.JSONException
import org.json.JSONObject

object AppEventReporter {

    private val reportKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun reportEvent() {
        val json = buildEventJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 26)
        AnalyticsUtils.trackEvent(reportKey, json)
    }

    /**
     * A JSONException is printed and the partly built object is still returned, so reportEvent
     * tracks an event either way.
     */
    private fun buildEventJson(value: String, count: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
