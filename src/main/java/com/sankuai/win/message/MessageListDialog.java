package com.sankuai.win.message;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.win.common.mvp.BaseMvpFragment;
import com.sankuai.win.titlebarView.event.MessageCountChangeEvent;
import com.sankuai.win.titlebarView.event.MessageHandleResultEvent;
import com.sankuai.win.titlebarView.event.MessageListDialogDismissEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.ContextHolder;
import unnamed.DefaultPresenter;
import unnamed.DialogLoadingResetTask;
import unnamed.EventBus2;
import unnamed.MessageCountChangeConsumer;
import unnamed.MessageDismissConsumer;
import unnamed.MessageHandleResultConsumer;
import unnamed.MessageItemViewFactory;
import unnamed.MessageTab;
import unnamed.MessageTabItemViewFactory;
import unnamed.ObjectIdentity;
import unnamed.PageDataProxy;
import unnamed.PageTrace;
import unnamed.StringIds;
import unnamed.ThreadConfig;
import unnamed.TodoMessageManager;
import unnamed.ViewIds;
import unnamed.ViewObject;

@RouterUri(path = "/pos/main/cashier/messagecenter/list")
public class MessageListDialog extends BaseMvpFragment {
    /**
     * Both adapters are looked up in onViewCreated and are null before it, so buildTabItems and
     * refreshList must not run any earlier.
     */
    private PageDataProxy<MessageListTabItemView, MessageTab> tabAdapter;
    private PageDataProxy<MessageListItemView, MessageVO> listAdapter;

    /**
     * 已加载的tab列表
     */
    private List<MessageTab> tabItems = new ArrayList<>(3);
    /**
     * 当前选中的tab
     */
    private MessageTab selectedTab;

    /**
     * Set by registerHandlers; otherwise it is read and changed only through the static accessors.
     */
    private boolean listenerAttached;

    /**
     * Created lazily by addDisposable and null until the first subscription is added.
     */
    private CompositeDisposable disposables;

    @NonNull
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/message/mc_message_list.ui";
    }

    /**
     * Routed from the title bar, the list opens on top of the page as a dialog, which dismissDialog
     * closes again.
     */
    @Override
    public void onPrepare() {
        // The context is attached first, so it is already in place when show() runs.
        attachContext(ContextHolder.getUiContext());
        show();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // Tabs are built before the list, so selectedTab already holds the all tab when
        // refreshList first reads it. Subscriptions come after both adapters exist.
        initTabs();
        initListAdapter();
        subscribeDismissEvent();
        subscribeCountChangeEvent();
        subscribeHandleResultEvent();
        PageTrace.pageEventByKey(ObjectIdentity.identityString(this), "c_eco_g78gvski");
    }

    private void initTabs() {
        tabAdapter = viewFinder.findListProxy(ViewIds.MC_MESSAGE_LIST_TAB);
        tabAdapter.setFactory(new MessageTabItemViewFactory(this));

        buildTabItems();
    }

    private void buildTabItems() {
        // Clearing first makes every call leave exactly three tabs with fresh counts. The
        // selection is also reset to the all tab each time, so any tab selected earlier is
        // dropped.
        tabItems.clear();

        MessageTab tabAll = MessageTab.builder()
                .title(getContext().getString(StringIds.MESSAGE_ALL))
                .catalogCode(MessageTab.ALL_CATALOG_CODE)
                .count(TodoMessageManager.getInstance().getMessagesByCatalog(MessageCatalogEnum.ALL).size())
                .build();
        tabItems.add(tabAll);


        tabItems.add(MessageTab.builder()
                .title(getContext().getString(StringIds.MESSAGE_ORDER))
                .catalogCode(MessageTab.ORDER_CATALOG_CODE)
                .count(TodoMessageManager.getInstance().getMessagesByCatalog(MessageCatalogEnum.ORDER).size())
                .build());

        tabItems.add(MessageTab.builder()
                .title(getContext().getString(StringIds.MESSAGE_SYSTEM))
                .catalogCode(MessageTab.SYSTEM_CATALOG_CODE)
                .count(TodoMessageManager.getInstance().getMessagesByCatalog(MessageCatalogEnum.SYSTEM).size())
                .build());

        // 默认选中第一个tab
        tabAll.setSelected(true);
        selectedTab = tabAll;

        // The adapter receives the same list object that tabItems holds.
        tabAdapter.setDatas(tabItems);
    }

    private void initListAdapter() {
        listAdapter = viewFinder.findListProxy(ViewIds.MC_MESSAGE_LIST);
        listAdapter.setFactory(new MessageItemViewFactory(this));

        // 默认加载全部
        refreshList();
    }

    /**
     * 显示空态
     */
    private void showEmptyState() {
        viewFinder.setVisibility(ViewIds.MC_MESSAGE_LIST_CONTAINER, View.GONE);
        viewFinder.setVisibility(ViewIds.MC_MESSAGE_LIST_EMPTY_STATE, View.VISIBLE);
        getContentView().repaint();
    }

    /**
     * 隐藏空态
     */
    private void hideEmptyState() {
        viewFinder.setVisibility(ViewIds.MC_MESSAGE_LIST_CONTAINER, View.VISIBLE);
        viewFinder.setVisibility(ViewIds.MC_MESSAGE_LIST_EMPTY_STATE, View.GONE);
        getContentView().repaint();
    }

    /**
     * 刷新消息列表
     */
    private void refreshList() {
        // With no tab selected, the all catalog is used. An unknown catalog code leaves the empty
        // list, which leads to the empty state.
        List<MessageVO> messages = Collections.emptyList();
        if (selectedTab == null || selectedTab.getCatalogCode() == MessageTab.ALL_CATALOG_CODE) {
            messages = TodoMessageManager.getInstance().getMessagesByCatalog(MessageCatalogEnum.ALL);
        } else if (selectedTab.getCatalogCode() == MessageTab.ORDER_CATALOG_CODE) {
            messages = TodoMessageManager.getInstance().getMessagesByCatalog(MessageCatalogEnum.ORDER);
        } else if (selectedTab.getCatalogCode() == MessageTab.SYSTEM_CATALOG_CODE) {
            messages = TodoMessageManager.getInstance().getMessagesByCatalog(MessageCatalogEnum.SYSTEM);
        }

        // Visibility is switched before the data is pushed. For example, an order tab with zero
        // messages hides the list container and shows the empty view.
        if (CollectionUtils.isEmpty(messages)) {
            showEmptyState();
        } else {
            hideEmptyState();
        }

        listAdapter.setDatas(messages);
        listAdapter.notifyDataChanged();
    }

    /**
     * 订阅关闭对话框事件
     */
    private void subscribeDismissEvent() {
        Disposable disposable = EventBus2.getInstance()
                .observe(MessageListDialogDismissEvent.class)
                .observeOn(ThreadConfig.getUiScheduler())
                .subscribe(new MessageDismissConsumer(this));
        addDisposable(disposable);
    }

    private void subscribeCountChangeEvent() {
        Disposable disposable = EventBus2.getInstance()
                .observe(MessageCountChangeEvent.class)
                .observeOn(ThreadConfig.getUiScheduler())
                .subscribe(new MessageCountChangeConsumer(this));
        addDisposable(disposable);
    }

    /**
     * 订阅消息用户点击处理结果事件
     */
    private void subscribeHandleResultEvent() {
        Disposable disposable = EventBus2.getInstance()
                .observe(MessageHandleResultEvent.class)
                .observeOn(ThreadConfig.getUiScheduler())
                .subscribe(new MessageHandleResultConsumer(this));
        addDisposable(disposable);
    }

    /**
     * Every disposable added here is later cleared by dismissDialog.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    private void clearDisposables() {
        // RxJava's clear() disposes the held subscriptions but keeps the composite usable, so
        // later addDisposable calls still work.
        if (disposables != null)
            disposables.clear();
    }

    public void dismissDialog() {
        // Dismisses first and then disposes the event subscriptions, so no further events reach
        // this dialog once it is closed.
        dismiss();
        clearDisposables();
    }

    /**
     * A click on the dim area around the list (the layout's root) asks the dialog to close.
     */
    @Override
    public void onClick(ViewObject view) {
        // Identity comparison: clicks on child views never match, so only a click on the root
        // posts the dismiss event.
        if (view == getView()) {
            EventBus2.getInstance().post(new MessageListDialogDismissEvent());
        }
    }

    @Override
    public void registerHandlers() {
        // Registers the loading reset task under key 5, then marks the listener as attached.
        super.registerHandler(5, new DialogLoadingResetTask(this));
        listenerAttached = true;
    }

    public static boolean isListenerAttached(MessageListDialog dialog) {
        return dialog.listenerAttached;
    }

    public static void setListenerAttached(MessageListDialog dialog, boolean attached) {
        dialog.listenerAttached = attached;
    }

    public static void rebuildTabsOf(MessageListDialog dialog) {
        // Rebuilding resets the selection to the all tab without touching the list; call
        // refreshListOf afterwards to show that tab's messages.
        dialog.buildTabItems();
    }

    public static void refreshListOf(MessageListDialog dialog) {
        dialog.refreshList();
    }

    public static MessageTab getSelectedTab(MessageListDialog dialog) {
        return dialog.selectedTab;
    }

    public static void setSelectedTab(MessageListDialog dialog, MessageTab tab) {
        // Only sets the field. It neither updates the tabs' selected flags nor refreshes the list.
        dialog.selectedTab = tab;
    }

    public static PageDataProxy<MessageListTabItemView, MessageTab> getTabAdapter(MessageListDialog dialog) {
        return dialog.tabAdapter;
    }

    public static List<MessageTab> getTabItems(MessageListDialog dialog) {
        // Returns the live list shared with the tab adapter, not a copy.
        return dialog.tabItems;
    }

}
