/*
 * Sends JSON POST requests whose endpoint paths and field names come from StringDecoder.decode.
 * Each request method builds a URL with buildUrl, fills a JSONObject and passes it to a request
 * builder along with the caller's Volley listeners, so results arrive only through those
 * listeners. The three submit methods put their fields in an inner JSON object, add a value from
 * nextNonce, encrypt the whole text with AESUtils and send only the cipher text as one field. The
 * first four request methods use requestBuilder() and send(), while requestWithPayload and the
 * submit methods build a NetRequest from the context and call sendDirect().
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetModel;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class EncryptedRequest extends BaseNetModel {

    /**
     * Seeded from the wall clock plus a random UUID hash, so two instances are unlikely to start
     * from the same base; every nextNonce call on this object reads and updates it.
     */
    private long nonceBase = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    // Each call advances the base by the current nanoTime, so successive values differ.
    private long nextNonce() {
        long startTime = System.currentTimeMillis();

        // The compound assignment stores the sum back in nonceBase and returns it: a base of 1000
        // with nanoTime 500 yields 1500, and a later call with nanoTime 700 yields 2200. The long
        // sum wraps silently on overflow.
        long nonce = nonceBase += System.nanoTime();

        // The elapsed-time check here and in the other methods only decides whether to print; it
        // never changes the returned value or the request that is sent.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return nonce;
    }

    /**
     * Protected, so only subclasses or classes in this package can create an instance; the context
     * is handed to BaseNetModel.
     */
    protected EncryptedRequest(Context context) {
        super(context);
    }

    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();

        String serviceName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return serviceName;
    }


    /**
     * Posts an empty JSON body, so the decoded endpoint path is the only input specific to this
     * request.
     */
    public void requestWithoutParams(final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            // method(1) passes the value that Volley's Request.Method uses for POST; an exception
            // from building or sending is printed and swallowed, so the listeners get no callback
            // from this method for it.
            requestBuilder().url(url).json(params).success(responseListener).fail(listener).method(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one field holding key; a null key leaves the body empty, because JSONObject.put
     * removes the mapping when the value is null.
     */
    public void requestWithValue(String key, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            requestBuilder().url(url).json(params).success(responseListener).fail(listener).method(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356714L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same shape as requestWithValue: a single key field posted through requestBuilder() and
     * send().
     */
    public void requestByKey(String key, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            requestBuilder().url(url).json(params).success(responseListener).fail(listener).method(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends two fields in one POST body, the int type as a JSON number and key as a string.
     */
    public void requestWithCount(String key, int type, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            requestBuilder().url(url).json(params).success(responseListener).fail(listener).method(1).build().send();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the methods above, this builds a NetRequest from the context inherited from
     * BaseNetModel instead of calling requestBuilder(), casts the built request to NetRequest and
     * calls sendDirect().
     */
    public void requestWithPayload(String type, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            ((NetRequest) NetRequest.builder(context).url(url).json(params).success(responseListener).fail(listener).method(1).build()).sendDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds an inner data object from the trade fields, encrypts it, and posts only the cipher
     * text; amount and rawInput are boxed, so either may be null, and its field is then omitted.
     */
    public void submitTrade(String type, int count, Double amount, String timeDigest, Double rawInput, String amountText, String timeText, String reason, String symbol, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            // The null check is required: toScaledDecimal takes a primitive double, so unboxing a
            // null Double would throw NullPointerException.
            if (amount != null) {
                // amount is sent as the string form of toScaledDecimal, so 12.3456 becomes
                // "12.346"; rawInput below is sent unrounded as a JSON number.
                data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(amount).toString());
            }

            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), timeDigest);
            if (rawInput != null) {
                data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), rawInput.doubleValue());
            }
            // reason, amountText, symbol and timeText are left out of data when null, since
            // JSONObject.put removes a key whose value is null.
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), amountText);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), symbol);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), timeText);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            // The nonce goes into the object that is encrypted, so it is covered by the encryption
            // and not sent as a separate field.
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            // The full plaintext payload goes to Logger.verbose before encryption;
            // submitEncryptedQuiet follows the same flow without this call.
            Logger.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            String encode = AESUtils.encrypt(data.toString());

            // The outer params object carries only the encrypted string under one decoded key, and
            // every trade field travels inside it.
            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
            ((NetRequest) NetRequest.builder(context).url(url).json(params).success(responseListener).fail(listener).method(1).build()).sendDirect();
        } catch (Exception e) {
            // A failure from put, toScaledDecimal, encryption or sending lands here and is only
            // printed, so the listeners get no callback from this method for it.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A smaller form of submitTrade: the countText int, an optional rounded rawInput string, type
     * and a nonce are encrypted and posted as one cipher-text field.
     */
    public void submitEncrypted(String type, int countText, Double rawInput, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), countText);
            if (rawInput != null) {
                // Here rawInput is rounded through toScaledDecimal, so 0.5 becomes "0.500";
                // submitTrade sends its rawInput unrounded.
                data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(rawInput).toString());
            }
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            Logger.verbose(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            String encode = AESUtils.encrypt(data.toString());

            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
            ((NetRequest) NetRequest.builder(context).url(url).json(params).success(responseListener).fail(listener).method(1).build()).sendDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload and transport as submitEncrypted, except that the plaintext is never passed to
     * Logger.verbose.
     */
    public void submitEncryptedQuiet(String type, int countText, Double rawInput, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener listener) {
        long startTime = System.currentTimeMillis();

        String url = buildUrl(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), countText);
            if (rawInput != null) {
                data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(rawInput).toString());
            }
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            data.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            String encode = AESUtils.encrypt(data.toString());

            params.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
            ((NetRequest) NetRequest.builder(context).url(url).json(params).success(responseListener).fail(listener).method(1).build()).sendDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, then setScale rounds half up to three
     * places, so 2.71828 gives 2.718 and 1.5 gives 1.500. A decimal that ends in 5 at the fourth
     * place may round down when its double is stored slightly below the half. NaN or infinity
     * makes the constructor throw NumberFormatException, which the callers' catch blocks absorb.
     */
    public BigDecimal toScaledDecimal(double num) {
        long startTime = System.currentTimeMillis();

        BigDecimal scaled = new BigDecimal(num).setScale(3, BigDecimal.ROUND_HALF_UP);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1678874356715L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return scaled;
    }

}
