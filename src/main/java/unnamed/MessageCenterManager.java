/*
 * Central queue for message popups. Messages are normalized by prepareMessage, kept in descending
 * priority order, and shown one at a time. showNextMessage moves the head into currentMessage,
 * posts it to the UI executor, plays its voice and schedules an AutoCloseTask. Closing runs
 * through the action handler, which clears currentMessage via cancelScheduledClose and later calls
 * showNextMessage again. The queue, currentMessage and the timer map change only inside
 * synchronized methods.
 */
package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.common.websocket.IMessageHandler;
import com.sankuai.ng.common.websocket.IWebSocket;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.http.util.TextUtils;

public class MessageCenterManager {

    /**
     * 页面的弹出控制
     */
    TodoCallback messageWindowHelper;

    EventDispatcher uiExecutor; //执行ui的回调

    /**
     * Incremented on every prepareMessage call, updates included. It only forms the middle part of
     * generated ids.
     */
    private static volatile int messageCounter = 0; //用于生成单条消息ID

    /**
     * 当前正在显示的消息
     */
    MessageVO currentMessage = null;
    /**
     * 消息缓存队列
     */
    private List<MessageVO> messageQueue = new LinkedList<>();

    /**
     * Auto-close futures keyed by message id. An entry is added when a message with a positive
     * duration is shown, and removed by cancelScheduledClose.
     */
    private Map<String, ScheduledFuture> scheduledCloseTasks = new HashMap<>();

    private VoicePlayer voicePlayer; //语音播报


    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built manager.
     */
    private static volatile MessageCenterManager instance;

    public static MessageCenterManager getInstance() {
        if(instance == null) {
            synchronized (MessageCenterManager.class) {
                if (instance == null) {
                    instance = new MessageCenterManager();
                }
            }
        }
        return instance;
    }

    /**
     * Given this manager, so handlers and tasks reach its package-private fields directly.
     */
    ActionCallback actionHandler = new MessageActionHandler(this);

    private IMessageHandler messageHandler = new WebSocketMessageHandler(this);

    /**
     * Injects the window helper, the UI executor and the voice player, and takes every message the
     * socket receives.
     */
    public synchronized void init(TodoCallback messageWindowHelper, EventDispatcher uiExecutor,
                                  VoicePlayer voicePlayer, IWebSocket webSocket) {
        this.messageWindowHelper = messageWindowHelper;
        this.uiExecutor = uiExecutor;
        this.voicePlayer = voicePlayer;
        webSocket.addMessageHandler("ALL", messageHandler);
    }

    synchronized public boolean isInTodo(String id){
        return TodoMessageManager.getInstance().remove(id);
    }
    /**
     * 添加消息，如果当前已经有消息在展示则会按优先级加入到消息队列中，等待被展示
     * @return 返回该消息的ID, 如果返回null表示消息没有添加成功
     */
    synchronized public String addMessage(MessageVO messageVO) {
        Log.info("MessageCenterManager", "add message:" + JsonUtils.toJson(messageVO));
        if(messageVO == null){
            return null;
        }

        if (messageVO.getType() == MessageTypeEnum.ONLY_VOICE
                && messageVO.getDuration() <= 0) {
            messageVO.setDuration(5 * 1000); //如果是只有声音的话，则停留5秒
        }
        // Rejects messages without a type; otherwise fills in id, time and default priority.
        if(!prepareMessage(messageVO)){
            return null;
        }

        if (containsMessage(messageVO.getId())) {
            Log.info("MessageCenterManager", "重复添加消息，忽略消息，ID：" + messageVO.getId());
            return null;
        }
        // 按消息的优先级排队（降序）
        boolean added = false;
        // Inserts before the first entry with strictly lower priority, so equal priorities keep
        // arrival order. For example, adding 9 to [10, 9, 8] gives [10, 9, new 9, 8].
        for (int i = 0; i < messageQueue.size(); i++) {
            if (messageQueue.get(i).getPriority() < messageVO.getPriority()) {
                messageQueue.add(i, messageVO);
                Log.info("MessageCenterManager", "添加高优先级消息：" + messageVO.toString());
                added = true;
                break;
            }
        }
        if (!added) {
            messageQueue.add(messageVO); //最低优先级
        }

        // 从队列里弹出消息（注意：这里可能会将刚刚添加的消息弹出从而立刻展示）
        showNextMessage(); //这里会触发消息的真正显示，在这个方法里面必须满足显示条件才会真正展示

        // The id is returned even when the message was only queued and not yet shown.
        return messageVO.getId();
    }

    /**
     * 是否包含了这条消息
     */
    public boolean containsMessage(String messageId) {
        // Not synchronized itself; addMessage calls it while holding the lock.
        if (messageId == null) {
            return false;
        }
        for (int i = 0; i < messageQueue.size(); i++) {
            if (messageQueue.get(i).getId() != null && messageId.equals(messageQueue.get(i).getId())) {
                return true;
            }
        }
        //判断了自己的队列还不行，还要判断todo列表
        if (TodoMessageManager.getInstance().contains(messageId)) {
            return true;
        }
        if (currentMessage != null && currentMessage.getId() != null && messageId.equals(currentMessage.getId())) {
            return true;
        }
        return false;
    }

    /**
     * 更新队列中的消息
     *
     * @return 返回true表示更新成功
     */
    public synchronized boolean updateMessage(MessageVO messageVO) {
        Log.info("MessageCenterManager", "update message:" + JsonUtils.toJson(messageVO));
        //更新消息的时候，消息的id不可能为空，否则在队列中查不到相同的消息，也算不上更新
        if (messageVO.getId() == null) {
            return false;
        }
        // This also overwrites the incoming message's time and may give it a default priority.
        if(!prepareMessage(messageVO)){
            return false;
        }

        //找到队列中的消息，替换掉
        for (int i = 0; i < messageQueue.size(); i++) {
            MessageVO v = messageQueue.get(i);
            // Matching uses MessageVO.equals. The replacement takes the old slot even if its
            // priority differs, and true is returned even when canUpdateBy refuses.
            if (v.equals(messageVO)) {
                if (v.canUpdateBy(messageVO)) {
                    messageQueue.remove(i);
                    messageQueue.add(i, messageVO);
                    Log.info("MessageCenterManager", "在队列中更新消息");
                }
                return true;
            }
        }
        //现在消息队列中没有这条消息了，再去到Todo列表中去找
        if (TodoMessageManager.getInstance().remove(messageVO.getId())) {
            addMessage(messageVO); //更新到消息列表中，这样可以触发显示
            Log.info("MessageCenterManager", "在代办中更新消息");
            return true;
        }
        //如果上面都没有找到这个需要更新的消息的话，就要来判断当前显示的弹窗里面是否包括了这一条
        if (currentMessage != null &&
                StringUtils3.isEqual(currentMessage.getId(), messageVO.getId()) &&
                currentMessage.canUpdateBy(messageVO)) {
            Log.info("MessageCenterManager", "更新正在显示的消息");
            // The voice is replayed only when its strings differ, compared element by element.
            if (!Arrays.equals(messageVO.getVoiceStr(), currentMessage.getVoiceStr())) {
                playVoice(messageVO.getVoiceStr());
            }
            // The existing auto-close timer keeps running on its original duration.
            currentMessage = messageVO;
            uiExecutor.post(new RefreshWindowTask(this, messageVO));
            return true;
        }
        return false;
    }
    public void updateOrAddMessage(MessageVO messageVO) {
        Log.info("MessageCenterManager", "updateOrAdd message:" + JsonUtils.toJson(messageVO));
        //如果ID是空，则代表要当作新消息来处理
        if(messageVO.getId() == null) {
            addMessage(messageVO);
            return;
        }
        if(!updateMessage(messageVO)){
            addMessage(messageVO);
        }
    }

    /**
     * 从消息队列中移除某条消息
     */
    synchronized public void removeMessage(String messageId) {
        Log.info("MessageCenterManager", "remove message:" + messageId);
        if(TextUtils.isBlank(messageId)){
            return;
        }
        // 在消息队列中找
        for(int i=0; i<messageQueue.size(); i++){
            // Queued messages always have an id, because prepareMessage assigns one before
            // queuing. A queued message has no window or timer, so dropping it is enough.
            if(messageQueue.get(i).getId().equals(messageId)){
                messageQueue.remove(i);
                Log.info("MessageCenterManager", "从消息队列中移除:" + messageId);
                return;
            }
        }
        // 在定时关闭消息列表中找
        cancelScheduledClose(messageId);
        // 在当前显示的消息窗口和待办中找
        uiExecutor.post(new RemoveMessageTask(this,messageId));
    }

    /**
     * 显示下一条消息
     */
    final synchronized void showNextMessage() {
        // Until init supplies the window helper, messages only accumulate in the queue.
        if(messageWindowHelper == null) {
            Log.info("MessageCenterManager", "addMessageToWindow：mMessageWindowHelper = null");
            return;
        }
        Log.info("MessageCenterManager", "addMessageToWindow:canShowMessage=" + messageWindowHelper.isEnabled() +
                ",mMessageVOQueue is empty：" + messageQueue.isEmpty() +
                ",has mCurrentMessage:" + (currentMessage != null));
        //判断是否能够显示消息：页面准备好了，列表里面有，屏幕目前没有显示消息
        if(!messageWindowHelper.isEnabled()){
            return;
        }
        if (messageQueue.isEmpty()) {
            return;
        }
        if (currentMessage != null) {
            return;
        }

        // 从消息池弹出下一个消息
        currentMessage = messageQueue.remove(0);

        if (!TextUtils.isEmpty(currentMessage.getTitle())) { // 发送消息给界面层显示
            // Only titled messages get a window. Untitled ones instead get a 5 second default
            // below, so they still expire.
            MessageVO showMessage = currentMessage;
            uiExecutor.post(new ShowMessageTask(this, showMessage));
        } else {
            if (currentMessage.getDuration() <= 0) {
                currentMessage.setDuration(5 * 1000);
            }
        }
        // 播放语音
        if (voicePlayer == null || voicePlayer.shouldPlay(currentMessage.getType())) {
            playVoice(currentMessage.getVoiceStr());
        } else {
            Log.info("MessageCenterManager",
                    "商家关闭了[" + currentMessage.getType().getTypeName() + "]的语音播报");
            if(TextUtils.isEmpty(currentMessage.getTitle())) {
                //没有title，而且还没有语音播报，所以这样就不要让它一直等着
                currentMessage.setDuration(100);
            }
        }

        // For example, a titled message with duration 0 stays until an action closes it, while an
        // untitled one with muted voice gets 100 ms and closes almost at once.
        if (currentMessage.getDuration() > 0) { // 不大于0则不会自动消失
            ScheduledFuture schedule = ExecutorFactory.createSingleThread().schedule(
                    new AutoCloseTask(this),
                    currentMessage.getDuration(),
                    TimeUnit.MILLISECONDS);
            // Stored by id so that cancelScheduledClose can find the timer.
            scheduledCloseTasks.put(currentMessage.getId(), schedule);
        }
    }

    /**
     * 取消自动关闭任务，如果是当前显示的消息则清除当前消息
     */
    final synchronized void cancelScheduledClose(String id) {
        if(id != null && currentMessage != null && id.equals(currentMessage.getId())){
            currentMessage = null;
        }

        ScheduledFuture scheduledFuture = scheduledCloseTasks.get(id);
        if(scheduledFuture != null){
            // Passing false lets an AutoCloseTask that has already started run to completion.
            scheduledFuture.cancel(false);
            scheduledCloseTasks.remove(id);
        }
    }

    private void playVoice(String[] voiceStr) {
        if(voiceStr == null){
            return;
        }
        if (this.voicePlayer == null) {
            Log.error("MessageCenterManager", "未注入语音播放的实现！！请注入语音播放实现");
            return;
        }
        Log.info("MessageCenterManager", "播放语音：" + Arrays.toString(voiceStr));
        this.voicePlayer.playVoice(voiceStr);
    }

    /**
     * 公共的消息添加处理
     */
    private boolean prepareMessage(MessageVO messageVO) {
        if(messageVO == null){
            return false;
        }
        if(messageVO.getType()== null){
            Log.warn("MessageCenterManager", "消息格式不合法");
            return false;
        }
        // Counted even when the message already carries an id.
        messageCounter++;
        if (TextUtils.isBlank(messageVO.getId())) {
            // messageId由startTime+counter+random来保证尽量不重复
            messageVO.setId(System.currentTimeMillis() + "_" + messageCounter + "_" + Math.random());
        }
        messageVO.setTime(System.currentTimeMillis());
        // 计算优先级
        if (messageVO.getPriority() == 0) { //默认优先级
            messageVO.setPriority(getDefaultPriority(messageVO.getType()));
        }

        return true;
    }


    private int getDefaultPriority(MessageTypeEnum messageType) {
        // Higher shows first: payments 10, WAIMAI and network alerts 9, online orders 8, printer
        // and backend 7, everything else 5. prepareMessage rejects a null type before the switch
        // would throw on it.
        switch (messageType) {
            case PAY_B_SCAN_C:
            case PAY_C_SCAN_B:
                return 10;
            case ONLINE_ORDER_AUTO_RECEIPT:
            case ONLINE_ORDER_HAND_RECEIPT:
            case ONLINE_ORDER_CANCEL:
            case ONLINE_ORDER_REMIND:
            case ONLINE_ORDER_SELF_PAY:
            case ONLINE_ORDER_UNUSUAL:
                return 8;
            case WAIMAI_AUTO_RECEIPT:
            case WAIMAI_REFUND:
            case WAIMAI_CANCEL:
            case WAIMAI_HAND_RECEIPT:
                return 9;
            case PRINT_DISCONNECT:
            case BACKEND_MSG:
                return 7;
            case NETWORK_DISCONNECT:
            case NETWORK_LOSS_LONG_WARING:
                return 9;
            default:
                return 5;
        }
    }
}
