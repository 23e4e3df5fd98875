// Stand-in for the maker's router library: told when a request was handled or failed.
package com.sankuai.waimai.router.components;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;

public class DefaultOnCompleteListener {
    public void onSuccess(UriRequest request) {
    }

    public void onError(UriRequest request, String message) {
        Debugger.e(message);
    }
}
