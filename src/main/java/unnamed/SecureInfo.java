/*
 * Mutable values DataPacketBuilder copies into a distribution request.
 */
package unnamed;

public final class SecureInfo {
    public boolean enabled;
    public int keyIndex;
    public String secretVersion;
    public String uuid;
}
