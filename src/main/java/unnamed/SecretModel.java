/*
 * One exchanged secret: an id, a key and a timestamp. isValid requires a non-empty id and key and
 * a timestamp above 0, so the default of -1 or a timestamp of 0 fails.
 */
package unnamed;

public class SecretModel {
    public String id;
    public String key;
    public long timestamp = -1;

    public boolean isValid() {
        boolean back = false;
        if (!PacketCodec.isNullOrEmpty(id)) {
            if (!PacketCodec.isNullOrEmpty(key)) {
                if (timestamp > 0) {
                    back = true;
                }
            }
        }
        return back;
    }
}
