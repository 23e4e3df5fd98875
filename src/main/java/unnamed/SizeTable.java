package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Values kept under int keys; an absent key gives null.
 */
public class SizeTable<V> {
    private final Map<Integer, V> values = new HashMap<>();

    public void put(int key, V value) {
        values.put(key, value);
    }

    public V get(int key) {
        return values.get(key);
    }
}
