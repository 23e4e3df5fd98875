/*
 * Lists the message category tabs, each with a numeric code from 0 to 2 and a display name, with
 * ALL first.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

/**
 * @Description 消息类型分类标签枚举类
 */
@Keep
public enum  MessageCatalogEnum {

    ALL(0,"全部待办"),
    ORDER(1,"接单"),
    SYSTEM(2,"系统");

    /**
     * 消息分类标签id
     */
    int catalogCode;
    /**
     * 消息种类名称
     */
    String catalogName;

    MessageCatalogEnum(int catalogCode, String catalogName) {
        this.catalogCode = catalogCode;
        this.catalogName = catalogName;
    }

    public int getCatalogCode() {
        return catalogCode;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
