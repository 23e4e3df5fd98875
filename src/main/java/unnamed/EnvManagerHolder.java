/*
 * Holds the single EnvManager, created when this class is first accessed.
 */
package unnamed;

final class EnvManagerHolder {
    final static EnvManager instance = new EnvManager();
}
