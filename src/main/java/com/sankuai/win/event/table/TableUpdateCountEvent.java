/*
 * Pairs an updated table with an order id, both final and set once; either may be null, since the
 * constructor does not check them.
 */
package com.sankuai.win.event.table;

import unnamed.Event;
import unnamed.TableDTO;

/**
 * 餐桌更新事件
 */
public class TableUpdateCountEvent implements Event {

    private final TableDTO tableDTO;
    private final String orderId;

    public TableUpdateCountEvent(TableDTO tableDTO, String orderId) {
        this.tableDTO = tableDTO;
        this.orderId = orderId;
    }

    public TableDTO getTableDTO() {
        return tableDTO;
    }

    public String getOrderId() {
        return orderId;
    }
}
