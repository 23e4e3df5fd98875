/*
 * Holds key-exchange state for one tunnel: the tunnel id, a secret key string, and a list of
 * SecretModels with one marked as current. The model methods are synchronized on the store.
 * tunnelId and secretKey are plain public fields that other code writes.
 */
package unnamed;

import java.util.LinkedList;

public class SessionStore {
    /**
     * Embedded key string that verifySignature passes to SignatureVerifier.verify.
     */
    private static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWMddA1y8VHiRS8mOmepx+/OPZvMI6jTJ2OcPTCACUsIWGAFuuMQAo3Dv+9TZ8KzIVFzJa84vcakohgsD+qGLg70E7CsuE/xdocCZFo8dyQ5geNn4LvgiYV8qerpcyTnN7VVIolIBLh86sB4hWAF90XcNd2klXeGVAA2d4nCW+EQIDAQAB";

    public String tunnelId;
    public String secretKey;
    private SecretModel currentModel;
    private LinkedList<SecretModel> models = new LinkedList<SecretModel>();

    private SessionStore() {

    }

    /**
     * Converts both data and secretKey through PacketCodec.keyToBytes, runs them through
     * PacketCodec, and returns the bytes as a String in the platform default charset. Returns null
     * for empty input or on any exception.
     */
    public String decrypt(String data) {
        String temp = null;
        if (!PacketCodec.isNullOrEmpty(data)) {
            try {
                byte[] tempByte = PacketCodec.encrypt(PacketCodec.keyToBytes(data), PacketCodec.keyToBytes(secretKey));
                temp = new String(tempByte);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    /**
     * Appends the model even when one with the same id already exists, and makes it current.
     */
    public synchronized void addModel(String id, String key, long timestamp) {
        SecretModel model = new SecretModel();
        model.id = id;
        model.key = key;
        model.timestamp = timestamp;
        models.add(model);
        currentModel = model;
    }

    /**
     * Returns the current model. If none is set, it picks the listed model with the largest
     * timestamp and remembers it. A strict comparison keeps the earliest of equal timestamps: with
     * timestamps 5, 9, 9, the model at index 1 is chosen. Returns null when the list is empty.
     */
    public synchronized SecretModel getCurrentModel() {
        if (currentModel != null) {
            return currentModel;
        }
        if (!models.isEmpty()) {
            currentModel = models.get(0);
            for (int i = 1; i < models.size(); i++) {
                SecretModel temp = models.get(i);
                if (temp.timestamp > currentModel.timestamp) {
                    currentModel = temp;
                }
            }
        }
        return currentModel;
    }

    /**
     * Checks the current model first, then returns the first listed match, so with duplicate ids
     * the current one wins. A null or empty id returns null.
     */
    public synchronized SecretModel findModel(String id) {
        SecretModel model = null;
        if (!PacketCodec.isNullOrEmpty(id)) {
            if (currentModel != null && id.equals(currentModel.id)){
                model = currentModel;
            } else {
                if (!models.isEmpty()) {
                    for (SecretModel item: models) {
                        if (id.equals(item.id)) {
                            model = item;
                            break;
                        }
                    }
                }
            }
        }
        return model;
    }

    /**
     * Drops every listed model with this id. It also clears the current model when that model's id
     * matches, so the next getCurrentModel chooses again by timestamp.
     */
    public synchronized void removeModels(String id) {
        if (!PacketCodec.isNullOrEmpty(id)) {
            if (models != null) {
                LinkedList<SecretModel> temp = new LinkedList<SecretModel>();
                for (SecretModel item: models) {
                    if (id.equals(item.id)) {
                        temp.add(item);
                    }
                }
                models.removeAll(temp);
            }
        }
        if (currentModel != null && id != null && id.equals(currentModel.id)) {
            currentModel = null;
        }
    }

    public synchronized  void clearModels() {
        models.clear();
        currentModel = null;
    }

    public static SessionStore create() {
        return new SessionStore();
    }

    public boolean verifySignature(String key, String sign) {
        return SignatureVerifier.verify(key, sign, PUBLIC_KEY);
    }
}
