/*
 * Marker event type with no fields, usable wherever an Event is expected.
 */
package com.sankuai.win.browser;

import unnamed.Event;

public class BrowserInitSuccess implements Event {
}
