/*
 * Demo screen that hosts a PageController. onCreate creates the controller through the router key
 * and registers it with the reader arg. onViewCreated starts it at two pages and attaches a
 * PageTestLogger, and a tap on the open-page button jumps it to page 20 of 25.
 */
package com.sankuai.win.page;

import android.support.annotation.NonNull;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.win.common.mvp.BaseActivity;

import unnamed.MessageCodes;
import unnamed.PageTestLogger;
import unnamed.ReaderArg;
import unnamed.FragmentFactory;
import unnamed.ViewObject;

/**
 * 可以测试和使用分页插件的范例Activity
 */
@RouterUri(path = "/pageview_test")
public class PageTestActivity extends BaseActivity {

    /**
     * Assigned in onCreate; onViewCreated dereferences it, so onCreate must have run first.
     */
    private PageController pageController;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        //Tips: 内含分页控制器 来指定跳转到第X页 指定页面信息布局 分页item点击监听器

        //首次进入当前Activity后 初始化页码列表为2页
        pageController.goToPage(2);

        //示例: 分页条目点击监听器
        pageController.setPageItemClickListener(new PageTestLogger(this));

    }


    @Override
    public void onClick(ViewObject view) {
        super.onClick(view);
        // After goToPage(2) the current page number is 1, which is below 25, so refreshPages takes
        // its normal branch.
        if (view.getId() == MessageCodes.OPEN_PAGE_BUTTON) {
            //指定跳转到第20页
            // 并设定总页数为25
            pageController.refreshPages(25, 20);
        }
    }

    @NonNull
    @Override
    public String getLayoutPath() {
        return "/pageview_test_activity.ui";
    }

    @Override
    public void onCreate(ReaderArg arg) {
        super.onCreate(arg);
        //获取分页控制器的实例
        pageController = (PageController) (FragmentFactory.create(this, "/page/manager/view"));
        arg.putController("/page/manager/view", pageController);
    }
}
