package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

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
     * A JSONException from put is swallowed, so the returned object can lack fields. A null data
     * is passed in as-is.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msgId", (Object) msgId);
            jsonObject.put("data", (Object) data);
        } catch (JSONException ignore) {
        }
        return jsonObject;
    }
}
