/*
 * Maps each hot-key action to a numeric code, a short name and a description, and finds an action
 * by its code. Several constants carry an empty name and description, so callers that display
 * these values can get empty strings.
 */
package com.sankuai.win.hotkey;

public enum HotKeyEnum {
    COMMON_ENTER(10, "enter", "confirm/selected"),
    COMMON_ESCAPE(20, "esc", "cancel/exit"),
    COMMON_TAB(30, "tab", "tab/switch"),
    OPEN_MONEYBOX(40, "moneybox", ""),
    HOT_KEY_DESC(50, "hot_key_desc", ""),
    DINNER_ENTER(1010, "table_enter", "table_enter"),
    GOODS_SEARCH(12020, "dish_search", ""),
    ORDER_SUBMIT(1030, "order_submit", ""),
    ORDER_SUBMIT_PAY(1040, "order_submit_pay", ""),
    ORDER_CLEAR(12050, "", ""),
    GOODS_WAIT(1060, "", ""),
    GOODS_TEMP_ADD(1070, "", ""),
    FAST_FOOD_ENTER(2010, "", ""),
    FAST_FOOD_NO_SKIP(2020, "", ""),
    ORDER_MEMO(2030, "", ""),
    ORDER_SAVE(2040, "", ""),
    ORDER_LOAD(2050, "", ""),
    PAY_TYPE_CASH(3010, "", ""),
    PAY_TYPE_CARD(3020, "", ""),
    PAY_TYPE_DISCOUNT(3030, "", ""),
    PAY_TYPE_VIP(3040, "", ""),
    PAY_TYPE_SCAN(3050, "", ""),
    PAY_TYPE_FREE(3060, "", ""),
    GOODS_ADD(3070, "", ""),
    GOODS_URGE(3080, "", ""),
    PRINT_PRE_BILL(3090, "", ""),
    PAYED_CONFIRM(3100, "", "");

    private int mCode;
    private String mName;
    private String mDesc;

    HotKeyEnum(int code, String name, String desc) {
        this.mCode = code;
        this.mName = name;
        this.mDesc = desc;
    }

    public int getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public String getDesc() {
        return mDesc;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument, or null when none does. For example, 3050 yields PAY_TYPE_SCAN and 1050 yields
     * null. Every code in the table is distinct, so at most one constant can match.
     */
    public static HotKeyEnum matchByCode(int code) {
        HotKeyEnum[] values = HotKeyEnum.values();
        if (values == null) {
            return null;
        }
        for (HotKeyEnum v : values) {
            if (v.getCode() == code) {
                return v;
            }
        }

        return null;
    }

}
