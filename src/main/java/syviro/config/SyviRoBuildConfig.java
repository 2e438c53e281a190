package syviro.config;

/**
 * The build configuration.
 */
public final class SyviRoBuildConfig {

    /**
     * Always false in this release build.
     */
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.kunminx.syviro";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    /**
     * VERSION_CODE is a value representing the current version.
     */
    public static final int VERSION_CODE = 4040101;

    public static final String VERSION_NAME = "4.4.1-beta1";

    /**
     * Holds the same value as APPLICATION_ID; new code should read APPLICATION_ID instead.
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.kunminx.syviro";
}
