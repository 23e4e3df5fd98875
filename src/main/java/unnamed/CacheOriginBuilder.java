/*
 * Builds CacheOrigin values, starting either from fixed defaults or from the fields of an existing
 * CacheOrigin.
 */
package unnamed;

import com.sankuai.ng.retrofit2.CacheOrigin;

public class CacheOriginBuilder {
    private CacheOrigin.Mode mode;
    private long maxAgeSeconds;
    private long staleSeconds;
    private boolean onlyIfCached;
    private String key;

    /**
     * Defaults are NET mode, -1 for both second counts, onlyIfCached false and a null key.
     */
    public CacheOriginBuilder() {
        mode = CacheOrigin.Mode.NET;
        maxAgeSeconds = -1L;
        staleSeconds = -1L;
        onlyIfCached = false;
    }

    /**
     * Takes every field from the given origin's accessors, so build() on an unchanged builder
     * passes the same five values back.
     */
    public CacheOriginBuilder(CacheOrigin origin) {
        mode = origin.a();
        maxAgeSeconds = origin.a_2();
        staleSeconds = origin.b();
        onlyIfCached = origin.a_3();
        key = origin.a_4();
    }

    public CacheOrigin build() {
        return new CacheOrigin(mode, maxAgeSeconds, staleSeconds, onlyIfCached, key, null);
    }
}
