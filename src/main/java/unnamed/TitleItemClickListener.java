/*
 * Handles a click on a title bar item. An item that is already selected is ignored. Otherwise the
 * bar marks it selected, and then the bar's tab click listener, if one is set, is told.
 */
package unnamed;

import com.sankuai.win.titlebarView.NewTitleBarView;

class TitleItemClickListener implements TitleItemCallback {

    final TitleLeftItemFactory factory;

    TitleItemClickListener(TitleLeftItemFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onItemClick(SelectableItem titleBarBean) {
        if (titleBarBean.isSelected()) {
            return;
        }
        factory.titleBarView.selectTitleBar(titleBarBean);
        if (NewTitleBarView.getTabClickListener(factory.titleBarView) != null) {
            NewTitleBarView.getTabClickListener(factory.titleBarView).onTitleItemSelected(titleBarBean);
        }
        Log.debug("NewTitleBarView", "当前点击的是：" + titleBarBean.getTitleResource());
    }
}
