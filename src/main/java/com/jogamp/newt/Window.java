/*
 * Joins the base window and window-closing-protocol contracts and adds three debug switches, each
 * read once from DebugFlags.
 */
package com.jogamp.newt;

import javax.media.nativewindow.WindowClosingProtocol;

import unnamed.WindowBase;
import unnamed.DebugFlags;

public interface Window extends WindowBase, WindowClosingProtocol {

    public static final boolean DEBUG_MOUSE_EVENT = DebugFlags.isEnabled("Window.MouseEvent");

    public static final boolean DEBUG_KEY_EVENT = DebugFlags.isEnabled("Window.KeyEvent");

    public static final boolean DEBUG = DebugFlags.isEnabled("Window");
}
