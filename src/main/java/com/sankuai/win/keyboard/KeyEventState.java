/*
 * Enumerates input modes, each with a numeric code, an inclusive minimum and maximum input length,
 * and a description. inputCheck tests a length against one mode's range.
 */
package com.sankuai.win.keyboard;

public enum KeyEventState {
    NORMAL(0, 0, 99, "默认输入"),

    DIGITAL(1, 0, 99, "输入纯数字"),

    MONEY(2, 0, 10, "输入金额"),

    DISCOUNT(3, 0, 2, "输入折扣率"),

    TABLE_NUM(4, 0, 4, "输入桌牌号"),

    SCAN_NUM(5, 16, 24, "输入付款码"),

    COUPON_NUM(6, 0, 16, "输入团购券码");


    KeyEventState(int state, int min, int limitDigit, String desc) {
        this.state = state;
        this.min = min;
        this.limitDigit = limitDigit;
        this.desc = desc;
    }

    private int state;
    private int min;
    private int limitDigit;
    private String desc;

    public int getState() {
        return state;
    }

    public int getLimitDigit() {
        return limitDigit;
    }

    /**
     * Searches all constants linearly for the code, and an unknown code such as 9 falls back to
     * NORMAL. Being an instance method it needs some constant as receiver, but the receiver does
     * not affect the result.
     */
    public KeyEventState getKeyState(int state) {
        for (KeyEventState keyEventState : KeyEventState.values()) {
            if (keyEventState.getState() == state) {
                return keyEventState;
            }
        }
        return NORMAL;
    }

    public static boolean inputCheck(KeyEventState keyEventState, int len) {
        // Both bounds are inclusive. For SCAN_NUM (16 to 24), lengths 16 and 24 pass while 15 and
        // 25 fail; for MONEY, any length from 0 to 10 passes.
        if (len < keyEventState.min || len > keyEventState.limitDigit) {
            return false;
        }
        return true;
    }

    public int getMin() {
        return min;
    }

    public String getDesc() {
        return desc;
    }
}
