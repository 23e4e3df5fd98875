package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;

import java.util.List;

/**
 * to do listener
 */
public interface TodoListener {

    /**
     * eventCount is the list size at the moment the task runs.
     */
    void onMessagesChanged(List<MessageVO> messages, int eventCount);

    void onMessageRemoved(MessageVO message);

    void onMessageAdded(MessageVO message);

}
