/*
 * Carries the new auxiliary POS name, stored at construction and exposed only through getName; the
 * constructor does not reject null.
 */
package com.sankuai.win.event.settings;

import com.sankuai.win.event.BaseRxEvent;

/**
 * 辅助POS名称变更事件
 *
 */

public class AuxiliaryPOSNameChangeEvent extends BaseRxEvent {

    private String name;

    public AuxiliaryPOSNameChangeEvent(String name) {
        super();
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
