/*
 * Builds a list dialog whose rows are SelectItemViews. onViewCreated gives the list a
 * SelectItemAdapter that holds this dialog, then lets the SelectSource bind the list.
 * createItemView passes the three state layout paths to each row it builds, plus the scroll view's
 * item listener when the scroll view is one.
 */
package com.sankuai.win.common.ui.select;

import android.support.annotation.NonNull;

import com.sankuai.win.ui.context.BaseController;

import lombok.Setter;
import unnamed.ItemListener;
import unnamed.MessageCodes;
import unnamed.PageDataHolder;
import unnamed.SelectItemAdapter;
import unnamed.SelectSource;
import unnamed.ViewObject;

public class DataSelectDialog<D> extends BaseController {
    @Setter
    private String uiPath;
    @Setter
    private String normalUiPath;
    @Setter
    private String selectedUiPath;
    @Setter
    private String disableUiPath;
    private ItemListener dispatcher;
    @Setter
    SelectSource selectSource;

    @NonNull
    @Override
    public String getLayoutPath() {
        return uiPath;
    }

    @Override
    public void onViewCreated() {
        ViewObject pageListViewObject = viewFinder.findView(MessageCodes.SELECT_SCROLL_VIEW);
        // The scroll view doubles as the item event dispatcher when it can listen to items
        if (pageListViewObject instanceof ItemListener) {
            dispatcher = (ItemListener) pageListViewObject;
        } else {
            dispatcher = null;
        }
        PageDataHolder listViewObject = viewFinder.findList(MessageCodes.SELECT_LIST);
        listViewObject.setFactory(new SelectItemAdapter(this));
        // selectSource must be set before the view is created, because this is its first use.
        selectSource.bindList(listViewObject);
    }

    public SelectItemView<D> createItemView() {
        SelectItemView<D> view = new SelectItemView<>(getContext(), selectSource, normalUiPath, selectedUiPath, disableUiPath);
        // A row gets a dispatcher only when the scroll view supplied one.
        if (dispatcher != null) {
            view.setDispatcher(dispatcher);
        }
        return view;
    }
}
