/*
 * Data object for one websocket message, filled from JSON by SocketIOMessageConverter, with an
 * optional transport acknowledgement attached by the receiving listener. Gson maps JSON keys to
 * these field names, so the names must keep matching the keys.
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.annotation.Keep;

import java.util.Map;

import io.socket.client.Ack;

/**
 * @ClassName Message
 * @Description 消息体 此处部分字段命名需要使用字母小写
 */
@Keep
public class Message {
    public int targetDeviceType;//目的设备类型
    public int targetDeviceId;//目的设备ID
    public boolean includeSelf;//是否广播给自己同类型的设备
    public int fromDeviceId;//来源设备ID
    public String msgType;//消息类型识别
    public String data;//消息data
    public Map<String, Object> header;//消息头
    public int poiId;//门店id
    public String msgId;//消息唯一标识
    /**
     * Set through the package-private setAck, which SocketIO$2 calls after a message passes the
     * store and duplicate filters.
     */
    private Ack ack;

    void setAck(Ack ack) {
        this.ack = ack;
    }

    /**
     * Does nothing when no Ack was attached, for example on a message that never passed through
     * the listener.
     */
    public void ack(Object... args) {
        if (ack != null) {
            ack.call(args);
        }
    }

    @Override
    public String toString() {
        // The ack is left out; this string is written to the receive log.
        return "Message{" +
                "targetDeviceType=" + targetDeviceType +
                ", targetDeviceId=" + targetDeviceId +
                ", includeSelf=" + includeSelf +
                ", fromDeviceId=" + fromDeviceId +
                ", msgType='" + msgType + '\'' +
                ", data='" + data + '\'' +
                ", header=" + header +
                ", poiId=" + poiId +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
