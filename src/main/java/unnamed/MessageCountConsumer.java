/*
 * Receives message count change events as an RxJava Consumer, logs the new count and asks the
 * title bar to refresh its message badge.
 */
package unnamed;

import com.sankuai.win.titlebarView.NewTitleBarView;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;

import io.reactivex.functions.Consumer;

public class MessageCountConsumer implements Consumer<MessageCountChangeEvent> {

    final NewTitleBarView titleBarView;

    public MessageCountConsumer(NewTitleBarView titleBarView) {
        this.titleBarView = titleBarView;
    }


    public void onMessageCountChanged(MessageCountChangeEvent messageCountChangeEvent) {
        Log.monitor("NewTitleBarView", "message count change event: " + messageCountChangeEvent.getCount());
        titleBarView.updateMessageBadge();
    }

    @Override
    public void accept(MessageCountChangeEvent messageCountChangeEvent){
        this.onMessageCountChanged(messageCountChangeEvent);
    }

}
