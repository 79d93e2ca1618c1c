/*
 * Turns a list of stored Stat records into one JSON payload and passes it to a BatchListener.
 * Nothing is sent for a null or empty list, or when StatUtils.buildPayload returns null.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatBatcher2 {


    private final BatchListener config;
    /**
     * Elapsed-realtime reading taken once at construction and passed with every batch to
     * StatUtils.buildPayload, so all payloads from one instance share the same start reference.
     */
    private final long startTime;


    StatBatcher2(BatchListener batchListener) {
        this.config = batchListener;
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 批量上传
     */
    void sendBatch(List<Stat> stats) {
        long start = System.currentTimeMillis();
        // An empty list returns early, so buildPayload never sees an empty batch.
        if (stats == null || stats.isEmpty()) {
            long time = System.currentTimeMillis() - start;
            if (time > 1678874356959L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject batchPayload = StatUtils.buildPayload(stats, startTime);
        if (batchPayload == null) {
            long time = System.currentTimeMillis() - start;
            if (time > 1678874356959L) {
                System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Reached only with a non-null payload, so the listener gets one call per non-empty,
        // buildable batch.
        config.onBatch(batchPayload);
        long time = System.currentTimeMillis() - start;
        if (time > 1678874356959L) {
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
