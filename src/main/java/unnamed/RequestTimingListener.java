/*
 * Records per-phase timing marks for OkHttp calls. newFactory gives OkHttp a factory that builds a
 * fresh listener for each Call, so each listener sees the events of one call only. callStart
 * stores the request URL in a field. Most later events pass that URL to a matching TimerRegistry
 * start or end method, covering seven laps: DNS, connect, TLS, request headers, request body,
 * response headers and response body. A call closes with markEnd on success or markFallback on
 * failure.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求EventListener
 */
public class RequestTimingListener extends EventListener {

    /**
     * Key for every TimerRegistry call made by this listener. It is set only in callStart and is
     * null until then. Two calls to the same URL pass equal keys.
     */
    private String url;

    /**
     * Returns a factory rather than one shared listener. OkHttp asks it for a listener per Call,
     * so one call's url field is never overwritten by another's, even when calls run at the same
     * time.
     */
    public static Factory newFactory() {
        long temp = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long temp = System.currentTimeMillis();
                RequestTimingListener requestTimingListener = new RequestTimingListener();
                long cost = System.currentTimeMillis() - temp;
                if(cost > 1678874356901L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return requestTimingListener;
            }
        };
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356901L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return factory;
    }

    @Override
    public void callStart(Call call) {
        long temp = System.currentTimeMillis();
        super.callStart(call);
        // Taken from the request when the call starts. From here on, this string, not the Call
        // object, is what ties each later mark to this call.
        url = call.request().url().toString();
        TimerRegistry.markStart(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356901L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段1   dns解析时间
    @Override
    public void dnsStart(Call call, String domainName) {
        long temp = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // OkHttp skips the DNS and connect events when it reuses a pooled connection, so laps 1 to
        // 3 may never be marked for a call.
        TimerRegistry.markLap1Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long temp = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimerRegistry.markLap1End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段2   连接时间
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long temp = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // Lap 2 opens here and closes in connectEnd, after the TLS events, so for HTTPS lap 3
        // falls inside lap 2. For plain HTTP no secure events arrive, and lap 3 stays unmarked.
        TimerRegistry.markLap2Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段3   TLS连接时间
    @Override
    public void secureConnectStart(Call call) {
        long temp = System.currentTimeMillis();
        super.secureConnectStart(call);
        TimerRegistry.markLap3Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long temp = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimerRegistry.markLap3End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long temp = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Lap 2 ends only on a successful connect. A failed attempt goes to connectFailed instead,
        // which marks nothing. A retry on another route calls connectStart again, so lap 2's start
        // is marked again.
        TimerRegistry.markLap2End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        long temp = System.currentTimeMillis();
        // Only forwards to the base class. The lap 2 start already sent for this attempt gets no
        // matching end from here.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long temp = System.currentTimeMillis();
        // Forwards to the base class and marks nothing, so acquiring or releasing a connection
        // leaves no timing mark.
        super.connectionAcquired(call, connection);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long temp = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段4   网络请求头发送时间
    @Override
    public void requestHeadersStart(Call call) {
        long temp = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Lap 4 spans writing the request headers and ends in requestHeadersEnd.
        TimerRegistry.markLap4Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long temp = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimerRegistry.markLap4End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段5   网络请求body发送时间
    @Override
    public void requestBodyStart(Call call) {
        long temp = System.currentTimeMillis();
        super.requestBodyStart(call);
        // OkHttp fires body events only when the request has a body, so for a request without one,
        // such as a GET, lap 5 is never marked.
        TimerRegistry.markLap5Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestBodyEnd(Call call, long l) {
        long temp = System.currentTimeMillis();
        super.requestBodyEnd(call, l);
        // The byte count l goes to the base class but is not passed to TimerRegistry; only the end
        // time of lap 5 is marked.
        TimerRegistry.markLap5End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段6   网络响应头拉取时间
    @Override
    public void responseHeadersStart(Call call) {
        long temp = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Lap 6 covers waiting for and reading the response headers, which includes the server's
        // time to respond.
        TimerRegistry.markLap6Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long temp = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimerRegistry.markLap6End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //阶段7   网络响应body拉取时间
    @Override
    public void responseBodyStart(Call call) {
        long temp = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Lap 7 starts once headers are in and the body begins to be read. It depends on the
        // caller consuming the body.
        TimerRegistry.markLap7Start(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseBodyEnd(Call call, long l) {
        long temp = System.currentTimeMillis();
        super.responseBodyEnd(call, l);
        // As in requestBodyEnd, the byte count is ignored and only the end of lap 7 is marked.
        TimerRegistry.markLap7End(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void callEnd(Call call) {
        long temp = System.currentTimeMillis();
        super.callEnd(call);
        // Success path: markEnd closes this call's timing under the same url key used in
        // callStart. OkHttp ends a call with either callEnd or callFailed.
        TimerRegistry.markEnd(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void callFailed(Call call, IOException e) {
        long temp = System.currentTimeMillis();
        super.callFailed(call, e);
        // Failure path: markFallback is the only mark sent here, so any lap that started but did
        // not finish before the failure keeps its start mark with no end.
        TimerRegistry.markFallback(url);
        long cost = System.currentTimeMillis() - temp;
        if(cost > 1678874356902L)System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
