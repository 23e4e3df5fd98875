/*
 * Adds edit-mode layouts to every row: SelectItemView.resolveState picks state 4 while an
 * unselected item is being edited, and 5 while a selected one is.
 */
package com.sankuai.win.common.ui.select;

import lombok.Setter;

public class EditDataSelectDialog<D> extends DataSelectDialog<D> {
    @Setter
    private String editUiPath;
    @Setter
    private String editSelectedUiPath;

    @Override
    public SelectItemView<D> createItemView() {
        SelectItemView<D> ret = super.createItemView();
        ret.registerState(4, editUiPath);
        ret.registerState(5, editSelectedUiPath);
        return ret;
    }
}
