/*
 * Fixed release build constants: debugging off, plus the package id and build type.
 */
package dialogx.iostheme.config;

/**
 * 应用程序构建配置。
 */
public final class IosThemeBuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_Id = "com.kongzue.dialogx.iostheme";

    public static final String BUILD_TYPE = "release";
}
