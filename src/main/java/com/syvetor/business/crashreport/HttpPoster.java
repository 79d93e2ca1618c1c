/*
 * Sends a map of string pairs to a URL as a URL-encoded form and writes the server's reply to the
 * debug log, line by line. postForm first gets a connection from openConnection. openConnection
 * gives HTTPS connections their own SSL socket factory and sets a 3-second connect timeout and
 * read timeout on every connection. postForm then builds the body, writes and closes the request,
 * and reads the response. Any failure along the way reaches the caller as one of the declared
 * exceptions.
 */
package com.syvetor.business.crashreport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.syvetor.vipgift.StringDecoder;

class HttpPoster {
    private static final String TAG;
    /**
     * Used for both the connect timeout and the read timeout, so each step may take up to 3000
     * milliseconds.
     */
    private static final int TIMEOUT_MILLIS;

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        TIMEOUT_MILLIS = 3000;
    }

    static void postForm(Map<?, ?> params, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = openConnection(url);
        StringBuilder body = new StringBuilder();
        // Every key and value is cast to String, so a map holding other types fails here with
        // ClassCastException. Example: {a=1, b=x y} becomes a=1&b=x+y.
        Iterator iterator = params.keySet().iterator();

        // url-encoded form body: key=value pairs joined by '&'
        while(iterator.hasNext()) {
            if (body.length() != 0) {
                body.append('&');
            }

            String key = (String)iterator.next();
            body.append(URLEncoder.encode(key, StringDecoder.decode(new byte[]{}, new byte[]{}))).append('=').append(URLEncoder.encode((String)params.get(key), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // Must be called before getOutputStream. For an HTTP connection it also turns the default
        // GET into a POST.
        connection.setDoOutput(true);
        // Uses the platform default charset, which makes no difference here because URL-encoded
        // text is plain ASCII.
        OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(body.toString());
        writer.flush();
        // Closing the writer completes the request body before getInputStream waits for the
        // server's reply.
        writer.close();
        LogUtil.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

        String line;
        while((line = reader.readLine()) != null) {
            LogUtil.debug(TAG, line);
        }

        reader.close();
    }

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection connection = url.openConnection();
        // Plain HTTP connections skip this block and keep the default socket factory.
        if (connection instanceof HttpsURLConnection) {
            // The protocol name comes from StringDecoder. The init call below gets an empty key
            // manager array, so no client certificate is offered.
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // default trust managers, so the server certificate is verified
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            ((HttpsURLConnection)connection).setSSLSocketFactory(socketFactory);
        }

        // Set before any connect, which happens only when postForm asks for the output stream.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }
}
