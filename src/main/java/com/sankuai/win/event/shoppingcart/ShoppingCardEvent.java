/*
 * Describes a shopping cart change by an int type code from the constants below and an optional
 * untyped goods payload. The type is fixed at construction, while goods can be replaced later
 * through setGoods.
 */
package com.sankuai.win.event.shoppingcart;

import com.sankuai.win.event.BaseRxEvent;

/**
 * 购物车发生变化的事件
 * 用于UI更新
 */
public class ShoppingCardEvent extends BaseRxEvent {

    /**
     * 订单选中状态变化
     */
    public static final int TYPE_SELECTED_CHANGE = 1;
    /**
     * 临时订单删除
     */
    public static final int TYPE_TEMP_ORDER_DELETED = 2;
    /**
     * 订单已下单
     */
    public static final int TYPE_ORDER_GOODS = 3;
    /**
     * 订单商品已清空
     */
    public static final int TYPE_CLEAR_GOODS = 4;
    /**
     * 购物车商品更新(商品信息变更)
     */
    public static final int TYPE_GOODS_INFO_CHANGE = 5;
    /**
     * sdk事件广播
     */
    public static final int TYPE_RECEIVE_SDK_EVENT = 6;

    /**
     * 进入批量点单模式
     */
    public static final int TYPE_BATCH_EVENT = 7;
    /**
     * 取消批量点单模式
     */
    public static final int TYPE_CANCEL_BATCH_EVENT = 8;
    /**
     * 快餐界面订单列表订单数量改变事件无需重新计算总价格，此标识代表已更新
     */
    public static final int TYPE_SNACK_ORDER_NUM_CHANGE = 9;

    public static final int TYPE_SWITCH_CASHIER_STATE = 10;

    /**
     * 批量点菜模式已更新
     */
    public static final int TYPE_BATCH_MODE_CHANGE = 11;

    /**
     * 未支付订单中转菜品成功
     */
    public static final int TYPE_TRANSFER_GOODS = 12;

    /**
     * 选择会员成功
     */
    public static final int TYPE_VIP_CHANGE = 13;

    /**
     * Holds one of the TYPE_ codes, but nothing validates it, so any int is accepted.
     */
    private final int type;
    /**
     * This untyped payload is null after the single-argument constructor, so readers must cast it
     * and check it for null.
     */
    private Object goods;

    /**
     * Groups codes 7, 8, 9, 11 and 12 as the default set of types to skip; adding or removing a
     * code here changes the result for every reader of this array.
     */
    public static final int[] DEFAULT_SKIP_TYPES = new int[]{TYPE_BATCH_EVENT,//跳过批量点单模式
            TYPE_CANCEL_BATCH_EVENT,//跳过取消批量点单模式
            TYPE_SNACK_ORDER_NUM_CHANGE,//订单数量修改时无需重新计算总价
            TYPE_BATCH_MODE_CHANGE,
            TYPE_TRANSFER_GOODS};

    public ShoppingCardEvent(int type) {
        this.type = type;
    }

    public ShoppingCardEvent(int type, Object goods) {
        this.type = type;
        this.goods = goods;
    }

    public int getType() {
        return type;
    }

    public Object getGoods() {
        return goods;
    }

    public void setGoods(Object goods) {
        this.goods = goods;
    }
}
