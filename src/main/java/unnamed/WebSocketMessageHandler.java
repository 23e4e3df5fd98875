/*
 * Receives every socket message and parses its data as JSON into an OperateMessageTO. It then
 * routes the carried message to the manager according to the operation. Blank payloads, null parse
 * results and payloads without a message are only logged, and nothing is sent back over the
 * socket.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.OperateMessageTO;
import com.sankuai.ng.common.websocket.IMessageHandler;
import com.sankuai.ng.common.websocket.Message;

import org.apache.http.util.TextUtils;

class WebSocketMessageHandler implements IMessageHandler {
    final MessageCenterManager manager;

        WebSocketMessageHandler(MessageCenterManager messageCenterManager){
            this.manager = messageCenterManager;
        }
        @Override
        public void onMessage(Message message) {
            Log.info("MessageCenterManager", "消息中心收到LS的消息：" + JsonUtils.toJson(message));
            // Null messages and blank data both fall through to the warning at the end.
            if(message != null && !TextUtils.isBlank(message.data)) {
                OperateMessageTO operateMessageTO = JsonUtils.fromJson(message.data, OperateMessageTO.class);
                // A null parse result and a payload missing its message are treated the same way.
                if(operateMessageTO == null || operateMessageTO.getMessage() == null){
                    Log.warn("MessageCenterManager", "从长链收到的消息格式错误:"+message.data);
                }else {
                    // Operations are compared by identity. Any other value, including null, is
                    // ignored without a log entry.
                    if(operateMessageTO.getOperation() == OperateMessageTO.Operation.ADD){
                        manager.addMessage(operateMessageTO.getMessage());
                    }else if(operateMessageTO.getOperation() == OperateMessageTO.Operation.UPDATE){
                        manager.updateMessage(operateMessageTO.getMessage());
                    }else if(operateMessageTO.getOperation() == OperateMessageTO.Operation.REMOVE){
                        // Removal needs only the id; the rest of the carried message is not used.
                        manager.removeMessage(operateMessageTO.getMessage().getId());
                    }else if(operateMessageTO.getOperation() == OperateMessageTO.Operation.UPDATE_OR_ADD){
                        // Takes the update path first and falls back to adding when nothing was
                        // updated.
                        manager.updateOrAddMessage(operateMessageTO.getMessage());
                    }else if(operateMessageTO.getOperation() == OperateMessageTO.Operation.REMOVE_FORM_TODO){
                        manager.isInTodo(operateMessageTO.getMessage().getId());
                    }
                }
            }else {
                Log.warn("MessageCenterManager", "从长链收到的消息为空");
            }
        }

    }
