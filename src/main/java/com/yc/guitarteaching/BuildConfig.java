package com.yc.guitarteaching;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yc.guitarteaching";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final Integer time = 20211221;
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "23.11.27";
}
