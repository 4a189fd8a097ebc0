package com.growingio.android.sdk.gpush.meizu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.growingio.android.sdk.gpush.meizu";
  public static final String BUILD_TYPE = "release";
}
