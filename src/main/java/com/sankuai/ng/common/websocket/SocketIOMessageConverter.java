/*
 * Turns a raw socket payload into a Message: a String is parsed as JSON by Gson, a JSONObject is
 * copied field by field, and any other type yields null. Gson failures are logged and also yield
 * null.
 */
package com.sankuai.ng.common.websocket;

import com.google.gson.Gson;

import org.json.JSONObject;

import unnamed.Log;
import unnamed.JsonMapUtils;
import unnamed.StringUtils;

final class SocketIOMessageConverter implements IMessageConverter<Object, Message> {
  private Gson gson = new Gson();

  public SocketIOMessageConverter() {}

  @Override
  public Message convert(Object from) {
    Message message;
    if ((from instanceof String))
      try {
        String messageJson = (String)from;
        // Gson maps JSON keys onto Message's field names, so renaming a field stops that key from
        // being read; the JSON literal null returns null.
        return gson.fromJson(messageJson, Message.class);
      } catch (Throwable e) {
        Log.info("convert error :" + StringUtils.getStackTrace(e));
        return null;
      }
    if ((from instanceof JSONObject)) {
      JSONObject jsonObject = (JSONObject)from;
      // Missing keys take the org.json defaults of 0, false or an empty string, so msgType and
      // msgId are never null on this path.
      message = new Message();
      message.fromDeviceId = jsonObject.optInt("fromDeviceId");
      message.targetDeviceType = jsonObject.optInt("targetDeviceType");
      message.targetDeviceId = jsonObject.optInt("targetDeviceId");
      message.includeSelf = jsonObject.optBoolean("includeSelf");
      message.msgType = jsonObject.optString("msgType");
      message.data = jsonObject.optString("data");
      message.poiId = jsonObject.optInt("poiId");
      message.msgId = jsonObject.optString("msgId");

      JSONObject header = jsonObject.optJSONObject("header");
      // header stays null when the key is absent or its value is not a JSON object.
      if (header != null) {
        message.header = JsonMapUtils.toMap(header);
      }

      return message;
    }
    return null;
  }
}
