/*
 * Row view for a select list that keeps no selection state of its own. The SelectSource decides
 * whether an item is disabled, selected or being edited, draws each state, handles clicks and
 * gives the row's position.
 */
package com.sankuai.win.common.ui.select;

import android.support.annotation.NonNull;

import unnamed.SelectSource;
import unnamed.ViewObject;
import unnamed.UiContext;
import unnamed.StringUtils;

public class SelectItemView<D> extends STStateItemView<D> {

    private final SelectSource<D> selectSource;

    public SelectItemView(UiContext context, @NonNull SelectSource<D> selectSource, @NonNull String normalUiPath, @NonNull String selectedUiPath, String disableUiPath) {
        super(context);
        this.selectSource = selectSource;
        super.registerState(1, normalUiPath);
        super.registerState(2, selectedUiPath);
        // An empty or missing disabled layout falls back to the normal layout for state 3.
        super.registerState(3, StringUtils.isEmpty(disableUiPath) ? normalUiPath : disableUiPath);
    }

    @Override
    public int resolveState(D viewData) {
        // Disabled wins over everything: a disabled, selected item still gets 3, while a selected
        // item being edited gets 5.
        if(selectSource.isDisabled(viewData)){
            return 3;
        }
        boolean edit = selectSource.isEditing(viewData);
        if(selectSource.isSelected(viewData)){
            return edit ? 5 : 2;
        }
        return edit ? 4 : 1;
    }

    @Override
    public void applyState(int state, D viewData) {
        selectSource.renderState(stateManager.getCurrentView(), state, viewData);
    }

    @Override
    public void onClick(ViewObject view) {
        selectSource.handleClick(getViewData(), getPosition());
    }

    /**
     * The item's place in the select source's list.
     */
    public int getPosition() {
        return selectSource.indexOf(getViewData());
    }
}
