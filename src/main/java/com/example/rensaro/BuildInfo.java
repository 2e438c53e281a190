/*
 * Fixed build constants for a release build: debugging off, the application id, the product
 * flavor, and the version code and name.
 */
package com.example.rensaro;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.rensaro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dm_google";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.6.1";
}
