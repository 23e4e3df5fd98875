/*
 * Announces a temporary item pick by category id; the implicit super call still stamps the
 * creation time.
 */
package com.sankuai.win.event.shoppingcart;

import com.sankuai.win.event.BaseRxEvent;

/**
 * PickTempGoodsEvent
 */
public class PickTempGoodsEvent extends BaseRxEvent{

    private final long categoryId;

    public PickTempGoodsEvent(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }
}
