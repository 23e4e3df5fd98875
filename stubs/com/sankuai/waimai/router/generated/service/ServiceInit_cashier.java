// Stand-in for the maker's router library: the registration class its annotation processor would generate for the @RouterUri and @RouterService classes of this project; RouterServiceLoader finds and runs it.
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.Router;
import com.sankuai.win.common.mvp.BaseMvpFragment;

public class ServiceInit_cashier {
    public static void init() {
        Router.registerUri("/pos/main", "com.sankuai.win.assistant.fragment.AssistantFragment");
        Router.registerUri("/pageview_test", "com.sankuai.win.page.PageTestActivity");
        Router.registerUri("/titleView_test", "com.sankuai.win.titlebarView.NewTitleBarTestActivity");
        Router.registerUri("/ui/common/userTextInput", "com.sankuai.win.common.ui.select.UserTextInputDialog");
        Router.registerUri("/pos/main/cashier/messagecenter/list", "com.sankuai.win.message.MessageListDialog");
        Router.registerService(BaseMvpFragment.class, "/page/manager/view", "com.sankuai.win.page.PageController");
        Router.registerService(BaseMvpFragment.class, "/new/titlebar", "com.sankuai.win.titlebarView.NewTitleBarView");
    }
}
