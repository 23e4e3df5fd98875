/*
 * Process-wide settings kept in public static mutable fields. They hold Java defaults (zero, false
 * or null) until some code assigns them.
 */
package unnamed;

public final class GlobalConfig {
    public static int logLevel;
    public static String serverHost;
    public static String appKey;
    public static String secretKey;
    public static int timeoutMillis;
    public static String channel;
    public static String deviceModel;
    public static String osVersion;
    public static int retryCount;
    public static boolean debugEnabled;
    public static int cacheSize;
    public static String region;
    public static String language;
    public static String brandName;
    public static long lastSyncTime;
}
