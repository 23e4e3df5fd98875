/*
 * Finds a local address by scanning each network interface's addresses in enumeration order and
 * returning the first non-loopback one of the requested family, falling back to 127.0.0.1.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * IP 地址工具类
 */
public final class IpAddressUtils {

    /**
     * Get IP address from first non-localhost interface
     *
     * @return hostAddress
     */
    public static String getLocalIpAddress() {
        return getLocalIpAddress(true);
    }

    /**
     * Get IP address from first non-localhost interface
     *
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return address or "127.0.0.1"
     */
    public static String getLocalIpAddress(boolean useIPv4) {
        // Also returned when nothing matches or anything is thrown, even when IPv6 was requested.
        String defaultIpAddress = "127.0.0.1";
        try {
            final List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (final NetworkInterface intf : interfaces) {
                final List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (final InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        final String hostAddress = addr.getHostAddress();
                        // Addresses with empty text are skipped rather than returned.
                        if (hostAddress == null || hostAddress.length() == 0) {
                            continue;
                        }

                        final boolean isIPv4 = hostAddress.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIPv4) {
                                // Scoped IPv6 is trimmed and upper-cased: fe80::1%wlan0 becomes
                                // FE80::1.
                                final int delim = hostAddress.indexOf('%'); // drop ipv6 zone suffix
                                return delim < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
            return defaultIpAddress;
        } catch (Throwable ex) {
            // Errors are printed to standard error rather than rethrown.
            ex.printStackTrace();
            return defaultIpAddress;
        }
    }
}
