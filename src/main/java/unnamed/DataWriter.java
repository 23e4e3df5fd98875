/*
 * Collects name/value pairs in insertion order; arrays are stored as lists so toString prints
 * their elements, and writing a name again replaces its value but keeps its first position. put is
 * a synonym for write.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values a DataObject writes out; toString shows them.
 */
public class DataWriter {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public DataWriter write(String name, Object value) {
        values.put(name, value instanceof Object[] ? java.util.Arrays.asList((Object[]) value) : value);
        return this;
    }

    public DataWriter put(String name, Object value) {
        return write(name, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
