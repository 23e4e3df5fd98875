/*
 * Two-way map between keys and values, backed by two ConcurrentHashMaps that put and removeValue
 * keep in step. Lookups from either side return null for a null argument, because
 * ConcurrentHashMap throws NullPointerException on null keys.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BiMap<K, V> {
    private final Map<K, V> forward = new ConcurrentHashMap<K, V>();
    private final Map<V, K> backward = new ConcurrentHashMap<V, K>();

    public void put(K k, V v) {
        V old = forward.put(k, v);
        if (old != null) {
            // The two-argument remove drops the old value's reverse entry only if that entry still
            // points to k.
            backward.remove(old, k);
        }
        backward.put(v, k);
    }

    public V getValue(K k) {
        if (k == null) {
            return null;
        }
        return forward.get(k);
    }

    public K getKey(V v) {
        if (v == null) {
            return null;
        }
        return backward.get(v);
    }

    public void removeValue(V v) {
        K key = backward.remove(v);
        if (key != null) {
            forward.remove(key);
        }
    }

    public void clear() {
        forward.clear();
        backward.clear();
    }
}
