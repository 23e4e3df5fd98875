// Stand-in for the registrations of the cashier's pages that are not in this code: /pos/main/table, /pos/main/cashier, /pos/main/launcher (switched in place) and /pos/main/help (opened by the router) as RoutePage stand-ins.
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.Router;
import com.sankuai.win.common.mvp.BaseMvpFragment;

public class ServiceInit_standins {
    public static void init() {
        Router.registerService(BaseMvpFragment.class, "/pos/main/table", "com.sankuai.win.standin.RoutePage$Table");
        Router.registerService(BaseMvpFragment.class, "/pos/main/cashier", "com.sankuai.win.standin.RoutePage$Cashier");
        Router.registerService(BaseMvpFragment.class, "/pos/main/launcher", "com.sankuai.win.standin.RoutePage$Launcher");
        Router.registerUri("/pos/main/help", "com.sankuai.win.standin.RoutePage$Help");
    }
}
