package com.obronia.business.level;

/**
 * Automatically generated file. DO NOT MODIFY
 *
 * @hide
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.obronia.business.level";
  public static final String BUILD_TYPE = "debug";
}
