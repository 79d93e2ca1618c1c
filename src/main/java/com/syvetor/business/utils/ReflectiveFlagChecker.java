package com.syvetor.business.utils;

/**
 * Reads whether the system build is debuggable ("ro.debuggable"), through the hidden SystemProperties class.
 */
public class ReflectiveFlagChecker {

    public static boolean isReflectiveFlagEnabled() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // Any missing class or method, or refused access, ends in the catch and gives false.
            return (Boolean) properties.getMethod("getBoolean", String.class, boolean.class).invoke(null, "ro.debuggable", false);
        } catch (Exception e) {
            return false;
        }
    }
}
