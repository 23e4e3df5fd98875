/*
 * Tab item for the title bar that colors its title text by whether the bound item is selected.
 */
package com.sankuai.win.titlebarView.view.base;

import unnamed.ColorPalette;
import unnamed.MessageCodes;
import unnamed.SelectableItem;
import unnamed.TitleBarFields;
import unnamed.UiColor;

public class SimpleTitleTabAdapter extends BaseTitleLeftItemAdapter {

    private UiColor selectedStyle = ColorPalette.TAB_SELECTED;
    private UiColor unselectedStyle = ColorPalette.TAB_UNSELECTED;

    /**
     * Callable only from within this class. The handler and both colors come from the builder and
     * replace the palette defaults set on the fields.
     */
    private SimpleTitleTabAdapter(TitleBarFields builder) {
        super(TitleBarFields.getUiContext(builder));
        leftItemClickListener = TitleBarFields.getHandler(builder);
        selectedStyle = TitleBarFields.getSelectedColor(builder);
        unselectedStyle = TitleBarFields.getNormalColor(builder);
    }

    @Override
    protected void bindItem(SelectableItem viewData) {
        // Selected items get selectedStyle and all others get unselectedStyle; the target view and
        // the text are the same in both branches.
        if (viewData.isSelected()) {
            viewFinder.setText(MessageCodes.titleText, viewData.getTitleResource(), selectedStyle);
        } else {
            viewFinder.setText(MessageCodes.titleText, viewData.getTitleResource(), unselectedStyle);
        }
    }

    @Override
    public void bindViewData(Object viewData) {
        bindItem((SelectableItem) viewData);
    }

}
