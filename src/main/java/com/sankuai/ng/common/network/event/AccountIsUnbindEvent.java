/*
 * Stateless marker Event; receivers act on its type alone.
 */
package com.sankuai.ng.common.network.event;

import unnamed.Event;

public class AccountIsUnbindEvent implements Event {

}
