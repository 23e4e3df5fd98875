package com.sankuai.win.log;

/**
 * ANSI colours in log output.
 */
public final class Ansi {
    /** System property that turns colours on ("true"). */
    public static final String KEY_ANSI_ENABLED = "win.log.ansi";

    /** Colours are only of use on a terminal. */
    public static boolean isSupported() {
        return System.console() != null;
    }
}
