// Stand-in for the maker's router library: a request whose fields the caller can set.
package com.sankuai.waimai.router.common;

import com.sankuai.waimai.router.core.UriRequest;

public class DefaultUriRequest extends UriRequest {
    public DefaultUriRequest(Object context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest putField(String key, Object value) {
        setField(key, value);
        return this;
    }
}
