/*
 * Adapts Volley's HttpStack to OkHttp. performRequest copies the Volley request's headers, method
 * and body into an OkHttp request and runs it synchronously on the calling thread. It then
 * rebuilds the result as an Apache HttpResponse that Volley can read. A per-request client is
 * derived from the shared one so the request's timeout applies without changing the shared client.
 * The response body stream goes into the entity unread, so whoever reads the entity consumes it.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;
import com.syvetor.vipgift.StringDecoder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Shared base client; newBuilder copies its configuration and shares its connection pool for
     * each request.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    private static HttpEntity toBasicEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        // The stream is handed over without reading it, so it stays open until the entity's reader
        // consumes it.
        entity.setContent(body.byteStream());
        // OkHttp reports -1 here when the length is unknown.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            // MediaType.type() yields only the top-level type, for example "text" from "text/html;
            // charset=utf-8", not the full header value.
            entity.setContentType(body.contentType().type());
        }

        return entity;
    }

    private static void applyRequestMethod(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError {
        // The case values are Volley's Request.Method constants.
        switch(request.getMethod()) {
            // In the legacy mode a POST is sent only when a post body exists; otherwise the
            // builder keeps OkHttp's default GET.
            case -1:
                byte[] bodyBytes = request.getPostBody();
                if (bodyBytes != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), bodyBytes));
                }
                break;
            case 0:
                builder.get();
                break;
            case 1:
                // buildRequestBody returns null when the Volley request has no body, and OkHttp
                // rejects a null body for POST, PUT and PATCH with an IllegalArgumentException.
                builder.post(buildRequestBody(request));
                break;
            case 2:
                builder.put(buildRequestBody(request));
                break;
            case 3:
                builder.delete();
                break;
            case 4:
                builder.head();
                break;
            case 5:
                // These two methods are sent by name with no body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7:
                builder.patch(buildRequestBody(request));
                break;
            default:
                // Any other method value stops here, before any call is built.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null when there is no body; otherwise it wraps the bytes with the content type the
     * request declares.
     */
    private static RequestBody buildRequestBody(com.android.volley.Request request) throws AuthFailureError {
        byte[] postBody = request.getBody();
        if (postBody == null) {
            return null;
        } else {
            return RequestBody.create(MediaType.parse(request.getBodyContentType()), postBody);
        }
    }

    /**
     * Maps OkHttp's protocol enum to Apache's name, major and minor triple; an enum value not
     * listed throws.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch(protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        OkHttpClient.Builder okBuilder = this.client.newBuilder();
        // The single Volley timeout applies to connect, read and write alike, so a 5000 ms request
        // timeout allows 5000 ms for each phase.
        okBuilder.readTimeout((long)timeoutMs, TimeUnit.MILLISECONDS).connectTimeout((long)timeoutMs, TimeUnit.MILLISECONDS).writeTimeout((long)timeoutMs, TimeUnit.MILLISECONDS);
        Request.Builder okRequestBuilder = new Request.Builder();

        // addHeader keeps duplicates, so a name present in both maps is sent twice rather than
        // overridden.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            okRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            okRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        applyRequestMethod(okRequestBuilder, request);
        Call okHttpCall = okBuilder.build().newCall(okRequestBuilder.url(request.getUrl()).build());
        // This blocks until the response headers arrive. Network failures surface as IOException,
        // while an HTTP error status still returns a response.
        Response okHttpResponse = okHttpCall.execute();
        StatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toBasicEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        int i = 0;

        // Headers are copied by index, which keeps repeated names such as several Set-Cookie
        // lines.
        for(int len = responseHeaders.size(); i < len; ++i) {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }
}
