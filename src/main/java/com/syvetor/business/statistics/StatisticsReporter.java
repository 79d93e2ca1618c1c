/*
 * Records a funnel of launch and setup steps as analytics events. Each public report method builds
 * a JSON payload through buildPayload, may add choice, timing or status fields, sends it under the
 * shared eventTag through AnalyticsUtils, and stores the step as a float in currentStage. All
 * state is static and shared by every caller. Timing fields depend on call order: reportLaunch or
 * markSessionStart sets the session start, and reportStage3 or markReadyTime sets the ready time
 * that later elapsed values use. Stages 4, 5, 6 and 7 are guarded by flags, so each pair or single
 * stage is sent at most once per process.
 */
package com.syvetor.business.statistics;

import android.text.TextUtils;

import com.syvetor.business.utils.AnalyticsUtils;
import com.syvetor.business.utils.ConfigManager;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报管理器，负责漏斗埋点逻辑。
 */
public class StatisticsReporter {

  /**
   * The one event name passed to every trackEvent call, decoded once when the class loads.
   */
  private static final String eventTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Boxed so that null means not loaded yet; loadAbFlag fills it for the first payload and reuses
   * it after that.
   */
  private static Boolean cachedAbFlag;
  /**
   * Zero until markSessionStart runs; putTimings subtracts it anyway, so an elapsed value sent
   * while it is zero equals the current epoch milliseconds.
   */
  private static long sessionStartMillis;
  /**
   * Zero means unset, and putTimings leaves out the ready-based field while it stays zero.
   */
  private static long readyTimeMillis;

  // 各阶段序号
  private static final float STAGE_1_0 = 1;
  /**
   * Float values order the funnel so that sub-steps fall between whole stages, for example 2.11 <
   * 2.2 < 3.
   */
  private static final float STAGE_2_0 = 2;

  private static final float STAGE_2_1 = 2.1f;
  private static final float STAGE_2_11 = 2.11f;
  private static final float STAGE_2_12 = 2.12f;

  private static final float STAGE_2_2 = 2.2f;
  private static final float STAGE_2_21 = 2.21f;
  private static final float STAGE_2_22 = 2.22f;

  private static final float STAGE_2_3 = 2.3f;
  private static final float STAGE_2_31 = 2.31f;
  private static final float STAGE_2_32 = 2.32f;

  private static final float STAGE_3_0 = 3;
  private static final float STAGE_4_1 = 4.1f;
  private static final float STAGE_4_2 = 4.2f;
  private static final float STAGE_5_1 = 5.1f;
  private static final float STAGE_5_2 = 5.2f;
  private static final float STAGE_6_0 = 6;
  private static final float STAGE_7_0 = 7;

  /**
   * The last stage reported, 0 before launch; only reportStage7 reads it, to tell whether the
   * funnel has already reached stage 6.
   */
  private static float currentStage = 0f;

  /**
   * compareAndSet lets only the first caller through, and nothing in this class resets these
   * flags.
   */
  private static final AtomicBoolean stage6Reported = new AtomicBoolean(false);
  private static final AtomicBoolean stage7Reported = new AtomicBoolean(false);
  private static final AtomicBoolean stage41Reported = new AtomicBoolean(false);
  private static final AtomicBoolean stage51Reported = new AtomicBoolean(false);

  /** 阶段 1，同时记录会话开始时间 */
  public static void reportLaunch() {
    // The int becomes the payload's stage number; stages 2.1, 2.2 and 2.3 all pass 50 and their
    // choices all pass 51, so only the fields from putNonEmptyFields tell those payloads apart.
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = STAGE_1_0;
    // The session start is set after the event is sent, so the launch payload has no timing, and
    // later putTimings calls measure from this point.
    markSessionStart();
  }

  /** 阶段 2 */
  public static void reportStage2() {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = STAGE_2_0;
  }

  /** 阶段 2.1 */
  public static void reportStage21() {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    // The value is empty, so putNonEmptyFields adds only the key field here.
    putNonEmptyFields(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = STAGE_2_1;
  }

  /** 阶段 2.1 的选择结果：2.11 或 2.12 */
  public static void reportStage21Choice(boolean agree) {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    // agree picks one of two labels, and currentStage is set to 2.11 or 2.12 to match.
    putNonEmptyFields(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), agree ? StringDecoder.decode(new byte[]{42, -24, 67, -98, 75, -9}, new byte[]{}) : StringDecoder.decode(new byte[]{25, 59, 109, 87, 68, 45}, new byte[]{}));
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = agree ? STAGE_2_11 : STAGE_2_12;
  }

  /** 阶段 2.2 */
  public static void reportStage22() {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = STAGE_2_2;
  }

  /** 阶段 2.2 的选择结果：2.21 或 2.22 */
  public static void reportStage221Choice(boolean agree) {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    putNonEmptyFields(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), agree ? StringDecoder.decode(new byte[]{95, -13, 54, -123, 62, -20}, new byte[]{}) : StringDecoder.decode(new byte[]{17, -40, 101, -76, 76, -50}, new byte[]{}));
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = agree ? STAGE_2_21 : STAGE_2_22;
  }

  /** 阶段 2.3 */
  public static void reportStage23() {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
    putNonEmptyFields(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = STAGE_2_3;
  }

  /** 阶段 2.3 的选择结果：2.31 或 2.32 */
  public static void reportStage231Choice(boolean agree) {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
    putNonEmptyFields(payload, StringDecoder.decode(new byte[]{}, new byte[]{}), agree ? StringDecoder.decode(new byte[]{-56, -111, -95, -25, -87, -114}, new byte[]{}) : StringDecoder.decode(new byte[]{12, -52, 120, -96, 81, -38}, new byte[]{}));
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = agree ? STAGE_2_31 : STAGE_2_32;
  }

  /** 阶段 3，同时记录就绪时间 */
  public static void reportStage3() {
    JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
    AnalyticsUtils.trackEvent(eventTag, payload);
    currentStage = STAGE_3_0;
    // Set after the stage-3 event; payloads from stage 4 onward carry an elapsed-since-ready field
    // only once this has run.
    markReadyTime();
  }

  /** 阶段 4.1（与 4.2 共用防重标记） */
  public static void reportStage41() {
    // The first of 4.1 and 4.2 to arrive wins; for example, reportStage41 followed by
    // reportStage42 sends only the 4.1 event, and currentStage stays 4.1.
    if (stage41Reported.compareAndSet(false, true)) {
      JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
      putTimings(payload);
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_4_1;
    }
  }

  /** 阶段 4.2（与 4.1 共用防重标记） */
  public static void reportStage42() {
    if (stage41Reported.compareAndSet(false, true)) {
      JSONObject payload =
          buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
      putTimings(payload);
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_4_2;
    }
  }

  /** 阶段 5.1（与 5.2 共用防重标记） */
  public static void reportStage51(boolean hasPermission) {
    // The same shared-flag rule applies here, with hasPermission added as a boolean field after
    // the timings.
    if (stage51Reported.compareAndSet(false, true)) {
      JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
      putTimings(payload);
      try {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasPermission);
      } catch (JSONException e) {
        // The exception is only printed, so the event is still sent without the permission field.
        e.printStackTrace();
      }
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_5_1;
    }
  }

  /** 阶段 5.2（与 5.1 共用防重标记） */
  public static void reportStage52(boolean hasPermission) {
    if (stage51Reported.compareAndSet(false, true)) {
      JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
      putTimings(payload);
      try {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasPermission);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_5_2;
    }
  }

  /** 阶段 6 */
  public static void reportStage6() {
    if (stage6Reported.compareAndSet(false, true)) {
      JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_6_0;
    }
  }

  /**
   * Shares stage6Reported with reportStage6 and sends the same payload, so whichever runs first
   * produces the only stage-6 event.
   */
  public static void reportStage6Fallback() {
    if (stage6Reported.compareAndSet(false, true)) {
      JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_6_0;
    }
  }

  /** 阶段 7 */
  public static void reportStage7(String scanStatus) {
    // 漏斗回退检查：如果当前已经在阶段6或更高，不应该上报7（回退上报）
    if (currentStage >= STAGE_6_0) {
      // Both 6 and 7 pass this test; for example, once reportStage6 has set 6, a later
      // reportStage7 returns here without setting stage7Reported.
      return;
    }
    // The flag is claimed only after the stage check passes, so an early return leaves stage 7
    // still reportable.
    if (stage7Reported.compareAndSet(false, true)) {
      JSONObject payload = buildPayload(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
      putTimings(payload);
      try {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scanStatus);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      AnalyticsUtils.trackEvent(eventTag, payload);
      currentStage = STAGE_7_0;
    }
  }

  /** 构建埋点 JSON 载荷 */
  private static JSONObject buildPayload(String step, int stageNumber) {
    // Each payload starts with three fields: the step string, the stage number and the AB flag. A
    // JSONException is only printed, so a partly filled object can be returned.
    JSONObject json = new JSONObject();
    try {
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stageNumber);
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadAbFlag());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return json;
  }

  /** 安全添加非空字段到 JSON 载荷 */
  private static void putNonEmptyFields(JSONObject payload, String key, String value) {
    // A null payload is ignored, and key and value are each written to their own field only when
    // non-empty.
    if (payload == null) return;
    try {
      if (!TextUtils.isEmpty(key)) {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
      }
      if (!TextUtils.isEmpty(value)) {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** 添加距会话开始及就绪时刻的耗时字段 */
  private static void putTimings(JSONObject payload) {
    if (payload == null) return;
    try {
      // One clock reading serves both differences so they stay consistent; with session start
      // 1000, ready 4000 and now 9000, the fields get 8000 and 5000.
      long now = System.currentTimeMillis();
      payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - sessionStartMillis);
      if (readyTimeMillis > 0) {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - readyTimeMillis);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static boolean loadAbFlag() {
    if (cachedAbFlag == null) {
      // Read from ConfigManager once; a later change to that setting is not seen by payloads built
      // afterwards in this process.
      cachedAbFlag = ConfigManager.getInstance().isMarkerNotSet();
    }
    return cachedAbFlag;
  }

  /** 记录会话开始时间 */
  public static void markSessionStart() {
    // The logged time and the stored time come from separate clock reads, so they can differ
    // slightly; calling this again moves the base of every later elapsed value.
    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis());
    sessionStartMillis = System.currentTimeMillis();
  }

  /** 记录就绪时间 */
  public static void markReadyTime() {
    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis());
    // A repeat call overwrites the ready time, so later elapsed-since-ready fields measure from
    // the most recent call.
    readyTimeMillis = System.currentTimeMillis();
  }
}
