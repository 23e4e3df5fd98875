package com.sankuai.win.titlebarView;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.win.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentFactory;
import unnamed.ReaderArg;
import unnamed.SelectableItem;
import unnamed.TableNavigator;

@RouterUri(path = "/titleView_test")
public class NewTitleBarTestActivity extends BaseActivity {

    private NewTitleBarView titleBarView;

    private List<SelectableItem> titleBarBeans = new ArrayList<>();


    @Override
    public void onViewCreated() {
        super.onViewCreated();
        titleBarBeans.clear();
        titleBarBeans.add(new SelectableItem("打印任务", false, "/pos/main/table"));
        titleBarBeans.add(new SelectableItem("打印机管理", false, "/pos/main/cashier"));
        titleBarBeans.add(new SelectableItem("打印机管理11", false, "/page/manager/view"));
        // The layout shows the table page below the title bar, so the navigator starts from it each
        // time the screen is built, also when a screen-mode switch builds it again.
        TableNavigator.lastPath = "/pos/main/table";
        // The stored path starts empty, so it is first seeded from "/pos/main/table". That differs
        // from "/pos/main/cashier", so the second tab is reported as selected and then marked
        // selected.
        titleBarView.updateTitleBars(titleBarBeans, "/pos/main/cashier");
    }

    /**
     * The pages of the first two tabs; the layout shows the selected one below the title bar.
     */
    @Override
    protected String[] getFragmentPaths() {
        return new String[]{"/pos/main/table", "/pos/main/cashier"};
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/test_new_titlebar_layout.ui";
    }

    @Override
    public void onCreate(ReaderArg arg) {
        super.onCreate(arg);
        // onViewCreated dereferences titleBarView, so this load must have happened first. The key
        // matches NewTitleBarView's RouterService key.
        titleBarView = (NewTitleBarView) FragmentFactory.create(this, "/new/titlebar");
        arg.putController("/new/titlebar", titleBarView);
    }
}
