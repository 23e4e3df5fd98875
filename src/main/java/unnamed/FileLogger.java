/*
 * Sends records that have at least one argument and a level above DEBUG to the shared writer held
 * by LogFileManager.
 */
package unnamed;

import com.sankuai.ng.common.log.LogLevel;

public class FileLogger implements Logger3 {


    @Override
    public void log(LogLevel level, String tag, Object... args) {
        if (args == null || args.length == 0) {
            return;
        }

        // A level passes only if its code is greater than DEBUG's, so DEBUG itself is dropped.
        if (!isLoggable(level)) {
            return;
        }
        // Throws IllegalStateException if LogFileManager.init has not run yet.
        LogFileManager.log(level, tag, args);
    }

    public boolean isLoggable(LogLevel logLevel) {
        return logLevel.getCode() > LogLevel.DEBUG.getCode();
    }

}
