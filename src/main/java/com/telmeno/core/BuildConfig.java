package com.telmeno.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.telmeno.core";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.30.1.7";

  public static final int VERSION_CODE = 23017;
}
