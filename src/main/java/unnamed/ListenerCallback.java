/*
 * Action applied to one listener during WifiStateManager's listener walk.
 */
package unnamed;

interface ListenerCallback
{
    void invoke(final WifiStateListener2 listener);
}
