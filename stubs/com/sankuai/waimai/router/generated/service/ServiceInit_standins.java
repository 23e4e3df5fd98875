// Stand-in for the registrations of the cashier's pages that are not in this code: /pos/main/table and /pos/main/cashier as RoutePage stand-ins.
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.Router;
import com.sankuai.win.common.mvp.BaseMvpFragment;

public class ServiceInit_standins {
    public static void init() {
        Router.registerService(BaseMvpFragment.class, "/pos/main/table", "com.sankuai.win.standin.RoutePage$Table");
        Router.registerService(BaseMvpFragment.class, "/pos/main/cashier", "com.sankuai.win.standin.RoutePage$Cashier");
    }
}
