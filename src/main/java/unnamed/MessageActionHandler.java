package unnamed;

import com.sankuai.ng.business.messagecenter.common.MessageCenterEvent;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;

import java.util.concurrent.TimeUnit;

import org.apache.http.util.TextUtils;

class MessageActionHandler implements ActionCallback {

    final MessageCenterManager manager;

    MessageActionHandler(MessageCenterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAction(MessageVO message, UserActionVO.UserActionEnum action, boolean addTodo) {
        // This also clears the manager's current message when the ids match, which lets the later
        // showNextMessage call pop the queue.
        manager.cancelScheduledClose(message.getId()); //取消自动关闭
        boolean remove = manager.messageWindowHelper.onRemove(message.getId());
        // A titled message whose window could not be removed is taken as already handled. Untitled
        // messages never got a window, so they carry on.
        if (!remove && !TextUtils.isEmpty(message.getTitle())) {
            Log.debug("MessageCenterManager", "没有移除成功，可能是这条消息已经被手动处理:" + message.getId());
            return;
        }
        if(action != null) {
            MessageCenterEvent centerEvent = new MessageCenterEvent(false, message, action);
            Log.info("MessageCenterManager", "消息中心发出事件：" + JsonUtils.toJson(centerEvent));
            manager.uiExecutor.dispatchEvent(centerEvent); //通知消息中心监听者用户操作信息
        }
        if(addTodo && !StringUtils3.isEmpty(message.getTitle())) {
            TodoMessageManager.getInstance().add(message); //记录到todo列表中
        }
        // The queue only advances after this delay, giving the removed window time before the next
        // one appears.
        ExecutorFactory.createSingleThread().schedule(new ShowNextTask(this), 400, TimeUnit.MILLISECONDS);
    }

}
