package com.telvetia.bt_remote_control_jar;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.telvetia.bt_remote_control_jar";
  public static final String BUILD_TYPE = "debug";
}
