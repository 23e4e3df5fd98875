/*
 * Header helpers over a plain list of Header pairs: case-insensitive lookup returning the first
 * match, Content-Length parsing, and a check for whether a response carries a body.
 */
package unnamed;

import java.util.List;

public final class HeaderUtils {


    public static long contentLength(List<Header> response) {
        return parseContentLength(getHeader("Content-Length", response));
    }

    /**
     * A missing or non-numeric value becomes -1, meaning unknown; e.g. "abc" gives -1.
     */
    private static long parseContentLength(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return java.lang.Long.parseLong(value);
        } catch (NumberFormatException e) {

            return -1;
        }
    }

    public static String getHeader(String key, List<Header> headers) {
        if (key == null || key.length() == 0 || headers == null || headers.isEmpty()) {
            return null;
        }
        // First match wins, so with two Content-Length entries only the earlier one is used.
        for (Header header : headers) {
            if (key.equalsIgnoreCase(header.getName())) {
                return header.getValue();
            }
        }
        return null;
    }

    /**
     * 判断响应是否有响应体
     */
    public static boolean hasBody(String method, HttpResponse3 response) {
        // A HEAD response never has a body, whatever its headers say.
        if ("HEAD".equals(method)) {
            return false;
        }

        // 除 1XX, 204, 304 以外的响应都有响应体
        final int responseCode = response.getCode();
        // E.g. code 200 returns true here, while 204 or 101 fall through to the header checks.
        if (!((responseCode >= 100) & (responseCode < 200)) &&
                (responseCode != 204) &&
                (responseCode != 304)) {
            return true;
        }

        // 如果 响应头中存在 Content-Length 或 chunked, 仍认为有响应体
        long contentL = contentLength(response.getHeaders());
        if (contentL != -1L) {
            return true;
        }
        if ("chunked".equalsIgnoreCase(getHeader("Transfer-Encoding", response.getHeaders()))) {
            return true;
        }


        return false;
    }


}
