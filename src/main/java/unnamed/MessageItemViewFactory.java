/*
 * Creates message list item views, each built with the context of the dialog. That context is the
 * only thing the factory takes from the dialog.
 */
package unnamed;

import com.sankuai.win.message.MessageListDialog;
import com.sankuai.win.message.MessageListItemView;

public class MessageItemViewFactory implements ItemHolderFactory<MessageListItemView> {

    final MessageListDialog dialog;

    public MessageItemViewFactory(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public MessageListItemView create() {
        return new MessageListItemView(dialog.getContext());
    }
}
