/*
 * Holds the text part and body bytes produced by PacketCodec's parse methods.
 */
package unnamed;

public class ParsedData {
    public String text;
    public byte[] body;
}
