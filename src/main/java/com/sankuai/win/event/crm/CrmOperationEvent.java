/*
 * Carries a CRM outcome as an eventType code, one of the five constants below, plus optional card,
 * order version and login page values. Lombok @Data adds getters and setters, so every field can
 * still change after construction.
 */
package com.sankuai.win.event.crm;

import lombok.Data;
import unnamed.Event;

/**
 * CrmOperationEvent
 * <p>
 */
@Data
public class CrmOperationEvent implements Event {

    // crm验证取消
    public static final int CRM_VERIFY_CANCEL= 1;

    // crm验证完成
    public static final int CRM_VERIFY_SUCCESS = 2;

    // crm完成登录
    public static final int CRM_ON_LOGIN= 3;

    // crm完成登出
    public static final int CRM_ON_LOGOUT = 4;

    // crm完成充值
    public static final int CRM_CHARGE_SUCCESS = 5;

    private int eventType;

    private long cardId;

    private long orderVersion;

    private int loginGotoPage;

    /**
     * Only the type is set, so cardId, orderVersion and loginGotoPage stay 0.
     */
    public CrmOperationEvent(int eventType) {
        this.eventType = eventType;
    }

    public CrmOperationEvent(int eventType, long cardId, long version) {
        this.eventType = eventType;
        this.cardId = cardId;
        this.orderVersion = version;
    }

    /**
     * The int version is widened to long when it is stored in orderVersion.
     */
    public CrmOperationEvent(int eventType, long cardId, int version, int loginGotoPage) {
        this.eventType = eventType;
        this.cardId = cardId;
        this.orderVersion = version;
        this.loginGotoPage = loginGotoPage;
    }
}
