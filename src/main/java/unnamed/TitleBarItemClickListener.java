package unnamed;

import com.sankuai.win.titlebarView.NewTitleBarView;

public class TitleBarItemClickListener implements TitleItemListener {

    final NewTitleBarView titleBarView;

    public TitleBarItemClickListener(NewTitleBarView view) {
        this.titleBarView = view;
    }

    @Override
    public void onTitleItemSelected(SelectableItem titleBarBean) {
        // Without a current path there is nothing to navigate from.
        if (StringUtils3.isEmpty(NewTitleBarView.getCurrentPath(titleBarView))) {
            return;
        }

        if (!NewTitleBarView.isAllowNavigation(titleBarView)) {
            return;
        }

        String targetPath = titleBarBean.getId();
        // The item id is used as the target path. The switch goes through TableNavigator, which
        // switches from the page showing (also after back) and keeps track of it.
        TableNavigator.navigate(titleBarView.getParentActivity(), targetPath);
        boolean result = StringUtils3.isEqual(TableNavigator.lastPath, targetPath);
        // The stored path changes only when the navigator reports a switch, so a failed navigation
        // leaves it as it was.
        if (result) {
            NewTitleBarView.setCurrentPath(titleBarView, targetPath);
        }
    }

    // Accessor constructor; the factory argument is not used.
    public TitleBarItemClickListener(NewTitleBarView view, TitleLeftItemFactory factory) {
        this(view);
    }

}
