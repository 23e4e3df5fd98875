package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.http.util.TextUtils;

/**
 * toDo message manager
 */
public class TodoMessageManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile TodoMessageManager instance;

    private EventDispatcher dispatcher;
    List<MessageVO> messages = new LinkedList<>();
    Set<TodoListener> listeners = new HashSet<>();

    public static TodoMessageManager getInstance() {
        if (instance == null) {
            synchronized (TodoMessageManager.class) {
                if (instance == null) {
                    instance = new TodoMessageManager();
                }
            }
        }
        return instance;
    }

    public void setDispatcher(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void addListener(TodoListener listener) {
        listeners.add(listener);
    }

    public int getMessageCount() {
        return messages.size();
    }

    public List<MessageVO> getMessagesByCatalog(MessageCatalogEnum catalog) {
        if (catalog == null || MessageCatalogEnum.ALL == catalog) {
            // For ALL or null, the result is a new list holding every message. Callers can change
            // it without touching the stored list.
            return new ArrayList<>(messages);
        }

        List<MessageVO> catalogMessages = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            MessageVO message = messages.get(i);
            if (catalog == message.getCatalog()) {
                catalogMessages.add(message);
            }
        }
        return catalogMessages;
    }

    /**
     * 增加消息到待办内存，如果消息已经存在，则不加入，不会更新
     */
    public void add(MessageVO message) {
        if (TextUtils.isEmpty(message.getId())) {
            // A missing id is filled with nanoTime, an underscore and a random double, so contains
            // and remove can find the message later.
            message.setId(System.nanoTime() + "_" + Math.random());
        }
        // Duplicates are detected by id. The message already stored is kept as is and the new one
        // is dropped.
        if (contains(message.getId())) {
            Log.info("TodoMessageManager", "待办事项中已经存在消息:" + message.toString());
            return;
        }
        // The stored time is overwritten with the insertion time, so a relative-time label counts
        // from when the message entered the list.
        message.setTime(System.currentTimeMillis());

        // Inserting at index 0 keeps the newest message first.
        messages.add(0, message);
        notifyListeners(true, message);
    }

    public boolean remove(String messageId) {
        Log.info("TodoMessageManager", "从代办移除消息：" + messageId);
        if (StringUtils3.isEmpty(messageId)) {
            return false;
        }
        // Only the first message with a matching id is removed, and listeners are notified only
        // when one was found.
        for (int i = 0; i < messages.size(); i++) {
            if (messageId.equals(messages.get(i).getId())) {
                MessageVO messageVO = messages.remove(i);
                notifyListeners(false, messageVO);
                return true;
            }
        }
        return false;
    }

    public boolean contains(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (StringUtils3.isEqual(messageId, messages.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    private void notifyListeners(boolean isAdd, MessageVO message) {
        if (messages != null) {
            dispatcher.post(new MessageNotifyTask(this, isAdd, message));
        }
    }

}
