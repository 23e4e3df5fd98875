/*
 * Requests that a table be cleared, optionally as part of a union order, with that order's id and
 * version.
 */
package com.sankuai.win.event.table;

import unnamed.Event;

/**
 * ClearTableEvent
 */
public class ClearTableEvent implements Event {

    private final long tableId;

    private boolean union;
    private String unionOrderId;

    /**
     * This is a boxed Integer that stays null after the one-argument constructor, so unboxing it
     * without a check throws NullPointerException.
     */
    private Integer orderVersion;

    /**
     * Here union stays false and unionOrderId stays null.
     */
    public ClearTableEvent(long tableId) {
        this.tableId = tableId;
    }

    public ClearTableEvent(long tableId, boolean union, String unionOrderId, Integer orderVersion) {
        this.tableId = tableId;
        this.union = union;
        this.unionOrderId = unionOrderId;
        this.orderVersion = orderVersion;
    }

    public long getTableId() {
        return tableId;
    }

    public boolean isUnion() {
        return union;
    }

    public String getUnionOrderId() {
        return unionOrderId;
    }

    public Integer getOrderVersion() {
        return orderVersion;
    }

}
