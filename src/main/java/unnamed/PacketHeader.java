/*
 * Fixed header fields of a received packet, filled through the RecvData setters.
 */
package unnamed;

class PacketHeader {
  byte version;
  byte deviceType;
    byte flag;
    byte secure;
  int contentLength;
}
