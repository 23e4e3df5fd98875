/*
 * Immutable event carrying an exit reason and whether to restart; only the restart flag has a
 * getter, and toString shows both fields.
 */
package com.sankuai.win;

import unnamed.Event;

/**
 * 程序退出事件
 */
public class ExitEvent implements Event {
    private final String reason;
    private final boolean restart;

    public ExitEvent(String reason, boolean restart) {
        this.reason = reason;
        this.restart = restart;
    }

    public boolean isRestart() {
        return restart;
    }

    @Override
    public String toString() {
        return "ExitEvent{reason='" + reason + "', restart=" + restart + "}";
    }
}
