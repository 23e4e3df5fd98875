package unnamed;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * A parsed URI: the base of the opaque UriImpl and the hierarchical AbstractUri, with the
 * percent-decoding and -encoding its parts use. Ordered by the string form.
 */
public abstract class DecodeSupport implements Comparable<Object> {
    /**
     * Marks a form or a cache not worked out yet. It is its own object, compared by identity, so
     * no real value (null included) can be taken for it.
     */
    static final String NOT_SET = new String("NOT SET");
    static final String NOT_DECODED = NOT_SET;
    static final String UNSET = NOT_SET;

    public abstract String getScheme();

    public abstract String getAuthority();

    public abstract String getQuery();

    public abstract String getFragment();

    public abstract UriBuilder toBuilder();

    int compareWith(DecodeSupport other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public int compareTo(Object other) {
        return compareWith((DecodeSupport) other);
    }

    /**
     * Replaces each %XX escape by the UTF-8 character it encodes; a '+' stays a '+'.
     */
    static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /**
     * Escapes every byte of the UTF-8 form as %XX except letters, digits, "_-!.~'()*" and the
     * characters in allow (may be null).
     */
    static String percentEncode(String s, String allow) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if (c < 0x80 && (Character.isLetterOrDigit(c) || "_-!.~'()*".indexOf(c) >= 0
                    || allow != null && allow.indexOf(c) >= 0)) {
                sb.append(c);
            } else {
                sb.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return sb.toString();
    }
}
