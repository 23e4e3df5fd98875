package com.sankuai.ng.business.messagecenter.common.model;

/**
 * Reordering constants changes ordinal() and compareTo results.
 */
public enum UserActionVO$UserActionEnum{
        // 手动关闭
        CLOSE,
        // 自动关闭
        AUTO_CLOSE,
        // 点击正文
        BODY,
        // 点击按钮1
        FIRST,
        // 点击按钮2
        SECOND;
    }
