package com.telmeno.core.debug.check;

/**
 * One result of the integration check: what was checked, a code, and the finding.
 */
public class g {
    public final String a;
    /** Integer.MIN_VALUE when the checked part is missing */
    public final int b;
    public final String c;

    g(String a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
