/*
 * Reports whether ANSI color output is off by reading a JVM system property each time it is
 * called, so the answer can change between calls.
 */
package unnamed;

import com.sankuai.win.log.Ansi;

import java.util.concurrent.Callable;

/**
 * 惰性计算，是否需要设置字体颜色到日志中
 */
public final class AnsiDisabledCallable implements Callable {

    public Boolean isAnsiDisabled() {
        // Boolean.getBoolean is true only when the named property exists and equals "true"
        // ignoring case, so an unset property counts as disabled.
        return !Boolean.getBoolean(Ansi.KEY_ANSI_ENABLED);
    }

    @Override
    public Object call() {
        return isAnsiDisabled();
    }
}
