/*
 * Abstract event-listener base whose debug switch reads the same "Window" key.
 */
package com.jogamp.newt.event.awt;

import unnamed.DebugFlags;

public abstract class AWTAdapter implements java.util.EventListener
{
    public static final boolean DEBUG = DebugFlags.isEnabled("Window");
}
