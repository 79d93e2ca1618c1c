/*
 * Logs a failed version request with the requested version and saves nothing, so the next
 * checkAndFetch for that version sends the request again.
 */
package com.syvetor.business.statistics

import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder

class VersionErrorListener internal constructor(private val version: Int) : Response.ErrorListener {

    override fun onErrorResponse(error: VolleyError) {
        LogUtils.logError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version)
    }
}
