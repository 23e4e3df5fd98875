package unnamed;

import java.util.Map;

/**
 * Header lookups on a name-to-value map, names matched ignoring case.
 */
public final class HttpHeaders {

    public static String getHeader(Map<String, String> headers, String name) {
        if (headers == null || name == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** -1 when Content-Length is missing or not a number. */
    public static long contentLength(Map<String, String> headers) {
        String value = getHeader(headers, "Content-Length");
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
