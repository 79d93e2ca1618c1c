/*
 * Counts reward-video ad shows and clicks, persists them in MMKV, and attaches them to analytics
 * events. All four public methods first pass through isRewardVideo, so other ad types change no
 * counter and send no event. The counts live in companion fields shared process-wide, where 0
 * means "not loaded yet" and triggers a reload from MMKV. reportAdInfo sends an event at once with
 * from value 1. scheduleAdReport sends a similar event, plus the current page name, 45 seconds
 * later on a worker thread with from value 2.
 */
package com.syvetor.business.statistics

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.base.utils.DateFormatUtil
import com.syvetor.business.utils.AnalyticsUtils
import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.adcore.core.AdWorker
import com.telmeno.core.adcore.global.AdSourceType
import com.tencent.mmkv.MMKV
import unnamed.ThreadDispatcher
import kotlin.LazyThreadSafetyMode
import org.json.JSONException
import org.json.JSONObject

class AdStatistics private constructor() {

    /**
     * The first call loads the stored value before adding one. For example, a stored 4 becomes 5
     * and is written back under showCountKey.
     */
    fun countShow(worker: AdWorker?) {
        if (!isRewardVideo(worker)) {
            return
        }
        if (showCount == 0) {
            loadShowCount()
        }
        showCount++
        val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mmkv?.encode(showCountKey, showCount)
        LogUtils.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showCount)
    }

    /**
     * Same flow as countShow, but the reload goes through loadClickCount. A count saved on an
     * earlier day is therefore not restored, and counting restarts at 1 and overwrites it.
     */
    fun countClick(worker: AdWorker?) {
        if (!isRewardVideo(worker)) {
            return
        }
        if (clickCount == 0) {
            loadClickCount()
        }
        clickCount++
        val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mmkv?.encode(clickCountKey, clickCount)
        LogUtils.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + clickCount)
    }

    /**
     * 45 秒后在工作线程上报一次
     * @param worker 广告对象
     */
    fun scheduleAdReport(worker: AdWorker?, index: String) {
        if (!isRewardVideo(worker)) {
            return
        }
        val startTime = TimeUtils.getNowString()
        if (startTime != null) {
            LogUtils.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime)
        }
        // The lambda runs 45000 ms later, so the ad info and both counts are read at that moment,
        // not when the report is scheduled.
        ThreadDispatcher.postOnWorkerDelayed({
            val endTime = TimeUtils.getNowString()
            if (endTime != null) {
                LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endTime)
            }
            var rewardPrice = 0.0
            var channel = ""
            var adPos = 0
            if (worker != null) {
                // A non-numeric index such as "abc" falls back to position 0 instead of aborting
                // the report.
                try {
                    adPos = Integer.parseInt(index)
                } catch (e: Exception) {
                    adPos = 0
                }
                val info = worker.getAdInfo()
                if (info != null) {
                    rewardPrice = info.getEcpm()
                    channel = info.getSource()
                }
            }
            // The from value 2 tells this delayed report apart from the immediate one, which
            // reportAdCounts builds with 1.
            val json = buildJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
            // A failing put is swallowed, so the event is still tracked with the fields added
            // before the failure.
            try {
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadClickCount())
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadShowCount())
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rewardPrice)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPos)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channel)
                // Only the delayed report carries a page name, and it is taken from whatever
                // activity is on top when the task runs.
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPageName())
            } catch (e: Exception) {
            }
            AnalyticsUtils.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }, 45000L)
    }

    /**
     * Collects price, position and source the same way as the delayed report, then sends them
     * immediately through reportAdCounts.
     */
    fun reportAdInfo(worker: AdWorker?, index: String) {
        if (!isRewardVideo(worker)) {
            return
        }
        var rewardPrice = 0.0
        var channel = ""
        var adPos = 0
        if (worker != null) {
            try {
                adPos = Integer.parseInt(index)
            } catch (e: Exception) {
                adPos = 0
            }
            val info = worker.getAdInfo()
            if (info != null) {
                rewardPrice = info.getEcpm()
                channel = info.getSource()
            }
        }
        reportAdCounts(rewardPrice, adPos, channel)
    }

    /**
     * Unlike the delayed report, this one has no page field and is tracked under eventTag.
     */
    private fun reportAdCounts(adPrice: Double, adPos: Int, channel: String) {
        val json = buildJson(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        try {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadClickCount())
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), loadShowCount())
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPrice)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPos)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), channel)
        } catch (e: Exception) {
        }
        AnalyticsUtils.trackEvent(eventTag, json)
    }

    /**
     * Returns one of three decoded labels. One covers a backgrounded app or a missing top
     * activity. The other two depend on whether the top activity's local class name contains a
     * decoded substring.
     */
    private fun getPageName(): String {
        if (AppUtils.isAppForeground()) {
            val activity = ActivityUtils.getTopActivity()
            if (activity != null) {
                val name = activity.localClassName
                if (name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    return StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                return StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        }
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Storage is read only while the cache is 0. A stored 0 therefore makes the next call read
     * storage again, and no date check applies to shows.
     */
    private fun loadShowCount(): Int {
        if (showCount == 0) {
            val info = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            showCount = info?.decodeInt(showCountKey, 0) ?: 0
        }
        return showCount
    }

    /**
     * A nonzero cached count skips storage, so the saved date is compared only while the count is
     * 0.
     */
    private fun loadClickCount(): Int {
        if (clickCount == 0) {
            val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (mmkv != null) {
                val today = mmkv.decodeString(userKey, "")
                // 保存的日期与当前不同则只更新日期，不恢复计数
                if (today == DateFormatUtil.formatNow()) {
                    clickCount = mmkv.decodeInt(clickCountKey, 0)
                } else {
                    mmkv.encode(userKey, DateFormatUtil.formatNow())
                }
                LogUtils.log(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + clickCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + today)
            }
        }
        return clickCount
    }

    /**
     * True only when the worker, its ad info and its source type are all present, and the type
     * code equals REWARD_VIDEO's.
     */
    private fun isRewardVideo(worker: AdWorker?): Boolean {
        if (worker != null) {
            val info = worker.getAdInfo()
            if (info != null) {
                val sourceType = info.getSourceType()
                if (sourceType != null && sourceType.getType() == AdSourceType.REWARD_VIDEO.getType()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Every event starts with a scene value and a from code. A JSONException is printed, and the
     * partly filled object is still returned.
     */
    private fun buildJson(scene: String, from: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), scene)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }


    companion object {
        @JvmField
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val eventTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val userKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val clickCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val showCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * These counters belong to the companion, not to an instance, and 0 doubles as the marker
         * that they haven't been loaded.
         */
        private var showCount = 0
        private var clickCount = 0

        val instance: AdStatistics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdStatistics()
        }
    }

}
