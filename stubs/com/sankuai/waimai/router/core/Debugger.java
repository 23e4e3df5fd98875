// Stand-in for the maker's router library: debug switches and the logger the router writes to.
package com.sankuai.waimai.router.core;

import com.sankuai.waimai.router.components.DefaultLogger;

public final class Debugger {
    private static boolean enableDebug;
    private static boolean enableLog;
    private static DefaultLogger logger = new DefaultLogger();

    private Debugger() {
    }

    public static void setEnableDebug(boolean enable) {
        enableDebug = enable;
    }

    public static boolean isEnableDebug() {
        return enableDebug;
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void setLogger(DefaultLogger l) {
        logger = l;
    }

    public static void i(String msg) {
        if (enableLog && logger != null) {
            logger.i(msg);
        }
    }

    public static void e(String msg) {
        if (logger != null) {
            logger.e(msg);
        }
    }
}
