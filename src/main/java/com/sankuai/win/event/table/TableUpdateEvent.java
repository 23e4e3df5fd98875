/*
 * Carries one updated table, held in a final field set at construction and read through
 * getTableDTO.
 */
package com.sankuai.win.event.table;

import unnamed.Event;
import unnamed.TableDTO;

/**
 * 餐桌更新事件
 */
public class TableUpdateEvent implements Event {

    private final TableDTO tableDTO;

    public TableUpdateEvent(TableDTO tableDTO) {
        this.tableDTO = tableDTO;
    }

    public TableDTO getTableDTO() {
        return tableDTO;
    }
}
