/*
 * String constants, each produced by StringDecoder.decode once when its interface is first
 * initialized, since interface fields are implicitly static and final.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface KeyNames {
    /**
     * KEY_ONE has two roles in ActionDispatcher: it is the JSON field that putJsonExtra reads and
     * buildPayload writes, and the Intent extra under which putExtras stores the key; KEY_TWO
     * names the extra for the value.
     */
    String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Group of 28 constants, KEY_A to KEY_Z followed by KEY_UPPER_A and KEY_UPPER_B.
     */
    interface PrefKeys {
        String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_G = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_H = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_I = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_J = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_K = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_L = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_M = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_N = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_O = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_P = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_Q = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_R = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_S = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_T = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_U = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_V = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_W = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_X = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_Y = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_Z = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_UPPER_A = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_UPPER_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * KEY is the Intent extra under which putJsonExtra stores the value of the JSON object's
     * KEY_ONE field.
     */
    interface ExtraKeys {
        String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
