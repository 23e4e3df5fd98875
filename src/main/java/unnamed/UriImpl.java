/*
 * Holds an opaque URI as a scheme plus a scheme-specific part and a fragment, which are decoded
 * each time they are read. toString assembles the text once and caches it. toBuilder passes the
 * undecoded parts to a UriBuilder.
 */
package unnamed;

/**
 * Opaque form: scheme, scheme-specific part and optional fragment. The authority and query
 * getters return null.
 */
class UriImpl extends DecodeSupport {
    private final String scheme;
    private final DecodablePart schemeSpecificPart;
    private final DecodablePart fragment;

    /**
     * UNSET means the string has not been built yet. It is compared by reference, so a freshly
     * built string never looks unset. volatile lets other threads see the cached string once it is
     * written.
     */
    private volatile String cachedString = UNSET;

    UriImpl(String scheme, DecodablePart schemeSpecificPart, DecodablePart fragment) {
        this.scheme = scheme;
        this.schemeSpecificPart = schemeSpecificPart;
        // A null fragment becomes NULL_PART, so later calls need no null checks.
        this.fragment = fragment == null ? DecodablePart.NULL_PART : fragment;
    }

    @Override
    public String getScheme() {
        return scheme;
    }

    public String getSchemeSpecificPart() {
        return schemeSpecificPart.decode();
    }

    @Override
    public String getAuthority() {
        return null;
    }

    @Override
    public String getQuery() {
        return null;
    }

    @Override
    public String getFragment() {
        return fragment.decode();
    }

    @Override
    public String toString() {
        boolean cached = cachedString != UNSET;
        if (cached) {
            return cachedString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheme).append(':');
        sb.append(getSchemeSpecificPart());
        // '#' is added only when the fragment is non-empty. For example, scheme mailto and part
        // a@b with no fragment give mailto:a@b.
        if (!fragment.isEmpty()) {
            sb.append('#').append(fragment.decode());
        }
        return cachedString = sb.toString();
    }

    @Override
    public UriBuilder toBuilder() {
        return new UriBuilder()
                .setScheme(scheme)
                .setOpaquePart(schemeSpecificPart)
                .setFragment(fragment);
    }

    @Override
    public int compareTo(Object other) {
        // Ordering is delegated to DecodeSupport. An argument that is not a DecodeSupport throws
        // ClassCastException.
        return super.compareWith((DecodeSupport) other);
    }
}
