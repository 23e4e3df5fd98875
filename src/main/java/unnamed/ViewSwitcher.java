/*
 * Shows one of several registered views in a single layout, keyed by an int state. register stores
 * a ViewInfo for each state. switchTo does nothing for the current state and otherwise shows that
 * state's view, replacing the layout's child and copying the view's margins onto the layout's own
 * params. Because ViewInfo.getView runs on each switch, controller-backed views are loaded again
 * every time.
 */
package unnamed;

import com.sankuai.win.ui.context.BaseController;

public class ViewSwitcher {
    private final UiContext uiContext;
    private final LayoutParams layoutParams = LayoutParams.matchParent();
    private final SizeTable<ViewInfo> views = new SizeTable<ViewInfo>();
    /**
     * -1 before any switch, so the first switchTo runs unless it is asked for state -1.
     */
    private int currentState = -1;
    protected final Layout layout;
    private final LayoutParams defaultParams = new LayoutParams();
    private ViewObject currentView;

    public ViewSwitcher(UiContext context) {
        this.uiContext = context;
        layout = context.getUi().createStyleFactory();
        layout.setBackgroundColor(0);
        // defaultParams becomes the root view's own params, so copyParams changes to it show up on
        // the root.
        layout.getView().setLayoutParams(defaultParams);
    }

    public void register(int state, String uiPath, BaseController controller) {
        putViewInfo(state, new ViewInfo(controller, uiPath));
    }

    private void putViewInfo(int state, ViewInfo singleViewInfo) {
        views.put(state, singleViewInfo);
    }

    public ViewObject getCurrentView() {
        return currentView;
    }

    public boolean switchTo(int state) {
        if (currentState == state) {
            return false;
        }
        // Returns true even when no view is registered for the state.
        showState(state);
        return true;
    }

    private void showState(int state) {
        ViewObject view = getView(state);
        // With no view for the state, the old view stays shown but the state still changes; e.g.
        // switchTo(5) for an unregistered 5 keeps the old view, and a second switchTo(5) returns
        // false.
        if (view != null) {
            currentView = view;
            layout.removeAllViews();
            layout.addView(view, layoutParams);
            layout.beginLayout();
            layout.endLayout();
            // The shown view's margins, taken from the params it reports after layout, become the
            // root's margins.
            copyParams(defaultParams, view.getLayoutParams());
        }
        currentState = state;
    }

    public ViewObject getView(int state) {
        ViewInfo singleViewInfo = views.get(state);
        return singleViewInfo == null ? null : singleViewInfo.getView();
    }

    public static void copyParams(LayoutParams dst, LayoutParams src) {
        if (src != null) {
            dst.leftMargin = src.leftMargin;
            dst.topMargin = src.topMargin;
            dst.rightMargin = src.rightMargin;
            dst.bottomMargin = src.bottomMargin;
        } else {
            // A null source zeroes all four margins.
            dst.bottomMargin = dst.rightMargin = dst.topMargin = dst.leftMargin = 0;
        }
    }

    public ViewObject getRootView() {
        return layout.getView();
    }
}
