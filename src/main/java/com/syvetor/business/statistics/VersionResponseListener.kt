/*
 * Handles a successful version response by logging and then saving the requested version. The
 * response is cast to JSONObject, but its content is never read.
 */
package com.syvetor.business.statistics

import com.android.volley.Response
import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import org.json.JSONObject

class VersionResponseListener internal constructor(private val version: Int) : Response.Listener<Any> {

    override fun onResponse(response: Any) {
        handleResponse(response as JSONObject)
    }

    internal fun handleResponse(jsonObject: JSONObject) {
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version)
        VersionManager.saveVersion(version)
    }
}
