/*
 * Static helpers for stat batching. createStat builds a Stat stamped with the session id and time.
 * buildPayload turns a list of Stats into one JSON payload that holds an events array.
 * parseEventNames reads event names back out of a response object, and newHandler starts a
 * HandlerThread and returns a Handler bound to its looper. buildPayload reports JSON errors
 * through log.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.SessionUtils;
import com.telmeno.core.base.utils.TimeUtils;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for building stat upload payloads and handler threads.
 */
public final class StatUtils {
    /**
     * Builds one payload whose events array has one object per Stat, in list order. An empty list
     * still yields a payload with an empty array. A null list throws NullPointerException from the
     * loop, which the JSONException handler does not catch.
     */
    public static JSONObject buildPayload(List<Stat> stats, long extraValue) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        JSONArray events = new JSONArray();
        try {
            // The time and the current session id are read once, so every event in one payload
            // shares them.
            long now = TimeUtils.now();
            String currentSessionId = SessionUtils.getSessionId();
            for (Stat stat : stats) {
                JSONObject event = new JSONObject();
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Empty or null content becomes an empty object. Malformed content throws
                // JSONException, which ends the whole loop.
                JSONObject content = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                // put replaces any key of the same name already in the stored content.
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentSessionId);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                // Age of the event as upload time minus cache time. For example, cached at 4000
                // and built at 9000 gives 5000, in the units TimeUtils.now uses.
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - stat.statCacheTime);
                events.put(event);
            }
            // Reached only if every event was built, because an exception skips this line.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), events);
        } catch (JSONException e) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The array is present only when the loop finished without an exception, so a partly built
        // payload is never returned.
        if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means a JSON error occurred, and callers must check for it.
        return null;
    }

    /**
     * Extracts one name per element of the response's events array, keeping the array order and
     * any duplicates.
     */
    public static List<String> parseEventNames(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (response == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray events = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty array gives null rather than an empty list, so callers must treat
        // null as no names.
        if (events == null || events.length() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1678874356957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> names = new ArrayList<>(events.length());
        for (int i = 0; i < events.length(); i++) {
            // optString gives an empty string when the name key is absent.
            names.add(events.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return names;
    }

    public static Handler newHandler(String threadName) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null callback means the Handler just runs posted Runnables and its own handleMessage.
        Handler handler = newHandler(threadName, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Every call creates and starts a new thread. Nothing in this file quits it, so the thread
     * lives as long as its looper.
     */
    public static Handler newHandler(String threadName, Handler.Callback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(threadName);
        // The thread must be started before getLooper, which waits until the looper is ready.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Builds a Stat that is not yet uploaded, and records the session id and time at creation.
     */
    public static Stat createStat(String eventName, JSONObject content) {
        long currentTimeMillis = System.currentTimeMillis();
        Stat stat = new Stat();
        // The creation-time session id is kept, so buildPayload can send it next to the session id
        // current at upload.
        stat.sessionId = SessionUtils.getSessionId();
        stat.eventName = eventName;
        // Null content is stored as an empty string, which buildPayload turns back into an empty
        // object.
        stat.content = content == null ? "" : content.toString();
        // Same clock that buildPayload subtracts from to compute the event's age.
        stat.statCacheTime = TimeUtils.now();
        // Both flags start false for every new Stat.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * Sink for the messages built in this file and in StatBatcher.
     */
    public static void log(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1678874356957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
