package com.sankuai.ng.common.network.event;

import unnamed.Event;

/**
 * 本地配置不匹配的通知
 */
public class ConfigNotMatchEvent implements Event {

}
