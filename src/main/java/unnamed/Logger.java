/*
 * Static logging entry points taking a tag with a message and/or throwable. Every body is empty,
 * so each call is discarded and nothing is written.
 */
package unnamed;

public class Logger {

    public static void debug(String logTag, String msg) {
    }

    public static void info(String logTag, String msg) {
    }

    public static void warn(String logTag, String msg) {
    }

    public static void debugException(String logTag, Throwable e) {
    }

    public static void error(String logTag, String msg) {

    }

    public static void infoException(String logTag, Throwable e) {

    }

    public static void debugWithException(String logTag, String msg, Throwable e) {
    }
}
