/*
 * Accepts statistics events as a category plus JSON data, and flushes them.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 数据汇接口
 */
public interface StatSink {

    public void report(String category, JSONObject data);

    public void flush();

}
