/*
 * Marker Event with no state; its type alone carries the signal.
 */
package com.sankuai.ng.common.network.event;

import unnamed.Event;

public class AccountIsKickEvent implements Event{

}
