/*
 * Holds a per-thread ANSI-enabled flag that threads created later inherit, and takes its first
 * value from Ansi.isSupported.
 */
package unnamed;

import com.sankuai.win.log.Ansi;

/**
 * 线程内ANSI是否启用
 */
public final class AnsiEnabledThreadLocal extends InheritableThreadLocal {


    protected Boolean defaultAnsiEnabled() {
        return Ansi.isSupported();
    }

    @Override
    protected Object initialValue() {
        return defaultAnsiEnabled();
    }


}
