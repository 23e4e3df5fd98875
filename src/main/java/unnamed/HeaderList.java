/*
 * Holds a fixed snapshot of headers. of() takes null as empty, and newBuilder copies each name and
 * value in order into a HeadersBuilder, whose edits produce a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An immutable list of headers in their order; newBuilder() starts a changed copy.
 */
public final class HeaderList {
    private final List<Header> headers;

    HeaderList(List<Header> headers) {
        // Copied before wrapping, so later changes to the list that was passed in do not show
        // here.
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
    }

    public static HeaderList of(List<Header> headers) {
        return new HeaderList(headers == null ? Collections.<Header>emptyList() : headers);
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        for (Header header : headers) {
            builder.add(header.getName(), header.getValue());
        }
        return builder;
    }

    public List<Header> asList() {
        return headers;
    }

    public List<Header> toList() {
        return asList();
    }
}
