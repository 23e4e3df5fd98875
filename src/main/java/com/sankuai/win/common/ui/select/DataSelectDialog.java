package com.sankuai.win.common.ui.select;

import android.support.annotation.NonNull;

import com.sankuai.win.ui.context.BaseController;

import unnamed.ItemListener;
import unnamed.ListViewObject;
import unnamed.MessageCodes;
import unnamed.SelectItemAdapter;
import unnamed.SelectSource;
import unnamed.ViewObject;

/**
 * Controller for a selectable list; every item view it creates shares the select source and the
 * normal, selected and disabled layouts.
 */
public class DataSelectDialog<D> extends BaseController {
    private String uiPath;
    private String normalUiPath;
    private String selectedUiPath;
    private String disableUiPath;
    private ItemListener dispatcher;
    SelectSource selectSource;

    @NonNull
    @Override
    public String getLayoutPath() {
        return uiPath;
    }

    @Override
    public void onViewCreated() {
        ViewObject pageListViewObject = viewFinder.findViewObject(MessageCodes.SELECT_SCROLL_VIEW);
        // The scroll view doubles as the item event dispatcher when it can listen to items
        if (pageListViewObject instanceof ItemListener) {
            dispatcher = (ItemListener) pageListViewObject;
        } else {
            // Reset so that views created after a rebuild without a listening scroll view do not
            // keep an earlier dispatcher.
            dispatcher = null;
        }
        ListViewObject listViewObject = viewFinder.findListView(MessageCodes.SELECT_LIST);
        listViewObject.setAdapter(new SelectItemAdapter(this));
        selectSource.bindList(listViewObject);
    }

    /**
     * Uses the dispatcher found in onViewCreated, so views created before that get none.
     */
    public SelectItemView<D> createItemView() {
        SelectItemView<D> view = new SelectItemView<>(getContext(), selectSource, normalUiPath, selectedUiPath, disableUiPath);
        if (dispatcher != null) {
            view.setDispatcher(dispatcher);
        }
        return view;
    }
}
