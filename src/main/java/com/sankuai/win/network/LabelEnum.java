/*
 * Maps each kind of operation comment to three values: the int type read from the matching
 * OperationCommentsType when the class loads, a code string equal to the constant's own name, and
 * a Chinese display label. Two static lookups scan values() in declaration order, one by type and
 * one by code, and return null when nothing matches. The public setters change fields of the
 * single shared constant, so any change is seen by every later lookup and by every holder of that
 * constant.
 */
package com.sankuai.win.network;

import com.sankuai.ng.config.sdk.business.OperationCommentsType;

public enum LabelEnum {

    /**
     * OPERATION_COMMENT_CHARGEBACK
     */
    OPERATION_COMMENT_CHARGEBACK(OperationCommentsType.OPERATION_COMMENT_CHARGEBACK.getType(),"OPERATION_COMMENT_CHARGEBACK",
            "退单原因"),
    /**
     * OPERATION_COMMENT_ORDER
     */
    OPERATION_COMMENT_ORDER(OperationCommentsType.OPERATION_COMMENT_ORDER.getType(),"OPERATION_COMMENT_ORDER",
            "整单备注"),
    /**
     * OPERATION_COMMENT_CANCEL_ORDER
     */
    OPERATION_COMMENT_CANCEL_ORDER(OperationCommentsType.OPERATION_COMMENT_CANCEL_ORDER.getType(),"OPERATION_COMMENT_CANCEL_ORDER",
            "撤单原因"),
    /**
     * OPERATION_COMMENT_REFUND_DISHES
     */
    OPERATION_COMMENT_REFUND_DISHES(OperationCommentsType.OPERATION_COMMENT_REFUND_DISHES.getType(),"OPERATION_COMMENT_REFUND_DISHES",
            "退菜原因"),
    /**
     * OPERATION_COMMENT_DISCOUNT
     */
    OPERATION_COMMENT_DISCOUNT(OperationCommentsType.OPERATION_COMMENT_DISCOUNT.getType(),"OPERATION_COMMENT_DISCOUNT",
            "打折原因"),
    /**
     * OPERATION_COMMENT_DISHES_OPERATION
     */
    OPERATION_COMMENT_DISHES_OPERATION(OperationCommentsType.OPERATION_COMMENT_DISHES_OPERATION.getType(),"OPERATION_COMMENT_DISHES_OPERATION",
            "菜品备注"),
    /**
     * OPERATION_COMMENT_ANTI_SETTLEMENT
     */
    OPERATION_COMMENT_ANTI_SETTLEMENT(OperationCommentsType.OPERATION_COMMENT_ANTI_SETTLEMENT.getType(),"OPERATION_COMMENT_ANTI_SETTLEMENT",
            "反结账原因"),
    /**
     * OPERATION_COMMENT_EXCHANGE_DISHES
     */
    OPERATION_COMMENT_EXCHANGE_DISHES(OperationCommentsType.OPERATION_COMMENT_EXCHANGE_DISHES.getType(),"OPERATION_COMMENT_EXCHANGE_DISHES",
            "转菜原因"),
    /**
     * OPERATION_COMMENT_PRESENT_DISHES
     */
    OPERATION_COMMENT_PRESENT_DISHES(OperationCommentsType.OPERATION_COMMENT_PRESENT_DISHES.getType(),"OPERATION_COMMENT_PRESENT_DISHES",
            "赠菜原因"),
    /**
     * OPERATION_COMMENT_FOR_FREE
     */
    OPERATION_COMMENT_FOR_FREE(OperationCommentsType.OPERATION_COMMENT_FOR_FREE.getType(),"OPERATION_COMMENT_FOR_FREE",
            "免单原因"),
    /**
     * OPERATION_COMMENT_TABLE
     */
    OPERATION_COMMENT_TABLE(OperationCommentsType.OPERATION_COMMENT_TABLE.getType(),"OPERATION_COMMENT_TABLE",
            "桌台备注"),
    /**
     * OPERATION_COMMENT_CANCEL_SERVICE_FEE
     */
    OPERATION_COMMENT_CANCEL_SERVICE_FEE(OperationCommentsType.OPERATION_COMMENT_CANCEL_SERVICE_FEE.getType(),"OPERATION_COMMENT_CANCEL_SERVICE_FEE",
            "取消服务费原因");

    /**
     * Compared by getBusinessSettingByType; its value comes from OperationCommentsType, not from
     * this enum.
     */
    private int type;
    private String code;
    private String desc;


    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing it changes which type getBusinessSettingByType maps to this constant, for all
     * callers.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public void setCode(String dynamicTypeStr) {
        this.code = dynamicTypeStr;
    }

    private LabelEnum(int type, String code, String desc) {
        this.type = type;
        this.code = code;
        this.desc = desc;
    }

    /**
     * Linear scan that returns the first constant whose type equals the argument, so if two
     * constants ever hold the same type, the earlier one in declaration order wins; an unknown
     * type gives null.
     */
    public static LabelEnum getBusinessSettingByType(int type) {
        LabelEnum[] ary = LabelEnum.values();
        for (LabelEnum ele : ary) {
            if (type == ele.getType()) {
                return ele;
            }
        }
        return null;
    }

    public static LabelEnum getBusinessSettingByCode(String code) {
        LabelEnum[] ary = LabelEnum.values();
        for (LabelEnum ele : ary) {
            // The == branch lets a null argument match a constant whose code is null; as declared
            // every code is non-null, so null returns null. Otherwise equals is exact and
            // case-sensitive: "OPERATION_COMMENT_ORDER" finds that constant, and
            // "operation_comment_order" gives null.
            if (code == ele.getCode() || (code != null && code.equals(ele.getCode()))) {
                return ele;
            }
        }
        return null;
    }
}
