/*
 * Keeps headers in insertion order and allows repeated names; build hands them to HeaderList,
 * which copies them, so the builder can go on being used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects headers; set and removeHeader match names ignoring case.
 */
public final class HeadersBuilder {
    private final List<Header> headers = new ArrayList<>();

    public HeadersBuilder add(String name, String value) {
        headers.add(new Header(name, value));
        return this;
    }

    public HeadersBuilder set(String name, String value) {
        // Every header with that name, in any case, is dropped first, so exactly one remains,
        // placed at the end.
        removeHeader(name);
        return add(name, value);
    }

    public HeadersBuilder removeHeader(String name) {
        for (Iterator<Header> it = headers.iterator(); it.hasNext(); ) {
            if (it.next().getName().equalsIgnoreCase(name)) {
                it.remove();
            }
        }
        return this;
    }

    public HeaderList build() {
        return new HeaderList(headers);
    }
}
