package com.sankuai.win.event.net;

import unnamed.Event;

/**
 *  api调用时，如果发现当前未联网
 */
public class NotConnectedNetWorkEvent implements Event {

}
