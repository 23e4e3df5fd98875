/*
 * Carries which hot key was pressed, in a public final field set once at construction.
 */
package com.sankuai.win.event;

import com.sankuai.win.hotkey.HotKeyEnum;

import unnamed.Event;

/**
 * 热键发生的事件
 *
 */
public class HotKeyEvent implements Event {

    public final HotKeyEnum mHotKey;

    public HotKeyEvent(HotKeyEnum mHotKey) {
        this.mHotKey = mHotKey;
    }
}
