// Stand-in for the maker's config SDK operation-comment kinds, each with its numeric type.
package com.sankuai.ng.config.sdk.business;

public enum OperationCommentsType {
    OPERATION_COMMENT_CHARGEBACK(1),
    OPERATION_COMMENT_ORDER(2),
    OPERATION_COMMENT_CANCEL_ORDER(3),
    OPERATION_COMMENT_REFUND_DISHES(4),
    OPERATION_COMMENT_DISCOUNT(5),
    OPERATION_COMMENT_DISHES_OPERATION(6),
    OPERATION_COMMENT_ANTI_SETTLEMENT(7),
    OPERATION_COMMENT_EXCHANGE_DISHES(8),
    OPERATION_COMMENT_PRESENT_DISHES(9),
    OPERATION_COMMENT_FOR_FREE(10),
    OPERATION_COMMENT_TABLE(11),
    OPERATION_COMMENT_CANCEL_SERVICE_FEE(12);

    private final int type;

    OperationCommentsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
