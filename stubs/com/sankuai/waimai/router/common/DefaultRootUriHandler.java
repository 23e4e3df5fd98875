// Stand-in for the maker's router library: resolves a request's path to its page class and starts it through the project's ActivityLauncher.
package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.components.DefaultOnCompleteListener;
import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriRequest;

import unnamed.ActivityLauncher;
import unnamed.BundleState;
import unnamed.RouteContext;
import unnamed.RouteRequest;

public class DefaultRootUriHandler {
    private final Object context;
    private DefaultOnCompleteListener listener = new DefaultOnCompleteListener();

    public DefaultRootUriHandler(Object context) {
        this.context = context;
    }

    public void setGlobalOnCompleteListener(DefaultOnCompleteListener listener) {
        this.listener = listener;
    }

    public void startUri(UriRequest request) {
        Class<?> page = Router.findPage(request.getUri());
        if (page == null) {
            String message = "no page registered for " + request.getUri();
            Debugger.e(message);
            listener.onError(request, message);
            return;
        }
        Debugger.i("start " + request.getUri() + " -> " + page.getName());
        RouteRequest intent = new RouteRequest(null, page);
        intent.setExtras(request.getField(BundleState.class, "com.sankuai.waimai.router.activity.intent_extra"));
        ActivityLauncher.startActivity(launchContext(request.getContext()), intent, null);
        listener.onSuccess(request);
    }

    private RouteContext launchContext(Object from) {
        if (from instanceof RouteContext) {
            return (RouteContext) from;
        }
        if (context instanceof RouteContext) {
            return (RouteContext) context;
        }
        return new RouteContext();
    }
}
