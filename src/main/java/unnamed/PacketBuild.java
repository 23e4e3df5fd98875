/*
 * Result of KeyManager.buildPacket: a JSON body and a key, both null when nothing was built.
 */
package unnamed;

public class PacketBuild {
	public String body;
	public String key;
}
