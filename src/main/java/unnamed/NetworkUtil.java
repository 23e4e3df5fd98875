package unnamed;

/**
 * Network type the timeouts are chosen by: 2 and 3 have their own values, any other type uses the
 * defaults. A desktop cashier is on a wired network, which is neither.
 */
public final class NetworkUtil {

    public static int getNetworkType() {
        return 1;
    }
}
