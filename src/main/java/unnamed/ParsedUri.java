/*
 * Parses a URI string lazily: each component is located by index scanning on first request, then
 * cached. The positions of the first ':' and of the first '#' after it are memoized with -2
 * meaning "not computed", because -1 is a real `indexOf` result meaning "absent". Raw substrings
 * are wrapped in `DecodablePart` or `PathPart`, and the public getters return their decoded form.
 * `toBuilder` copies those cached parts into a `UriBuilder`, choosing hierarchical or opaque
 * fields from `isRelative`.
 */
package unnamed;

class ParsedUri extends AbstractUri {
    private final String uri;

    /**
     * A null string is rejected at once with a NullPointerException naming the argument.
     */
    ParsedUri(String uriString) {
        super();
        if (uriString == null) {
            throw new NullPointerException("uriString");
        } else {
            uri = uriString;
        }
    }

    /**
     * -2 means not yet computed; -1 is a valid cached result meaning the string has no ':'.
     */
    private volatile int schemeEndIndexCache;

    {
        schemeEndIndexCache = -2;
    }

    private int schemeEndIndex() {
        if (schemeEndIndexCache == -2) {
            schemeEndIndexCache = uri.indexOf(':');
        }
        return schemeEndIndexCache;
    }

    /**
     * -2 means not yet computed; -1 is a cached result meaning no '#' follows the scheme.
     */
    private volatile int fragmentStartIndexCache;

    {
        fragmentStartIndexCache = -2;
    }

    /**
     * Searches from the scheme's ':' onward; when there is no ':' the -1 start is treated by
     * `String.indexOf` as 0. For "x:a#b" the result is 3.
     */
    private int fragmentStartIndex() {
        if (fragmentStartIndexCache == -2) {
            fragmentStartIndexCache = uri.indexOf('#', schemeEndIndex());
        }
        return fragmentStartIndexCache;
    }

    public boolean isRelative() {
        int schemeEndIndex = schemeEndIndex();
        if (schemeEndIndex == -1) {
            return true;
        }
        if (uri.length() == schemeEndIndex + 1) {
            return false;
        }
        return uri.charAt(schemeEndIndex + 1) == '/';
    }


    /**
     * Compared with == against `NOT_SET`, so a parsed null scheme is cached too.
     */
    private volatile String schemeCache = NOT_SET;

    @Override
    public String getScheme() {
        if (schemeCache == NOT_SET) {
            schemeCache = parseScheme();
        }
        return schemeCache;
    }


    /**
     * "tel:123" gives "tel"; a string without ':' gives null.
     */
    private String parseScheme() {
        int schemeEndIndex = schemeEndIndex();
        if (schemeEndIndex == -1) {
            return null;
        }
        return uri.substring(0, schemeEndIndex);
    }

    /**
     * Null means not yet parsed.
     */
    private DecodablePart schemeSpecificPartCache;

    private DecodablePart schemeSpecificPart() {
        if (schemeSpecificPartCache == null) {
            schemeSpecificPartCache = DecodablePart.of(parseSchemeSpecificPart());
        }

        return schemeSpecificPartCache;
    }

    /**
     * Text between the ':' and the '#'. "mailto:a@b#f" gives "a@b". Without a ':', the -1 index
     * makes this start at 0.
     */
    private String parseSchemeSpecificPart() {
        int schemeEndIndex = schemeEndIndex();
        int fragmentStartIndex = fragmentStartIndex();
        if (fragmentStartIndex == -1) {
            return uri.substring(schemeEndIndex + 1);
        }
        return uri.substring(schemeEndIndex + 1, fragmentStartIndex);
    }

    private DecodablePart authorityCache;

    /**
     * Recomputed only while the cache is null; `parseAuthorityPart` runs on the raw string with
     * the cached scheme end.
     */
    private DecodablePart authority() {
        if (!(authorityCache != null)) {
            int schemeEndIndex = schemeEndIndex();
            String parseAuthorityPart = parseAuthorityPart(uri, schemeEndIndex);
            authorityCache = DecodablePart.of(parseAuthorityPart);
        }
        return authorityCache;
    }

    @Override
    public String getAuthority() {
        return authority().decode();
    }

    private PathPart pathCache;


    private PathPart path() {
        if (pathCache == null) {
            pathCache = PathPart.fromEncoded(parsePath());
        }
        return pathCache;
    }

    @Override
    public String getPath() {
        return path().decode();
    }

    private String parsePath() {
        String str = uri;
        int schemeEndIndex = schemeEndIndex();
        if (schemeEndIndex > -1) {
            if (schemeEndIndex + 1 == str.length()) {
                return null;
            }
            char charAt = str.charAt(schemeEndIndex + 1);
            if (charAt != '/') {
                return null;
            }
        }
        return parsePathPart(str, schemeEndIndex);
    }

    private DecodablePart queryCache;

    private DecodablePart query() {
        if (queryCache == null) {
            queryCache = DecodablePart.of(parseQuery());
        }
        return queryCache;
    }

    @Override
    public String getQuery() {
        return query().decode();
    }

    /**
     * A '?' counts only if it precedes the fragment: "s:/p#f?x" gives null, while "a:/p?x=1#f"
     * gives "x=1".
     */
    private String parseQuery() {
        int queryStartIndex = uri.indexOf('?', schemeEndIndex());
        if (queryStartIndex == -1) {
            return null;
        }
        int fragmentStartIndex = fragmentStartIndex();
        if (fragmentStartIndex == -1) {
            return uri.substring(queryStartIndex + 1);
        }
        if (fragmentStartIndex < queryStartIndex) {
            return null;
        }
        return uri.substring(queryStartIndex + 1, fragmentStartIndex);
    }

    private DecodablePart fragmentCache;

    private DecodablePart fragment() {
        if (fragmentCache == null) {
            fragmentCache = DecodablePart.of(parseFragment());
        }
        return fragmentCache;
    }

    @Override
    public String getFragment() {
        return fragment().decode();
    }

    /**
     * Everything after the first '#' that follows the scheme, or null when there is none.
     */
    private String parseFragment() {
        int fragmentStartIndex = fragmentStartIndex();
        if (fragmentStartIndex == -1) {
            return null;
        }
        return uri.substring(fragmentStartIndex + 1);
    }


    @Override
    public String toString() {
        return uri;
    }

    static String parseAuthorityPart(String uriString, int schemeEndIndex) {
        int length = uriString.length();
        if (length <= schemeEndIndex + 2 || uriString.charAt(schemeEndIndex + 1) != '/' || uriString.charAt(schemeEndIndex + 2) != '/') {
            return null;
        }
        int start = schemeEndIndex + 3;
        int end = start;
        while (end < length) {
            char charAt = uriString.charAt(end);
            if (charAt == '/' || charAt == '?' || charAt == '#') {
                break;
            }
            end++;
        }
        return uriString.substring(start, end);
    }

    static String parsePathPart(String uriString, int schemeEndIndex) {
        int pathStart;
        int length = uriString.length();
        if (length <= schemeEndIndex + 2 || uriString.charAt(schemeEndIndex + 1) != '/' || uriString.charAt(schemeEndIndex + 2) != '/') {
            pathStart = schemeEndIndex + 1;
        } else {
            pathStart = schemeEndIndex + 3;
            while (true) {
                if (pathStart >= length) {
                    break;
                }
                char charAt = uriString.charAt(pathStart);
                if (charAt == '/') {
                    break;
                } else if (charAt == '?' || charAt == '#') {
                    return "";
                } else {
                    pathStart++;
                }
            }
        }
        int pathEnd = pathStart;
        while (pathEnd < length) {
            char charAt2 = uriString.charAt(pathEnd);
            if (charAt2 == '?' || charAt2 == '#') {
                break;
            }
            pathEnd++;
        }
        return uriString.substring(pathStart, pathEnd);
    }

    /**
     * Hierarchical URIs (no ':' or ':' followed by '/') copy authority, path and query separately;
     * the others keep the whole scheme-specific part as opaque. The fragment is copied in both
     * cases.
     */
    @Override
    public UriBuilder toBuilder() {
        if (isRelative()) {
            return new UriBuilder().setScheme(getScheme()).setAuthority(authority()).setPath(path()).setQuery(query()).setFragment(fragment());
        }
        return new UriBuilder().setScheme(getScheme()).setOpaquePart(schemeSpecificPart()).setFragment(fragment());
    }

}
