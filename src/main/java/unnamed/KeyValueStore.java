/*
 * Contract for a string-keyed store with explicit saving and int accessors.
 */
package unnamed;

public interface KeyValueStore {

	void save();

	String put(final String key, final String value);

	int getInt(final String key, int defaultValue);

	int putInt(final String key, final int value);
}
