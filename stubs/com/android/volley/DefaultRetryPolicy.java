// Replacement for Volley's DefaultRetryPolicy: timeout per attempt, number of retries, timeout growth per retry.
package com.android.volley;

public class DefaultRetryPolicy {
    private int currentTimeoutMs;
    private int retryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    public void retry(VolleyError error) throws VolleyError {
        retryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (retryCount > maxNumRetries) {
            throw error;
        }
    }
}
