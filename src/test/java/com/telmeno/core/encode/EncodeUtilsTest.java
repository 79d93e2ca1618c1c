/*
 * Checks two EncodeUtils behaviours. Text sealed while one product is initialised hides its
 * content and decrypts back only under that product. sign gives the MD5 of the head's JSON text as
 * hex, and the result changes when a field changes.
 */
package com.telmeno.core.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import testsupport.CoreInit;

/** Request data is sealed with the product's key; request heads are signed. */
@RunWith(RobolectricTestRunner.class)
public class EncodeUtilsTest {

    @After
    public void tearDown() throws Exception {
        CoreInit.reset();
    }

    @Test
    public void bodySealedWithTheProductKeyOpensOnlyWithThatKey() {
        // The non-ASCII value also puts multi-byte characters through the round trip.
        String text = "{\"coin\":12,\"type\":\"签到\"}";
        CoreInit.init("product-a");
        String sealed = EncodeUtils.encrypt(text);
        assertFalse(sealed.contains("coin"));
        assertEquals(text, EncodeUtils.decrypt(sealed));

        CoreInit.init("product-b");
        String opened;
        // Under another product's key, decrypt may throw IllegalStateException or return other
        // text; both pass, and only getting the original back fails.
        try {
            opened = EncodeUtils.decrypt(sealed);
        } catch (IllegalStateException badKey) {
            opened = null;
        }
        assertNotEquals(text, opened);
    }

    @Test
    public void headSignatureIsTheMd5OfTheHeadTheServerGets() throws Exception {
        JSONObject head = new JSONObject().put("prdid", "a").put("timestamp", 1L);
        String sign = EncodeUtils.sign(head);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(head.toString().getBytes(StandardCharsets.UTF_8));
        // %032x pads with leading zeros, so a digest whose first byte is zero still gives 32 hex
        // digits to compare with sign.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), sign);
        // put changes head in place, so this sign covers timestamp 2.
        assertNotEquals(sign, EncodeUtils.sign(head.put("timestamp", 2L)));
    }
}
