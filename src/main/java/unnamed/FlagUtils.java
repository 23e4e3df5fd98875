package unnamed;

/** GL debug switches: system property jogl.debug, or jogl.debug.NAME for one of them. */
public final class FlagUtils {
    public static boolean isEnabled(String name) {
        return Boolean.getBoolean("jogl.debug") || Boolean.getBoolean("jogl.debug." + name);
    }
}
