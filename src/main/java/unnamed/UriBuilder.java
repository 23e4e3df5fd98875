/*
 * Collects the scheme, opaque part, authority, path, query and fragment of a URI through chained
 * setters that each return the builder. Nothing here checks or joins the parts.
 */
package unnamed;

/**
 * The parts of a URI, set one by one.
 */
class UriBuilder {
    /**
     * Each part stays null until its setter is called.
     */
    private String scheme;
    private Part opaquePart;
    private Part authority;
    private PathPart path;
    private Part query;
    private Part fragment;

    UriBuilder setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    UriBuilder setOpaquePart(Part opaquePart) {
        this.opaquePart = opaquePart;
        return this;
    }

    UriBuilder setAuthority(Part authority) {
        this.authority = authority;
        return this;
    }

    UriBuilder setPath(PathPart path) {
        this.path = path;
        return this;
    }

    UriBuilder setQuery(Part query) {
        this.query = query;
        return this;
    }

    UriBuilder setFragment(Part fragment) {
        this.fragment = fragment;
        return this;
    }
}
