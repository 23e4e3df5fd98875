/*
 * Null-tolerant checks: a null collection or map counts as empty, the same as one without
 * elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
