package com.telmeno.core.adcore.core;

/** A hook type the init config ({@link AdCoreParams}) takes; the app hands in none. */
public interface b {
}
