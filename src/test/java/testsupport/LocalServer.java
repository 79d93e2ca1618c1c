package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's server on this machine, at the address the build hands the app in the system property
 * vipgift.baseUrl (see pom.xml). It answers each path with the JSON a test sets (else {}) and keeps
 * what it was sent.
 */
public final class LocalServer {

    public static final class Call {
        public final String method;
        public final String path;
        public final String body;

        Call(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private static LocalServer instance;

    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * The server thread adds calls while a test iterates them; a CopyOnWriteArrayList iterator
     * sees a snapshot and never throws ConcurrentModificationException.
     */
    public final List<Call> calls = new CopyOnWriteArrayList<>();

    /**
     * One server per JVM, since the port from vipgift.baseUrl can be bound only once. Each get
     * empties the answers and the calls, but a call still arriving from an earlier test can land
     * after the clear.
     */
    public static synchronized LocalServer get() throws IOException {
        if (instance == null) {
            instance = new LocalServer();
        }
        instance.answers.clear();
        instance.calls.clear();
        return instance;
    }

    private LocalServer() throws IOException {
        URI uri = URI.create(System.getProperty("vipgift.baseUrl"));
        // A backlog of 0 lets the system choose. The server is never stopped, so it lives until
        // the JVM ends.
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        // Handles every path. A path with no answer set gets {} with status 200.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read for every method; a GET's body is empty.
            String body = read(exchange.getRequestBody());
            calls.add(new Call(exchange.getRequestMethod(), path, body));
            byte[] answer = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the char count. For example, "é" is 1 char
            // but 2 bytes.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** The calls on one path (other tests' late background calls don't mix in). */
    public List<Call> calls(String path) {
        List<Call> out = new java.util.ArrayList<>();
        for (Call call : calls) {
            if (call.path.equals(path)) {
                out.add(call);
            }
        }
        return out;
    }

    /** The JSON the server answers on that path from now on. */
    public LocalServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
