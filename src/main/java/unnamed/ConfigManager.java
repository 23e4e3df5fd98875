/*
 * Holds process-wide network settings in static fields behind static getters, so every caller
 * reads one shared state. Timeout getters choose a value by the network type that NetworkUtil
 * reports, with types 2 and 3 getting their own values. Ack and response timeouts return fixed
 * defaults until the initialized flag is true, and only then read from the shared
 * ConnectionConfig, so that config must be set before the flag turns true.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConfigManager {
	private static final AtomicBoolean initialized = new AtomicBoolean(false);
	private static ConnectionConfig config;
	private static boolean backgroundAllowed = false;

	private static int connectTimeoutWifi = 30 * 1000;

	/**
	 * Derived at class init from the field above it, so declaration order matters: 30000 - 5000 =
	 * 25000 ms.
	 */
	private static int connectTimeoutMobile = connectTimeoutWifi - 5000;
	private static int readTimeoutWifi = 30 * 1000;
	/**
	 * Same derivation as the mobile connect timeout: 30000 - 5000 = 25000 ms.
	 */
	private static int readTimeoutMobile = readTimeoutWifi - 5000;
	private static boolean tunnelAllowed = true;
	private static boolean secureEnabled = false;
	private static NetworkInfo networkInfo;
	private static boolean debugMode = false;
	private static int retryCount = 5;
	private static List<String> primaryHosts;
	private static List<String> secondaryHosts;
	private static List<String> fallbackHosts;
	private static int maxPayloadSize = 5 * 1024;
	private static boolean loggingEnabled = false;
	private static int sampleRate;
	private static String appVersion;
	private static UuidProvider uuidProvider;
	private static List<String> excludedHosts;
	private static boolean networkBlocked = false;
	private static int logLevel = 1;

	public static ConnectionConfig getConfig() {
		return config;
	}

	public static boolean isSecureEnabled() {
		return secureEnabled;
	}

	public static boolean isBackgroundAllowed() {
		return backgroundAllowed;
	}

	/**
	 * Type 2 uses the Wi-Fi field and every other type uses the mobile field. A value under 1500
	 * ms is replaced by a fixed default, so a mobile value of 1000 yields 25000.
	 */
	public static int getConnectTimeout() {
		int networkType = NetworkUtil.getNetworkType();

		if (networkType == 2) {
			if (connectTimeoutWifi < 1500) {
				return 30000;
			}

			return connectTimeoutWifi;
		}

		if (connectTimeoutMobile < 1500) {
			return 25000;
		}

		return connectTimeoutMobile;
	}

	public static boolean isDebugMode() {
		return debugMode;
	}

	public static NetworkInfo getNetworkInfo() {
		return networkInfo;
	}

	public static boolean isTunnelAvailable() {
		// True only when tunnelling is allowed and network info exists, so callers may call
		// methods on getNetworkInfo() after this check.
		return (tunnelAllowed) && (getNetworkInfo() != null);
	}

	public static int getRetryCount() {
		return retryCount;
	}

	public static long getAckTimeout() {
		// Returns before config is read, because config may still be null at this point.
		if (!initialized.get()) {
			return 2000L;
		}

		int networkType = NetworkUtil.getNetworkType();

		// Types 2 and 3 each have their own ack timeout, and every other type uses the default
		// one.
		if (networkType == 2)
			return getConfig().getTimeouts().getAckTimeoutEdge();
		if (networkType == 3) {
			return getConfig().getTimeouts().getAckTimeoutThreeG();
		}

		return getConfig().getTimeouts().getAckTimeoutDefault();
	}

	public static long getRespTimeout() {
		// Returns a fixed 25000 ms until initialization, so config is never read while unset.
		if (!initialized.get()) {
			return 25000L;
		}

		int networkType = NetworkUtil.getNetworkType();

		if (networkType == 2) {
			return getConfig().getTimeouts().getRespTimeoutEdge();
		}

		return getConfig().getTimeouts().getRespTimeoutDefault();
	}

	public static List<String> getPrimaryHosts() {
		return primaryHosts;
	}

	public static int getMaxPayloadSize() {
		return maxPayloadSize;
	}

	public static boolean isLoggingEnabled() {
		return loggingEnabled;
	}

	public static int getSampleRate() {
		return sampleRate;
	}

	public static List<String> getSecondaryHosts() {
		return secondaryHosts;
	}

	public static String getAppVersion() {
		return appVersion;
	}

	public static String getUuid() {
		// A missing provider yields an empty string rather than a null dereference.
		return uuidProvider != null ? uuidProvider.getId() : "";
	}

	public static List<String> getFallbackHosts() {
		return fallbackHosts;
	}

	public static List<String> getExcludedHosts() {
		return excludedHosts;
	}

	public static boolean isInitialized() {
		return initialized.get();
	}
}
