/*
 * Cashier states keyed by integer code (1 ordering, 2 checkout, 3 member verification), each with
 * a description; codeOf resolves a code back to its constant.
 */
package com.sankuai.win.cashier;

/**
 * 收银的状态
 */
public enum CashierState {

    /**
     * 点菜
     */
    STATE_GOODS(1, "点菜"),

    /**
     * 结账
     */
    STATE_CHECKOUT(2, "结账"),

    /**
     * 会员核销
     */
    STATE_VIP(3, "会员核销"),
    ;

    /**
     * Linear scan over values(); codes outside 1 to 3 return null, so callers must handle a
     * missing state.
     */
    public static CashierState codeOf(int code) {
        for (CashierState cashierState : CashierState.values()) {
            if (cashierState.getCode() == code) {
                return cashierState;
            }
        }

        return null;
    }

    private int code;
    private String desc;

    CashierState(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
