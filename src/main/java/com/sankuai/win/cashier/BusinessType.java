/*
 * Maps integer business-type codes to named constants, each carrying a description; typeOf does
 * the reverse lookup.
 */
package com.sankuai.win.cashier;

public enum BusinessType {
    /**
     * 快餐
     */
    FAST_FOOD(1, "快餐"),
    /**
     * 正餐
     */
    DINNER(2, "正餐");

    /**
     * Linear scan over values(); any code other than 1 or 2, such as typeOf(3), returns null, so
     * callers must check.
     */
    public static BusinessType typeOf(int type) {
        for (BusinessType cashierState : BusinessType.values()) {
            if (cashierState.getType() == type) {
                return cashierState;
            }
        }

        return null;
    }

    private int type;
    private String desc;

    BusinessType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
