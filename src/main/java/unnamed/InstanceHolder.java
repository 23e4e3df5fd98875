package unnamed;

/**
 * INSTANCE is created when this class is first initialized, which happens on the first
 * getInstance() call; the JVM runs that initialization once.
 */
final class InstanceHolder
{
    /**
     * The singleton WifiStateManager instance.
     */
    static WifiStateManager INSTANCE = new WifiStateManager();
}
