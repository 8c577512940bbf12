/*
 * Holds fixed build constants for the SDK package: a non-debug release build type, a flavor, a
 * version name and the SDK version.
 */
package com.welvono.sdk;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.welvono.sdk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "basic";

  public static final String VERSION_NAME = "1.6.1-a35";

  public static final String SDK_VERSION = "1.6.1";
}
