package com.growingio.android.sdk.track.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.growingio.android.sdk.track.api";
  @Deprecated
  public static final String APPLICATION_ID = "com.growingio.android.sdk.track.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30302;
  public static final String VERSION_NAME = "3.3.2";
}
