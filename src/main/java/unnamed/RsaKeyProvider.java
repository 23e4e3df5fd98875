/*
 * Caches a pair of RSA key strings fetched through PacketCodec.fetchRsaKeys. prefetch starts at
 * most one KeyInitThread per instance, because the prefetching flag is never reset, and only when
 * no valid pair is cached yet.
 */
package unnamed;

public class RsaKeyProvider {
    private String[] keys;

    private RsaKeyProvider() {

    }

    public static RsaKeyProvider create() {
        return new RsaKeyProvider();
    }

    private boolean prefetching = false;

    public void prefetch() {
        if (!prefetching) {
            if (!hasValidKeys()) {
                prefetching = true;
                new KeyInitThread(this).start();
            }
        }
    }

    /**
     * Synchronized, so a caller racing the background thread waits and then reuses its result. On
     * a fetch failure, the previous value, possibly null, is returned.
     */
    public synchronized String[] getKeys() {
        if (hasValidKeys()) {
            return keys;
        }
        try {
            keys = PacketCodec.fetchRsaKeys();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keys;
    }
    /**
     * Valid means exactly two entries, both non-empty according to StringUtils.isEmpty.
     */
    private boolean hasValidKeys() {
        boolean isOK = false;
        if (keys != null && keys.length == 2) {
            if (!StringUtils.isEmpty(keys[0]) && !StringUtils.isEmpty(keys[1])) {
                isOK = true;
            }
        }
        return isOK;
    }
}
