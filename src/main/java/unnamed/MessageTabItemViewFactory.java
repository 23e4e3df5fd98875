/*
 * Creates tab item views for the message dialog and acts as the click listener for every view it
 * creates. A tab click moves the selection to that tab and refreshes the dialog.
 */
package unnamed;

import com.sankuai.win.message.MessageListDialog;
import com.sankuai.win.message.MessageListTabItemView;

public class MessageTabItemViewFactory implements TabSelectListener, ItemHolderFactory<MessageListTabItemView> {

    final MessageListDialog dialog;

    public MessageTabItemViewFactory(MessageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(MessageTab tab) {
        // No tab is selected before the first click, so the null check keeps that first selection
        // from throwing.
        if (MessageListDialog.getSelectedTab(dialog) != null) {
            MessageListDialog.getSelectedTab(dialog).setSelected(false);
        }
        tab.setSelected(true);
        // The dialog's selected tab is updated before the adapter and list refresh below.
        MessageListDialog.setSelectedTab(dialog, tab);

        // Passes the tab items to the adapter again after the selection flags change.
        MessageListDialog.getTabAdapter(dialog).setDatas(MessageListDialog.getTabItems(dialog));
        MessageListDialog.refreshListOf(dialog);
    }

    @Override
    public MessageListTabItemView create() {
        MessageListTabItemView view = new MessageListTabItemView(dialog.getContext());
        // Each view created here reports clicks back to this same factory.
        view.setItemClickListener(this);
        return view;
    }
}
