/*
 * Shows a dialog listing the keyboard shortcuts. When its view is created, it finds the content
 * view and the list, installs a row provider, and fills the list with a header row followed by 27
 * fixed entries, then repaints. Each resume logs a page event and calls refreshDialog. Pressing
 * back or the close button dismisses it.
 */
package com.sankuai.win.hotkey.dialog;

import android.support.annotation.NonNull;

import com.sankuai.win.common.mvp.BaseMvpFragment;
import com.sankuai.win.hotkey.controller.HotKeyItemController;

import java.util.ArrayList;

import unnamed.DefaultPresenter;
import unnamed.HotKeyItemProvider;
import unnamed.ListItem;
import unnamed.MessageCodes;
import unnamed.Callback;
import unnamed.PageDataHolder;
import unnamed.PageTrace;
import unnamed.ViewObject;

public class HotKeyDialog extends BaseMvpFragment {

    /**
     * Both fields stay null until onViewCreated looks them up, and later methods check them for
     * null before use.
     */
    ViewObject contentView = null;
    PageDataHolder<HotKeyItemController, ListItem> hotKeyList = null;

    @NonNull
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter<>();
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/hotkey/hotkey_dialog.ui";
    }

    /**
     * Calls the base onShow and then onResume, so starting goes through the same page-event
     * logging and refreshDialog call as a resume.
     */
    public void onStart() {
        super.onShow();

        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();

        PageTrace.pageEvent(this, "c_eco_ak224roz");
        refreshDialog();
    }

    /**
     * The body is empty, so the base class's onPause does not run.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        contentView = viewFinder.findView(MessageCodes.HOT_KEY_CONTENT);
        hotKeyList = viewFinder.findList(MessageCodes.HOT_KEY_LIST);
        // Without the list there is nothing to fill, so the provider and data setup are skipped
        // entirely.
        if (hotKeyList == null) {
            return;
        }

        // The row provider receives this dialog and is installed before buildHotKeyList hands the
        // data to the list.
        hotKeyList.setFactory(new HotKeyItemProvider(this));
        buildHotKeyList();
    }

    private void buildHotKeyList() {
        ArrayList<ListItem> dataList = new ArrayList<ListItem>();
        // ListItem(1) builds a mode-1 row, which HotKeyItemController draws with the header layout
        // and binds no text to. The entries after it are content rows numbered 1 to 27.
        dataList.add(new ListItem(1));
        dataList.add(new ListItem("1", "桌台", "开台弹窗", "enter/esc", "键盘输入人数后\nenter：开台并点菜，进入菜单页面\nesc：退出开台弹窗，返回桌台"));
        dataList.add(new ListItem("2", "桌台", "进入桌台", "F1", "从启动页进入桌台"));
        dataList.add(new ListItem("3", "正餐点菜页面", "菜品分类切换", "tab", "切换一级分类"));
        dataList.add(new ListItem("4", "正餐点菜页面", "菜品搜索", "Ctrl+F / esc", "Ctrl＋F：唤起搜索框\nesc：退出搜索"));
        dataList.add(new ListItem("5", "正餐点菜页面", "下单", "F5", "下单"));
        dataList.add(new ListItem("6", "正餐点菜页面", "下单并结账", "F6", "下单并结账"));
        dataList.add(new ListItem("7", "正餐点菜页面", "清空菜品", "Ctrl+backspace", "清空菜品"));
        dataList.add(new ListItem("8", "正餐点菜页面", "稍后上菜", "F3", "稍后上菜"));
        dataList.add(new ListItem("9", "正餐点菜页面", "添加临时菜", "Ctrl+F4", "有临时菜才能添加"));
        dataList.add(new ListItem("10", "快餐点菜页面", "进入快餐", "F2", "进入快餐"));
        dataList.add(new ListItem("11", "快餐点菜页面", "菜品搜索", "Ctrl+F / esc", "Ctrl＋F：唤起搜索框\nesc：退出搜索"));
        dataList.add(new ListItem("12", "快餐点菜页面", "餐牌输入确认", "enter", "餐牌输入确认"));
        dataList.add(new ListItem("13", "快餐点菜页面", "餐牌输入跳过", "Ctrl+enter", "餐牌输入跳过"));
        dataList.add(new ListItem("14", "快餐点菜页面", "清空菜品", "Ctrl+backspace", "清空菜品"));
        dataList.add(new ListItem("15", "快餐点菜页面", "整单备注", "F10", "整单备注"));
        dataList.add(new ListItem("16", "快餐点菜页面", "存单", "F3", "存单"));
        dataList.add(new ListItem("17", "快餐点菜页面", "取单", "F4", "取单"));
        dataList.add(new ListItem("18", "快餐/正餐-结账页面", "支付方式", "现金：R\n优惠买单：S\n会员储值：M\n扫码支付：P\n免单：F", "支付方式"));
        dataList.add(new ListItem("19", "快餐/正餐-结账页面", "加菜", "F7", "加菜"));
        dataList.add(new ListItem("20", "快餐/正餐-结账页面", "催菜", "F8", "支持同时选择多个菜后进行催菜操作"));
        dataList.add(new ListItem("21", "快餐/正餐-结账页面", "打印预结单", "F11", "打印预结单"));
        dataList.add(new ListItem("22", "快餐/正餐-结账页面", "确认结账", "F9", "确认结账"));
        dataList.add(new ListItem("23", "通用快捷键", "确认、选定", "enter", "确认、选定"));
        dataList.add(new ListItem("24", "通用快捷键", "退出、取消", "esc", "退出、取消"));
        dataList.add(new ListItem("25", "通用快捷键", "切换分类（桌台区域、菜品分类）", "tab", "切换分类"));
        dataList.add(new ListItem("26", "通用快捷键", "开钱箱", "F12", "开钱箱"));
        dataList.add(new ListItem("27", "通用快捷键", "呼出按键说明", "CTRL+H", "呼出按键说明"));
        // The data is handed over and repainted only when the list exists.
        if (hotKeyList != null) {
            hotKeyList.setDatas(dataList);
            refreshViews();
        }
    }

    /**
     * Repainting is skipped when the content view was not found.
     */
    private void refreshViews() {
        if (this.contentView != null) {
            contentView.repaint();
            contentView.repaint();
        }
    }

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);

        // The close button dismisses the dialog, just as back does.
        if (viewId == MessageCodes.CLOSE_BUTTON) {
            dismiss();
        }
    }

    /**
     * Returns a new DefaultPresenter on each call by delegating to createPresenter.
     */
    @NonNull
    public Callback providePresenter() {
        return createPresenter();
    }

}
