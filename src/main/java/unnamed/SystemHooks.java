/*
 * Collects Runnable hooks in a list, adding them under a lock on that list, and reports the
 * operating system from the os.name property.
 */
package unnamed;

import java.util.ArrayList;

public class SystemHooks {

    private static final ArrayList<Runnable> hooks = new ArrayList<Runnable>(32);

    public static void addHook(final Runnable runnable) {
        synchronized (hooks) {
            hooks.add(runnable);
        }
    }

    public static boolean isMac() {
        final String sysName = System.getProperty("os.name");
        // Matches case-insensitively on a name that starts with "mac"; an absent property gives
        // false.
        return sysName != null && sysName.toLowerCase().startsWith("mac");
    }

    public static boolean isWindows() {
        final String sysName = System.getProperty("os.name");
        return sysName != null && sysName.toLowerCase().contains("windows");
    }
}
