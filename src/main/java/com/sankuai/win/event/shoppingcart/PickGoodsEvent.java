/*
 * Announces that one item was picked, identified by its spuId, with the creation time inherited
 * from BaseRxEvent.
 */
package com.sankuai.win.event.shoppingcart;

import com.sankuai.win.event.BaseRxEvent;

/**
 * 商品选择事件
 *
 */
public class PickGoodsEvent extends BaseRxEvent {

    private static final String TAG = "PickGoodsEvent";

    private final long spuId;

    public PickGoodsEvent(long spuId) {
        super();
        this.spuId = spuId;
    }

    public long getSpuId() {
        return spuId;
    }
}
