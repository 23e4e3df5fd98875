/*
 * Turns each incoming SocketEvent into a Message and dispatches it to the handlers registered for
 * its msgType and to those registered under "ALL". Events that carry an exception, fail
 * conversion, belong to another store or repeat a pending msgId are dropped. A message is
 * acknowledged to the server and removed from the pending map only if at least one handler ran.
 */
package com.sankuai.ng.common.websocket;

import java.util.List;

import okhttp3.HttpUrl;

import unnamed.Log;
import unnamed.StringUtils;
import unnamed.MessageHandler;
import unnamed.SocketEvent;

class SocketIO$2 implements MessageHandler {
    SocketIO socketIO;

    SocketIO$2(SocketIO socketIO) {
        this.socketIO = socketIO;
    }

    @Override
    public void onMessage(SocketEvent socketMessage) {
        if (socketMessage.getException() != null) {
            Log.error("SocketIO", "receive exception :" + StringUtils.getStackTrace(socketMessage.getException()));
            return;
        }
        Message message = socketIO.converter.convert(socketMessage.getData());
        if (message == null) {
            return;
        }
        // The store id is read back from the poiId query parameter of the connection URL; if the
        // URL has no poiId, no store filtering happens.
        HttpUrl httpUrl = HttpUrl.parse(socketIO.url);
        if (httpUrl != null) {
            String poiId = httpUrl.queryParameter("poiId");
            if (!StringUtils.isEmpty(poiId) && !poiId.equals(String.valueOf(message.poiId))) {
                return;
            }
        }
        // receivedMessages holds messages seen but not yet handled. A message with no handler
        // stays in the map, so every later copy with the same msgId is dropped here.
        if (socketIO.receivedMessages.containsKey(message.msgId)) {
            return;
        }
        Log.info("SocketIO", "socket receive message : " + message.toString());
        socketIO.receivedMessages.put(message.msgId, message);
        // Attaching the ack lets handlers reply through Message.ack as well.
        message.setAck(socketMessage.getAck());
        boolean handle = false;
        // Handlers run while the handlers lock is held, so an addMessageHandler call from another
        // thread waits until dispatch finishes.
        synchronized (socketIO.handlers) {
            List<IMessageHandler> messageTypeHandlerList = socketIO.handlers.get(message.msgType);
            if (messageTypeHandlerList != null) {
                for (IMessageHandler messageHandler : messageTypeHandlerList) {
                    messageHandler.onMessage(message);
                    handle = true;
                }
            }

            // 订阅了全部消息类型的处理器
            List<IMessageHandler> messageHandlers = socketIO.handlers.get("ALL");
            if (messageHandlers != null) {
                for (IMessageHandler messageHandler : messageHandlers) {
                    messageHandler.onMessage(message);
                    handle = true;
                }
            }

            if (handle) {
                // The acknowledgement carries only the msgId, with data left null.
                socketMessage.acknowledge(new AckMessage(message.msgId, null).toJSONObject());
                socketIO.receivedMessages.remove(message.msgId);
            }
        }
    }
}
