package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.annotation.Keep;

import unnamed.JsonException;
import unnamed.JsonObject;

/**
 * @ClassName AckMessage
 * @Description ack消息数据结构
 */
@Keep
public class AckMessage {
    public String msgId;
    public String data;

    public AckMessage() {
    }

    public AckMessage(String msgId, String data) {
        this.msgId = msgId;
        this.data = data;
    }

    /**
     * A JsonException from put is swallowed, so the returned object can lack fields. A null data
     * is passed in as-is.
     */
    public JsonObject toJSONObject() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("msgId", (Object) msgId);
            jsonObject.put("data", (Object) data);
        } catch (JsonException ignore) {
        }
        return jsonObject;
    }
}
