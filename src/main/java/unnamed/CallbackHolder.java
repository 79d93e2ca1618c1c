/*
 * Keeps one CloseListener and one (title, dialog class) pair in a process-wide singleton, so one
 * part of the program can store them and another can pick them up later. getInstance creates the
 * instance lazily with double-checked locking. Each take method returns the stored value and
 * clears it, so a value is handed out once and later takes return null until the matching setter
 * runs again. Every method runs inside a timer whose finally block prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.util.Pair;

public class CallbackHolder {

    private CloseListener listener;

    private Pair<String, Class<? extends com.telmeno.core.base.common.BaseDialog>> pair;

    /**
     * volatile lets threads that read the field in the unsynchronized first check see the fully
     * built instance.
     */
    private volatile static CallbackHolder instance;

    public static CallbackHolder getInstance() {
        long __pBegin_ = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (CallbackHolder.class) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from creating two instances.
                    if (instance == null) {
                        instance = new CallbackHolder();
                    }
                }
            }
            return instance;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357170l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * The read consumes the value: a second call with no setListener in between returns null.
     */
    public CloseListener takeListener() {
        long __pBegin_ = System.currentTimeMillis();
        try {
            CloseListener listener = this.listener;
            this.listener = null;
            return listener;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357170l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    public void setListener(CloseListener listener) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            this.listener = listener;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357170l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * Like takeListener, this clears the field, so the pair is delivered to at most one caller per
     * setPair.
     */
    public Pair<String, Class<? extends com.telmeno.core.base.common.BaseDialog>> takePair() {
        long __pBegin_ = System.currentTimeMillis();
        try {
            Pair<String, Class<? extends com.telmeno.core.base.common.BaseDialog>> pair = this.pair;
            this.pair = null;
            return pair;
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357170l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }

    /**
     * Replaces any pair not yet taken; title and dialog class are stored together, so takePair
     * hands out both or neither.
     */
    public void setPair(String vipTitle, Class<? extends com.telmeno.core.base.common.BaseDialog> dialog) {
        long __pBegin_ = System.currentTimeMillis();
        try {
            this.pair = new Pair<>(vipTitle, dialog);
        } finally {
            long __pEnd_ = System.currentTimeMillis() - __pBegin_;
            if (__pEnd_ > 1678874357170l)
                System.out.println(__pEnd_ + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));

        }
    }
}
