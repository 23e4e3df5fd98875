/*
 * Holds one process-wide LogFileWriter in a static field. init replaces the writer, and log
 * forwards to it, throwing IllegalStateException until init has run.
 */
package unnamed;

import com.sankuai.ng.common.log.LogLevel;

/**
 * 管理器
 * 业务模块调用 log 时，直接调用
 */
public final class LogFileManager {

    private static LogFileWriter writer;

    public static void init(String logDir, String business, long logTotalSize, String encryptKey, boolean encryptEnable) {
        // Each call builds a new writer with its own executor and overwrites the previous
        // reference.
        writer = new LogFileWriter(logDir, business, logTotalSize, encryptKey, encryptEnable);
    }

    public static void log(LogLevel level, String tag, Object... objs) {
        if (writer == null) {
            throw new IllegalStateException("please call init firstly");
        }
        writer.log(level, tag, objs);
    }
}
