/*
 * Both methods are no-ops unless the public static DEBUG flag is set; log goes to the debug log,
 * printToConsole to standard output.
 */
package unnamed;

public class Logger2 {

    public static boolean DEBUG = false;
    private static String TAG = "nvnetwork";

    public static void log(String log) {
        if (DEBUG) {
            Log.debug(TAG, log);
        }
    }

    public static void printToConsole(String log) {
        if (DEBUG) {
            System.out.println(log);
        }
    }

}
