/*
 * Treats null, blank strings, and empty collections or maps as empty; any other object counts as
 * non-empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * 检查空
 */
public final class EmptyUtils {

    public static boolean isEmpty(final Object object) {
        if (null == object) {
            return true;
        }
        if (object instanceof String) {
            return StringUtils.isBlank((String) object);
        } else if (object instanceof Collection<?>) {
            return CollectionUtils.isEmpty((Collection<?>) object);
        } else if (object instanceof Map<?, ?>) {
            return CollectionUtils.isEmpty((Map<?, ?>) object);
        } else {
            // Arrays fall through to here, so even a zero-length array is reported as non-empty.
            return false;
        }
    }

}
