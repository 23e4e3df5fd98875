// Stand-in for the maker's router library: the router's logger, writing to the project's log.
package com.sankuai.waimai.router.components;

import unnamed.Log;

public class DefaultLogger {
    public void i(String msg) {
        Log.info("WMRouter", msg);
    }

    public void e(String msg) {
        Log.error("WMRouter", msg);
    }
}
