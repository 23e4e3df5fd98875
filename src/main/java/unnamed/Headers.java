/*
 * Holds an ordered list of name/value Header entries, created either through Builder.add calls or
 * by copying a list with of(). values(name) collects every value whose name matches while ignoring
 * case, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Headers {

    private List<Header> headers;

    private Headers(Builder builder) {
        this.headers = builder.headers;
        // The builder's own list is kept, not copied; a null list becomes an empty one, so lookups
        // never iterate over null.
        if (this.headers == null) this.headers = new ArrayList<Header>();
    }

    private Headers(List<Header> headers) {
        this.headers = headers;
        if (this.headers == null) this.headers = new ArrayList<Header>();
    }

    public static Headers of(List<Header> headerList) {
        if (headerList == null) throw new NullPointerException("headerList == null");
        // Copies the caller's list, so later changes to that list do not reach this instance.
        List<Header> newHeaders = new ArrayList<Header>(headerList.size());
        newHeaders.addAll(headerList);
        return new Headers(newHeaders);
    }

    /**
     * 对Header不进行任何处理，所以只返回同一个引用
     */
    public List<Header> getHeaders() {
        return headers;
    }

    /**
     * Example: for entries Accept:a and ACCEPT:b, values("accept") returns [a, b]. With no match,
     * the shared empty list is returned. In both cases the returned list cannot be modified.
     */
    public List<String> values(String name) {
        List<String> result = null;
        for (Header header : headers) {
            if (name.equalsIgnoreCase(header.getName())) {
                if (result == null) {
                    result = new ArrayList<String>(2);
                }
                result.add(header.getValue());
            }
        }
        return result != null
                ? Collections.unmodifiableList(result)
                : Collections.<String>emptyList();
    }

    public static final class Builder {
        List<Header> headers = new ArrayList<Header>();

        public Builder add(String name, String value) {
            headers.add(new Header(name, value));
            return this;
        }

        public Headers build() {
            return new Headers(this);
        }
    }

}
