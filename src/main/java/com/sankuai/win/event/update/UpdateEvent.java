/*
 * Carries a version name in a public final field; Lombok @Data adds getVersionName, equals,
 * hashCode and toString.
 */
package com.sankuai.win.event.update;

import com.sankuai.win.event.BaseRxEvent;

import lombok.Data;

/**
 * 应用更新的事件
 */
@Data
public class UpdateEvent extends BaseRxEvent {

    private static final String TAG = "UpdateEvent";

    public final String versionName;

    public UpdateEvent(String versionName){
        this.versionName = versionName;
    }
}
