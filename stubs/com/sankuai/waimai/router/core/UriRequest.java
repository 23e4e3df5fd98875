// Stand-in for the maker's router library: a request to open a path, with named fields passed along.
package com.sankuai.waimai.router.core;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

import java.util.HashMap;
import java.util.Map;

public class UriRequest {
    private final Object context;
    private final String uri;
    private final Map<String, Object> fields = new HashMap<>();

    public UriRequest(Object context, String uri) {
        this.context = context;
        this.uri = uri;
    }

    public Object getContext() {
        return context;
    }

    /** The path as given; its toString is the path. */
    public String getUri() {
        return uri;
    }

    public <T> T getField(Class<T> type, String key) {
        Object value = fields.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    protected void setField(String key, Object value) {
        fields.put(key, value);
    }

    public void start() {
        DefaultRootUriHandler handler = Router.getRootHandler();
        if (handler == null) {
            handler = new DefaultRootUriHandler(context);
        }
        handler.startUri(this);
    }

    @Override
    public String toString() {
        return uri;
    }
}
