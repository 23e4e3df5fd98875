/*
 * Static front end for logging. Every level method funnels into one private log call, which passes
 * level, tag and arguments to each registered Logger3. Loggers live in a concurrent map keyed by
 * their factory's class name, filled through addLoggerFactories. With no logger registered, calls
 * do nothing.
 */
package unnamed;

import com.sankuai.ng.common.log.LogLevel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日志类，将日志分发给已注册的各个 Logger
 */
public final class Log {


    /**
     * Logger 实体;
     */
    private static Map<String, Logger3> loggers = new ConcurrentHashMap<>();


    /**
     * Overloads without a tag use "AppLog".
     */
    public static void verbose(String tag, String info) {
        verbose(tag, info, null);
    }

    public static void verbose(String tag, String info,
                               Throwable th) {
        // info and th, which may be null, reach the loggers as a two-element argument array. The
        // shown loggers skip null entries.
        log(LogLevel.VERBOSE, tag, info, th);
    }

    public static void debug(String info) {
        debug("AppLog", info);
    }

    public static void debug(String tag, String info) {
        debug(tag, info, null);
    }

    public static void debug(String tag, String info, Throwable th) {
        log(LogLevel.DEBUG, tag, info, th);
    }

    public static void info(String info) {
        info("AppLog", info);
    }

    public static void info(String tag, String info) {
        info(tag, info, null);
    }

    public static void info(String tag, String info,
                            Throwable th) {
        log(LogLevel.INFO, tag, info, th);
    }

    /**
     * Java picks the fixed (String, String) overload before this varargs one, so this method runs
     * only for other mixes of arguments. The array is passed on as given.
     */
    public static void info(String tag, Object... objs) {
        log(LogLevel.INFO, tag, objs);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String info,
                            Throwable th) {
        log(LogLevel.WARN, tag, info, th);
    }

    public static void warn(String tag, Object... objs) {
        log(LogLevel.WARN, tag, objs);
    }

    public static void error(
            String info) {
        error("AppLog", info);
    }

    public static void error(String tag, String info) {
        error(tag, info, null);
    }

    public static void error(
                             String info, Throwable th) {
        error("AppLog", info, th);
    }

    public static void error(String tag, String info,
                             Throwable th) {
        log(LogLevel.ERROR, tag, info, th);
    }

    public static void errorMessage(String tag, String info) {
        error(tag, info);
    }

    public static void exception(String tag, Throwable th) {
        // String.valueOf turns a null th into "null", so the message itself is never null.
        error(tag, String.valueOf(th), th);
    }

    /**
     * A milestone is logged at MONITOR level, the same as monitor.
     */
    public static void milestone(String tag, String info) {
        monitor(tag, info);
    }

    public static void monitor(String info) {
        monitor("AppLog", info);
    }

    public static void monitor(String tag, String info) {
        monitor(tag, info, null);
    }

    public static void monitor(String tag, String info,
                               Throwable th) {
        log(LogLevel.MONITOR, tag, info, th);

    }

    public static void monitor(String tag, Object... objs) {
        log(LogLevel.MONITOR, tag, objs);
    }

    /**
     * Loggers are called one after another on the caller's thread. An exception thrown by one
     * stops the loggers after it.
     */
    private static void log(LogLevel logLevel, String tag, Object... objs) {
        if (loggers != null) {
            for (Logger3 logger : loggers.values()) {
                logger.log(logLevel, tag, objs);
            }
        }
    }


    public static void addLoggerFactories(LoggerFactory... logFactories) {
        // A null or empty array throws. Null entries inside the array are skipped.
        if (logFactories == null || logFactories.length == 0) {
            throw new IllegalArgumentException("logFactories == null || logFactories.length == 0");
        }

        for (LoggerFactory factory : logFactories) {
            if (factory != null) {
                // Two factories of the same class share a key, so only the later one's logger is
                // kept.
                String uniqueKey = factory.getClass().getName();
                loggers.put(uniqueKey, factory.createLogger());
            }
        }
    }
}
