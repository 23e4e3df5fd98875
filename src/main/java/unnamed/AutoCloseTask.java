/*
 * Fires when a shown message's display time ends and hands the close on to the UI executor.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

class AutoCloseTask implements Runnable {
    final MessageCenterManager manager;
    AutoCloseTask(MessageCenterManager manager){
        this.manager = manager;
    }
    @Override
    public void run() {
        // With nothing shown there is nothing to close, so the queue simply advances.
        if (manager.currentMessage == null) {
            //没有正在显示的消息，展示下一条
            manager.showNextMessage();
            return;
        }
        Log.debug("MessageCenterManager", "定时自动移除弹窗：" + manager.currentMessage.getId());
        // Captured now because currentMessage may change before the UI task runs.
        MessageVO showMessage = manager.currentMessage;
        manager.uiExecutor.post(new AutoCloseMessageTask(this,showMessage));
    }
}
