/*
 * Static logging facade that forwards info, warn and error calls, each with a tag and arguments,
 * to the Logger3 given to init.
 */
package com.sankuai.ng.common.time.win.timetools;

import com.sankuai.ng.common.log.LogLevel;

import unnamed.Logger3;

/**
 * @ClassName LogManager
 * @Description 日志管理类
 */
public class LogManager {
    /**
     * Shared by all callers; while it is null, every call is silently dropped, and calling init
     * again redirects all later calls.
     */
    public static Logger3 sLog = null;

    public static void init(Logger3 log) {
        sLog = log;
    }

    public static void i(String TAG, Object... args) {
        if (sLog == null) {
            return;
        }
        sLog.log(LogLevel.INFO, TAG, args);
    }

    public static void w(String TAG, Object... args) {
        if (sLog == null) {
            return;
        }
        sLog.log(LogLevel.WARN, TAG, args);
    }

    public static void e(String TAG, Object... args) {
        if (sLog == null) {
            return;
        }
        sLog.log(LogLevel.ERROR, TAG, args);
    }
}
