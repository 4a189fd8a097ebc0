package com.growingio.android.okhttp3;

public final class BuildConfig {

  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.growingio.android.okhttp3";
  public static final boolean DEBUG = false;
}
