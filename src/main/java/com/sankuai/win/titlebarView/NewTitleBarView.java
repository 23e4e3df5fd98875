/*
 * A title-bar fragment, registered under the router key "/new/titlebar", that shows a list of tab
 * items and a row of function buttons (back, help, message, Wi-Fi, search, user center).
 * onViewCreated binds the view fields and, outside drawer windows, attaches a drag listener.
 * updateTitleBars replaces the tab list and notifies tabClickListener when the requested path
 * differs from the stored one. refreshSelection then flags the item whose id matches currentPath
 * and hands the list to tabAdapter. onShow subscribes to message-count events and registers a
 * Wi-Fi listener; onDestroy unregisters that listener and clears the static instance. The static
 * accessors read and write the state of a view they are given.
 */
package com.sankuai.win.titlebarView;

import android.support.annotation.NonNull;

import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterService;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.win.common.mvp.BaseMvpFragment;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;
import com.sankuai.win.titlebarView.event.TitleViewEvent;
import com.sankuai.win.wifi.WifiEnum;
import com.sankuai.win.wifi.dialog.WifiStateDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackClickListener;
import unnamed.Callback;
import unnamed.DefaultPresenter;
import unnamed.DragListener;
import unnamed.EmptyUtils;
import unnamed.EventBus2;
import unnamed.FrameDragListener;
import unnamed.PageCounter;
import unnamed.Layout;
import unnamed.Lifecycle;
import unnamed.Log;
import unnamed.MessageCodes;
import unnamed.MessageCountConsumer;
import unnamed.ObjectIdentity;
import unnamed.PageDataProxy;
import unnamed.PageTrace;
import unnamed.SelectableItem;
import unnamed.StringUtils3;
import unnamed.TableNavigator;
import unnamed.TextContainer;
import unnamed.TextViewNode;
import unnamed.TitleBarItemClickListener;
import unnamed.TitleItemListener;
import unnamed.TitleLeftItemFactory;
import unnamed.ToastUtil;
import unnamed.TodoMessageManager;
import unnamed.UserCenterModule;
import unnamed.ViewMouseListener;
import unnamed.ViewRoot;
import unnamed.WifiStateListener;
import unnamed.WifiStateListener2;
import unnamed.WifiStateManager;

/**
 * Title bar
 */
@RouterService(interfaces = BaseMvpFragment.class, key = "/new/titlebar")
public class NewTitleBarView extends BaseMvpFragment<Callback> {

    /**
     * Holds the tab items. updateTitleBars replaces its contents, and refreshSelection passes it
     * to tabAdapter, so the selection flags set on these items are what the tab list renders.
     */
    private List<SelectableItem> titleBarBeans = new ArrayList<>();
    // 功能按钮
    private ViewRoot backButton;// 返回按钮
    private ViewRoot helpButton;// 帮助中心按钮
    private ViewRoot messageButton;// 消息中心按钮
    private ViewRoot wifiButton; // WiFi 按钮
    private ViewRoot extraButton;// 额外扩展按钮
    private ViewRoot searchButton;// 搜索按钮
    private ViewRoot userCenterButton;// 用户按钮

    // 搜索框相关组件
    private Layout searchIconButton;// 搜索图标

    private TextContainer searchBackButton;// 搜索框返回按钮
    private Layout searchInputButton;// 搜索输入框
    private TextContainer cancelButton;// 取消按钮
    private Layout searchDoneButton;// 搜索完成按钮
    private Layout searchCloseButton;// 搜索关闭按钮
    private Layout searchResultButton;// 搜索结果按钮
    private TextContainer searchTextButton;// 搜索框文本
    private Layout searchFilterButton;
    private TextContainer searchClearButton;// 搜索框清除按钮
    private TextViewNode searchLabel;// 搜索框标签
    private TextContainer searchHintButton;// 搜索框提示
    private PageDataProxy tabAdapter; // Tab 适配器
    private PageCounter tabLayout; // Tab 布局容器
    /**
     * Id of the selected tab. The first updateTitleBars call fills it from the first item when it
     * is empty, and the static accessors can read or overwrite it.
     */
    private String currentPath;// 当前路径
    private boolean allowNavigation = true;

    /**
     * handleBack calls backListener only when this flag is true and backListener is non-null;
     * otherwise it may fall back to finishOnBack.
     */
    private boolean hasBackListener;
    private BackClickListener backListener;
    /**
     * Bound to this view when it is constructed; updateTitleBars calls it when the requested path
     * differs from currentPath.
     */
    private TitleItemListener tabClickListener = new TitleBarItemClickListener(this);
    /**
     * Each search-related click checks this for null first. The search button calls onCreate then
     * onStart, cancel calls onResume, and close calls onDestroy.
     */
    private Lifecycle searchController;
    /**
     * Created only once in initWifiState, so repeated onShow calls do not register a second
     * listener; onDestroy unregisters it and resets it to null.
     */
    private WifiStateListener2 wifiStateListener;// 网络监听器
    /**
     * onShow sets this, and onDestroy clears it only if it still points at this view, so
     * destroying an older view does not clear a newer one.
     */
    private static NewTitleBarView instance;// Instance of this view

    /**
     * When this is true and no back listener applies, a back click posts TitleViewEvent and
     * navigates to the launcher path.
     */
    private boolean finishOnBack = true;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        bindViews();

        // 处理TitleBar的拖拽功能，当前窗口不是Drawer时需要添加拖拽事件
        if (!getContext().isDrawer()) {
            // Drawer windows get no drag handling. Elsewhere, one FrameDragListener built on the
            // window frame is registered as both the mouse listener and the drag listener of the
            // bar view.
            FrameDragListener dragListener = new FrameDragListener(getContext().getFrame());
            getView().setMouseListener((ViewMouseListener) dragListener);
            getView().setDragListener((DragListener) dragListener);
        }
    }

    /**
     * 根据路径查找已存在的TitleBar
     *
     * @param titleBarBeanList
     * @param currentPath
     * @return SelectableItem
     */
    private SelectableItem findTitleBar(List<SelectableItem> titleBarBeanList, String currentPath) {
        // Returns null both for a null list and when no item matches; if several ids are equal,
        // the first match wins.
        if (titleBarBeanList == null) {
            return null;
        }
        for (SelectableItem titleBarBean : titleBarBeanList) {
            if (StringUtils3.isEqual(titleBarBean.getId(), currentPath)) {
                return titleBarBean;
            }
        }
        return null;
    }

    /**
     * 更新数据源
     *
     * @param titleBarBeanList
     * @param currentPath      当前路径
     */
    public void updateTitleBars(List<SelectableItem> titleBarBeanList, String currentPath) {
        // An empty list leaves everything unchanged, including currentPath and the selection.
        if (EmptyUtils.isEmpty(titleBarBeanList)) {
            return;
        }

        // Example: on a first call with an empty stored path, the list [table, cashier] and the
        // path cashier, the stored path becomes table. That differs from cashier, so the cashier
        // item is passed to tabClickListener before currentPath is set to cashier.
        if (StringUtils3.isEmpty(this.currentPath)) {
            // currentPath 为空时以第一项初始化
            this.currentPath = titleBarBeanList.get(0).getId();
        }
        // 检查当前路径是否有变化未同步刷新TitleBar
        if (!StringUtils3.isEqual(this.currentPath, currentPath)) {
            // If the path matches no item, no listener call is made, but currentPath is still set
            // to that path below, so refreshSelection leaves every item unselected.
            SelectableItem titleBarBean = findTitleBar(titleBarBeanList, currentPath);
            if (titleBarBean != null && tabClickListener != null) {
                tabClickListener.onTitleItemSelected(titleBarBean);
            }
        }
        // 更新数据源
        this.currentPath = currentPath;
        titleBarBeans.clear();
        titleBarBeans.addAll(titleBarBeanList);
        // Each update installs a new TitleLeftItemFactory bound to this view before
        // refreshSelection pushes the data.
        tabAdapter.setFactory(new TitleLeftItemFactory(this));
        // 更新菜单选中项
        refreshSelection();
    }

    /**
     * 选中选项
     *
     * @param titleBarBean
     */
    public void selectTitleBar(SelectableItem titleBarBean) {
        // An item already flagged as selected is ignored, so clicking the active tab again changes
        // nothing here.
        if (titleBarBean.isSelected()) {
            return;
        }

        if (EmptyUtils.isEmpty(titleBarBeans)) {
            return;
        }

        // The ids are compared with equals on the given item's id, so that id must not be null.
        // This method only changes flags; currentPath stays as it was.
        for (int i = 0; i < titleBarBeans.size(); i++) {
            if (titleBarBean.getId().equals(titleBarBeans.get(i).getId())) {
                titleBarBeans.get(i).setSelected(true);
            } else {
                titleBarBeans.get(i).setSelected(false);
            }
        }

        // Only notifies the adapter; refreshSelection already passed this list to tabAdapter
        // through setDatas.
        tabAdapter.notifyDataChanged();
    }

    private void refreshSelection() {
        if (StringUtils3.isEmpty(currentPath)) {
            return;
        }
        if (EmptyUtils.isEmpty(titleBarBeans)) {
            return;
        }

        // Every item whose id equals currentPath is flagged as selected, and every other item is
        // cleared.
        for (int i = 0; i < titleBarBeans.size(); i++) {
            if (StringUtils3.isEqual(titleBarBeans.get(i).getId(), currentPath)) {
                titleBarBeans.get(i).setSelected(true);
            } else {
                titleBarBeans.get(i).setSelected(false);
            }
        }

        tabAdapter.setDatas(titleBarBeans);
        tabAdapter.notifyDataChanged();
    }

    private void handleBack() {
        // A registered back listener takes precedence over finishOnBack; if neither applies, the
        // click does nothing.
        if (backListener != null && hasBackListener) {
            Log.debug("NewTitleBarView", "执行back键点击回调");
            this.backListener.onBack();
        } else if (finishOnBack) {
            // The event is posted before the navigation to the launcher path starts.
            EventBus2.getInstance().post(new TitleViewEvent());
            TableNavigator.navigate(getParentActivity(), "/pos/main/launcher");
        }
    }

    private void openUserCenter() {
        PageTrace.customEvent(this, "b_eco_ng020092_mc",
                "c_eco_ng0020001");
        // The module is looked up on each click, and open is called directly on the result.
        UserCenterModule userCenterModule = ServiceManager.getService(UserCenterModule.class, new Object[0]);
        userCenterModule.open();
    }

    @Override
    public void onClick(int clickId) {
        // Each branch compares the click id with one MessageCodes constant; any id not listed here
        // goes to super.onClick.
        if (clickId == MessageCodes.MESSAGE_BUTTON) {
            Log.debug("NewTitleBarView", "点击了消息");
            Log.monitor("DialogTest", "点击了消息" + getPresenter().toString());
            PageTrace.customEvent(ObjectIdentity.identityString(this), "b_eco_mcn9d7aw_mc",
                    "c_eco_g78gvski");

            Router.startUri(getContext(), "/pos/main/cashier/messagecenter/list");
        } else if (clickId == MessageCodes.SEARCH_BUTTON) {
            Log.debug("NewTitleBarView", "点击了搜索");
            if (searchController != null) {
                searchController.onCreate();
                searchController.onStart();
            }
        } else if (clickId == MessageCodes.CANCEL_BUTTON) {
            if (searchController != null) {
                Log.debug("NewTitleBarView", "点击了取消");
                searchController.onResume();
            }
        } else if (clickId == MessageCodes.SEARCH_CLOSE_BUTTON) {
            if (searchController != null) {
                searchController.onDestroy();
            }
        } else if (clickId == MessageCodes.HELP_BUTTON) {
            Log.debug("NewTitleBarView", "点击了帮助中心");
            // The context is collapsed before the help page request starts, and the help button's
            // state is reset afterwards.
            getContext().collapse();
            new UriRequest(getContext(), "/pos/main/help").start();
            helpButton.resetState();
        } else if (clickId == MessageCodes.USER_CENTER_BUTTON) {
            openUserCenter();
        } else if (clickId == MessageCodes.BACK_BUTTON) {
            handleBack();
        } else if (clickId == MessageCodes.WIFI_BUTTON) {
            WifiEnum state = WifiStateManager.getInstance().getState();
            // Without a known network state, only a toast is shown and no dialog opens.
            if (state == null) {
                ToastUtil.show("无法获取网络状态，请稍后再试");
                return;
            }

            WifiStateDialog wifiStateDialog = new WifiStateDialog();
            wifiStateDialog.setWindow(getContext());
            wifiStateDialog.show();

            Log.debug("NewTitleBarView", "点击了网络助手");
        } else {
            super.onClick(clickId);
        }
    }

    @NonNull
    @Override
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    /**
     * A part of its page with nothing to load, so no loading overlay is shown for it.
     */
    @Override
    public boolean needsLoadData() {
        return false;
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/new_titlebar_layout.ui";
    }

    /**
     * 订阅消息数量变化事件
     */
    private void subscribeMessageEvents() {
        // The badge is refreshed right away, so it is correct before the first event arrives.
        // After that, each MessageCountChangeEvent is handled by MessageCountConsumer, and the
        // subscription is passed to addDisposable.
        updateMessageBadge();
        Disposable disposable = EventBus2.getInstance().observe(MessageCountChangeEvent.class)
                .subscribe(new MessageCountConsumer(this));
        addDisposable(disposable);
    }

    /**
     * 初始化网络
     */
    private void initWifiState() {
        if (wifiStateListener == null) {
            wifiStateListener = new WifiStateListener(this);
            WifiStateManager.getInstance().registerListener(wifiStateListener);
        }
        // The current state is applied at once, rather than waiting for the first listener
        // callback.
        WifiEnum state = WifiStateManager.getInstance().getState();
        updateWifiIcon(state);
    }

    /**
     * 更新网络助手
     *
     * @param state : 网络状态
     */
    private void updateWifiIcon(WifiEnum state) {
        // A null state leaves the icon unchanged and skips the repaint.
        if (state == null) {
            return;
        }
        // ALERT and ALERT_DISCONNECT_LS share the exception icons. Any other value keeps the
        // current images but still repaints.
        switch (state) {
            case NONE:
                wifiButton.setNormalImage(getHandler().getImage("/common/widget_ic_network_no_connect.png"));
                wifiButton.setPressedImage(getHandler().getImage("/common/widget_ic_network_no_connect_pressed.png"));
                break;
            case ALERT:
            case ALERT_DISCONNECT_LS:
                wifiButton.setNormalImage(getHandler().getImage("/common/widget_ic_network_exception.png"));
                wifiButton.setPressedImage(getHandler().getImage("/common/widget_ic_network_exception_pressed.png"));
                break;
            case NORMAL:
                wifiButton.setNormalImage(getHandler().getImage("/common/widget_ic_network_stable.png"));
                wifiButton.setPressedImage(getHandler().getImage("/common/widget_ic_network_stable_pressed.png"));
                break;
            default:
                break;
        }
        wifiButton.getView().repaint();
    }

    /**
     * 刷新角标总数
     */
    public void updateMessageBadge() {
        // Example: a count of 5 shows "5", 150 shows "99+", and 0 or less hides the badge.
        int messageCount = TodoMessageManager.getInstance().getMessageCount();
        if (messageCount > 0) {
            String value = "";
            if (messageCount > 99) {
                value = "99+";
            } else {
                value = String.valueOf(messageCount);
            }
            viewFinder.setVisibility(MessageCodes.MESSAGE_BADGE, 0);
            viewFinder.setText(MessageCodes.MESSAGE_BADGE_TEXT, value);
        } else {
            viewFinder.setVisibility(MessageCodes.MESSAGE_BADGE, 4);
        }
        // The container is repainted in both branches so that the change in visibility or text
        // appears.
        viewFinder.findLayout(MessageCodes.MESSAGE_CONTAINER).repaint();
    }

    /**
     * Must run before any click, update or wifi handler uses these fields; onViewCreated calls it right
     * after super.onViewCreated.
     */
    private void bindViews() {
        userCenterButton = viewFinder.findImageView(MessageCodes.USER_CENTER_BUTTON);
        backButton = viewFinder.findImageView(MessageCodes.BACK_BUTTON);
        messageButton = viewFinder.findImageView(MessageCodes.MESSAGE_BUTTON);
        helpButton = viewFinder.findImageView(MessageCodes.HELP_BUTTON);
        extraButton = viewFinder.findImageView(MessageCodes.EXTRA_BUTTON);
        wifiButton = viewFinder.findImageView(MessageCodes.WIFI_BUTTON);

        searchButton = viewFinder.findImageView(MessageCodes.SEARCH_BUTTON);// 搜索框

        searchDoneButton = viewFinder.findLayout(MessageCodes.SEARCH_DONE_BUTTON);// 搜索框完成按钮
        searchIconButton = viewFinder.findLayout(MessageCodes.SEARCH_ICON);// 搜索框图标按钮
        searchHintButton = viewFinder.findTextContainer(MessageCodes.SEARCH_HINT);// 搜索框提示语按钮
        searchInputButton = viewFinder.findLayout(MessageCodes.SEARCH_INPUT);// 搜索输入框按钮
        searchCloseButton = viewFinder.findLayout(MessageCodes.SEARCH_CLOSE_BUTTON);// 搜索框关闭弹窗按钮
        searchFilterButton = viewFinder.findLayout(MessageCodes.SEARCH_FILTER);// 搜索过滤器按钮
        searchClearButton = viewFinder.findTextContainer(MessageCodes.SEARCH_CLEAR);// 搜索框清除文本按钮
        searchTextButton = viewFinder.findTextContainer(MessageCodes.SEARCH_TEXT);// 搜索框输入文本按钮
        searchResultButton = viewFinder.findLayout(MessageCodes.SEARCH_RESULT);// 搜索结果按钮
        searchLabel = viewFinder.findTextViewNode(MessageCodes.SEARCH_LABEL);// 搜索框标题按钮
        cancelButton = viewFinder.findTextContainer(MessageCodes.CANCEL_BUTTON);// 搜索框取消按钮

        searchBackButton = viewFinder.findTextContainer(MessageCodes.SEARCH_BACK);// 搜索框返回按钮
        // The same TITLE_TAB_LIST id is used both for the list proxy and for the layout, which is
        // cast to PageCounter.
        tabAdapter = viewFinder.findListProxy(MessageCodes.TITLE_TAB_LIST);
        tabLayout = (PageCounter) viewFinder.findLayout(MessageCodes.TITLE_TAB_LIST);

    }

    @Override
    public void onShow() {
        super.onShow();
        // Set again on every show, so it points at the view shown most recently.
        instance = NewTitleBarView.this;
        subscribeMessageEvents();
        initWifiState();
    }

    @Override
    public synchronized void onDestroy() {
        // The Wi-Fi listener is unregistered before super.onDestroy runs.
        if (wifiStateListener != null) {
            WifiStateManager.getInstance().unregisterListener(wifiStateListener);
            wifiStateListener = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * These static helpers act on the view they are passed; a null view throws
     * NullPointerException.
     */
    public static String getCurrentPath(NewTitleBarView view) {
        return view.currentPath;
    }

    public static void setCurrentPath(NewTitleBarView view, String path) {
        view.currentPath = path;
    }

    public static boolean isAllowNavigation(NewTitleBarView view) {
        return view.allowNavigation;
    }

    public static TitleItemListener getTabClickListener(NewTitleBarView view) {
        return view.tabClickListener;
    }

    /**
     * Has the same null handling as updateWifiIcon: a null state changes nothing.
     */
    public static void applyWifiState(NewTitleBarView view, WifiEnum state) {
        view.updateWifiIcon(state);
    }

}
