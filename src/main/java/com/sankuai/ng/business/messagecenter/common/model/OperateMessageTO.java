/*
 * Lombok @Getter generates getters for both fields; no setter or constructor is declared here.
 * Operation lists five kinds of change.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

import lombok.Getter;

/**
 * @Description 消息操作：推送的消息带着对它要做的操作
 */
@Keep
@Getter
public class OperateMessageTO {

    private Operation operation;

    private MessageVO message;

    public enum Operation {
        ADD,
        UPDATE,
        REMOVE,
        UPDATE_OR_ADD,
        REMOVE_FORM_TODO
    }
}
