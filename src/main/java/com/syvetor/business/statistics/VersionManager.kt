/*
 * Decides whether to request a version by comparing it with the last one saved in the default MMKV
 * store. The saved value is cached in memory, where -5 means both "unread" and "nothing stored".
 * Only the success listener calls saveVersion, so a version is recorded only once the server has
 * answered.
 */
package com.syvetor.business.statistics

import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.tencent.mmkv.MMKV

object VersionManager {
    @JvmField
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val versionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var cachedVersion: Int = -5

    const val ERROR_CODE_MINUS4 = -4
    const val ERROR_CODE_MINUS3 = -3
    const val ERROR_CODE_MINUS2 = -2
    const val ERROR_CODE_MINUS1 = -1

    private fun readVersion(): Int {
        // While -5 stays cached, storage is read again on every call.
        if (cachedVersion == -5) {
            val mmkv = MMKV.defaultMMKV()
            cachedVersion = mmkv?.getInt(versionKey, -5) ?: -5
        }
        return cachedVersion
    }

    internal fun saveVersion(data: Int) {
        cachedVersion = data
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putInt(versionKey, data)
        LogUtils.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data)
    }

    fun checkAndFetch(version: Int) {
        LogUtils.log(logTag,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + readVersion())
        // With 3 saved, versions 3 and 2 return early and version 4 sends a request. With nothing
        // saved, any version above -5 is fetched.
        if (version <= readVersion()) {
            LogUtils.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Any exception thrown while building or sending the request is logged and not rethrown.
        try {
            HttpRequester.getInstance().sendVersionRequest(version, VersionResponseListener(version), VersionErrorListener(version))
        } catch (e: Exception) {
            e.stackTrace
            LogUtils.logException(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e)
        }
    }
}
