package unnamed;

/** Window debug switches: system property newt.debug, or newt.debug.NAME for one of them. */
public final class DebugFlags {
    public static boolean isEnabled(String name) {
        return Boolean.getBoolean("newt.debug") || Boolean.getBoolean("newt.debug." + name);
    }
}
