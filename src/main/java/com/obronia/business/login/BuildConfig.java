package com.obronia.business.login;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 * @hide
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.obronia.business.login";
  public static final String BUILD_TYPE = "debug";
}
