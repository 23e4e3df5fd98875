package unnamed;

import java.util.HashMap;

/**
 * Values by int key (screen modes, view states, item types); get gives null for a missing key.
 */
public class SizeTable<T> extends HashMap<Integer, T> {
}
