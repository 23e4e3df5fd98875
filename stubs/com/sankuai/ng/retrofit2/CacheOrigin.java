// Stand-in for the maker's Retrofit fork cache directive (mode, ages, store flag, cache key).
package com.sankuai.ng.retrofit2;

public final class CacheOrigin {

    public enum Mode { NET, LOCAL, NET_PREFERRED, LOCAL_PREFERRED }

    private Mode mode;
    private final long maxAgeSeconds;
    private final long staleSeconds;
    private final boolean store;
    private String key;

    public CacheOrigin(Mode mode, long maxAgeSeconds, long staleSeconds, boolean store, String key, Object tag) {
        this.mode = mode;
        this.maxAgeSeconds = maxAgeSeconds;
        this.staleSeconds = staleSeconds;
        this.store = store;
        this.key = key;
    }

    public Mode a() {
        return mode;
    }

    public long a_2() {
        return maxAgeSeconds;
    }

    public long b() {
        return staleSeconds;
    }

    public boolean a_3() {
        return store;
    }

    public String a_4() {
        return key;
    }

    public void a(String key) {
        this.key = key;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
