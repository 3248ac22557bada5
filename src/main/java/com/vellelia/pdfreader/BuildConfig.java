package com.vellelia.pdfreader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.vellelia.pdfreader";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202206290;
  public static final String VERSION_NAME = "2.2.10sp3";
}
