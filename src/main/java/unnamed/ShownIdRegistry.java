/*
 * In-memory, process-wide collection of ids in insertion order, backed by a plain list. addId
 * ignores empty and already-present ids, containsId checks membership, and getIds hands out the
 * live list itself. Nothing is synchronized, so callers on several threads need their own locking.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ShownIdRegistry {
    private static volatile ShownIdRegistry instance;
    /**
     * Holds each non-empty id at most once. Because of contains, addId and containsId take time
     * linear in the list's size.
     */
    private List<String> ids = new ArrayList<>();

    private ShownIdRegistry() {

    }

    public static ShownIdRegistry getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ShownIdRegistry.class) {
                if (instance == null) {
                    instance = new ShownIdRegistry();
                }
            }
        }
        ShownIdRegistry result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356992l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void addId(String id) {
        long start = System.currentTimeMillis();
        // Example: calling addId("a") twice leaves one entry, while addId("") and addId(null) add
        // nothing, because TextUtils.isEmpty is true for both.
        if (!ids.contains(id) && !TextUtils.isEmpty(id)) {
            ids.add(id);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356992l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the internal list, not a copy, so a caller's changes alter the registry and bypass
     * addId's checks.
     */
    public List<String> getIds() {
        long start = System.currentTimeMillis();
        List<String> result = ids;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356992l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean containsId(String id) {
        long start = System.currentTimeMillis();
        boolean result = ids != null && ids.contains(id);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1678874356992l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
