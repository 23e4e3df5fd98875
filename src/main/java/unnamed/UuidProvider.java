/*
 * Source of the id that ConfigManager.getUuid returns when a provider is set.
 */
package unnamed;

public interface UuidProvider {
	String getId();
}
