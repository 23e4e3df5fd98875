package unnamed;

import java.util.concurrent.TimeUnit;

class RemoveMessageTask implements Runnable {
    final MessageCenterManager manager;
    final String id;
    RemoveMessageTask(MessageCenterManager manager, String id) {
        this.manager = manager;
        this.id = id;
    }

    @Override
    public void run() {
        boolean onRemove = manager.messageWindowHelper.onRemove(id); //能不能从显示的消息窗口里移除
        if (!onRemove) {
            // 如果不能从显示窗口移除消息，那么尝试从待办中移除消息
            boolean removeFromCache = TodoMessageManager.getInstance().remove(id);
            if (removeFromCache) {
                Log.info("MessageCenterManager", "从todo列表移除:" + id);
            }

        } else {
            Log.info("MessageCenterManager", "从正在显示窗口移除:" + id);
            // 移除后展示下一条消息
            ExecutorFactory.createSingleThread().schedule(new ShowNextAfterRemoveTask(this), 400, TimeUnit.MILLISECONDS);
        }
    }
}
