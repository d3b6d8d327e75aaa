package com.obronia.appsflyer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.obronia.appsflyer";
  public static final String BUILD_TYPE = "debug";
}
