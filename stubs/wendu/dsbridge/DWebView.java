// Stand-in for DSBridge's DWebView: a WebView whose page calls window._dsbridge.call(method, args) (the wire
// form of dsbridge.js: args is JSON {"data": ..., "_dscbstub": callback name}). The call runs the
// @JavascriptInterface method of that name on the object added under the method's namespace ("ns.name", none
// for ""), with the data and, for methods taking two arguments, a CompletionHandler whose answers go to the
// page's callback. It returns JSON {"code": 0, "data": synchronous result} (code -1 and a message on failure).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(String script) {
        mainHandler.post(() -> super.evaluateJavascript(script, null));
    }

    @JavascriptInterface
    public String call(String method, String args) {
        int dot = method.lastIndexOf('.');
        Object target = javascriptObjects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        try {
            JSONObject arguments = new JSONObject(args);
            // Only a JSON object is passed on. A string, number or array gives null here, while
            // DSBridge passes any JSON value.
            JSONObject data = arguments.optJSONObject("data");
            Callback callback = new Callback(arguments.optString("_dscbstub", null));
            for (Method m : target == null ? new Method[0] : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)) {
                    return answer(0, m.getParameterTypes().length == 2 ? m.invoke(target, data, callback) : m.invoke(target, data));
                }
            }
            return answer(-1, "no bridge method " + method);
        } catch (Exception e) {
            return answer(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    private static String answer(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private class Callback implements CompletionHandler<Object> {
        private final String name;

        Callback(String name) {
            this.name = name;
        }

        @Override
        public void complete(Object retValue) {
            answerPage(retValue, true);
        }

        @Override
        public void setProgressData(Object value) {
            answerPage(value, false);
        }

        private void answerPage(Object value, boolean last) {
            if (name != null) {
                evaluateJavascript("try{window." + name + "(" + answer(0, value) + ".data);"
                        + (last ? "delete window." + name + ";" : "") + "}catch(e){}");
            }
        }
    }
}
