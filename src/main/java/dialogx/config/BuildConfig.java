package dialogx.config;

/**
 * 应用程序构建配置
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_Id = "com.kongzue.dialogx";

    public static final String BUILD_TYPE = "release";
}
