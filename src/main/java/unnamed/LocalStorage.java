/*
 * Storage hook that supplies a cipher key string and saves or clears one stored string.
 */
package unnamed;

public interface LocalStorage {
	String getKey();
	void saveData(String content);
	void clearData();
}
