/*
 * Collects HTTP log text in a per-thread buffer and writes it as one log entry: begin starts a new
 * buffer, append and appendAll add lines, flush logs the text and resets.
 */
package unnamed;

/**
 * HTTP日志记录
 */
public final class HttpLogger {
    private static ThreadLocal<StringBuilder> buffers;

    private static boolean debug = false;

    static {
        buffers = new StringBuilderThreadLocal();
    }

    /**
     * 是否为调试模式
     *
     * @return
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * 设置调试模式，默认为false
     *
     * @param debug
     */
    public static void setDebug(boolean debug) {
        HttpLogger.debug = debug;
    }

    public static void append(String log) {
        if (StringUtils.isEmpty(log)) {
            return;
        }

        // Each piece is preceded by a newline, so appending a then b stores a line break, a, a
        // line break, b, and the flushed text starts with a line break.
        buffers.get().append("\n");
        buffers.get().append(log);
    }

    public static void appendAll(Object... args) {
        if (null == args || 0 == args.length) {
            return;
        }

        // One newline, then every argument concatenated: appendAll with code= and 200 adds a
        // single line reading code=200.
        buffers.get().append("\n");
        for (int i = 0; i < args.length; i++) {
            buffers.get().append(args[i]);
        }
    }

    public static void begin() {
        buffers.set(new StringBuilder(1024));
    }

    public static void flush() {
        if (!StringUtils.isEmpty(buffers.get().toString())) {
            Log.info("HTTP|HttpLogPrinter", buffers.get().toString());
        }
        buffers.set(new StringBuilder());
    }
}
