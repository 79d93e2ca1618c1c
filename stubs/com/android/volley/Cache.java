// Replacement for Volley's Cache: answers kept by key until their time to live runs out.
package com.android.volley;

import java.util.Map;

public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    class Entry {
        public byte[] data;
        public long ttl;
        public Map<String, String> responseHeaders;

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
}
