package com.telmeno.core.adcore.core;

/** A hook type the init config ({@link i}) takes; the app hands in none. */
public interface b {
}
