package unnamed;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;

import java.util.List;

/**
 * Tells the badge and the message list that the number of to-do messages changed.
 */
public class MessageCountNotifier implements TodoListener {

    @Override
    public void onMessagesChanged(List<MessageVO> messages, int eventCount) {
        EventBus2.getInstance().post(new MessageCountChangeEvent(eventCount));
    }

    @Override
    public void onMessageRemoved(MessageVO message) {
    }

    @Override
    public void onMessageAdded(MessageVO message) {
    }
}
