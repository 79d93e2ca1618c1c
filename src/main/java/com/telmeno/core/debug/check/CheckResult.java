package com.telmeno.core.debug.check;

/**
 * One result of the integration check: what was checked, a code, and the finding.
 */
public class CheckResult {
    public final String name;
    /** Integer.MIN_VALUE when the checked part is missing */
    public final int code;
    public final String detail;

    /**
     * Only this package makes results. For a permission, code is the checkSelfPermission state, 0
     * when granted.
     */
    CheckResult(String name, int code, String detail) {
        this.name = name;
        this.code = code;
        this.detail = detail;
    }
}
