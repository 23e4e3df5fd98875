/*
 * Marker event with no fields, so its type alone is the signal.
 */
package com.sankuai.win.titlebarView.event;

import unnamed.Event;

public class TitleViewEvent implements Event {

}
