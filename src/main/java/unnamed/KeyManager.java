/*
 * Handles the key-exchange side of a secure tunnel, with one instance per string key from
 * getInstance. Each instance builds an RsaKeyProvider (whose prefetch starts loading RSA keys on a
 * background thread), a SessionStore, and a SocketSecureProcess linked back to it. Registered
 * SecureCells carry key requests: sendNext picks a random available cell while encryption is still
 * disabled. Once encryption is enabled, buildPacket turns the session store's current SecretModel
 * into a JSON body and a key, and saveSecret stores that model encrypted through a LocalStorage.
 * Listeners receive the success and failure reports that other code passes in.
 */
package unnamed;

import com.dianping.nvnetwork.tunnel.Encrypt.SocketSecureProcess;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class KeyManager {
    /**
     * Maps each getInstance key to its manager; getInstance guards the map by synchronizing on it.
     */
    private static final Map<String, KeyManager> INSTANCES = new HashMap<String, KeyManager>();

    private ReentrantLock cellLock = new ReentrantLock();
    /**
     * cellLock guards this list. pickCell shuffles the list in place, so its order changes on
     * every pick.
     */
    private ArrayList<SecureCell> cells = new ArrayList<SecureCell>();
    private RsaKeyProvider keyProvider;
    private SocketSecureProcess secureProcess;
    private LocalStorage storage;
    private SessionStore sessionStore;
    /**
     * Guarded by synchronizing on the list itself. Callbacks run while that lock is held, so other
     * threads that add or notify wait until all listeners return.
     */
    private final List<Listener> listeners = new ArrayList<Listener>();
    /**
     * Compare-and-set gate that lets one thread run the body of sendNext at a time; concurrent
     * callers return at once instead of waiting.
     */
    private AtomicBoolean sending = new AtomicBoolean(false);
    /**
     * While false, sendNext keeps asking for a key. buildPacket returns a filled result only while
     * this is true.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Synchronized on the manager, so it runs in turn with getSecret, saveSecret, clearSecret and
     * disconnectCell.
     */
    public synchronized void sendPacket(SecureCell cell, DataPacket obj) {
        secureProcess.handlePacket(cell, obj);
    }

    /**
     * Ignored when secureProcess is null.
     */
    public void setDeviceInfo(String model, String os, String bundleId, String display) {
        if(secureProcess != null) {
           secureProcess.setDeviceInfo(model, os, bundleId, display);
        }
    }

    public void setSecureEnabled(boolean enable) {
        if (secureProcess != null) {
            secureProcess.setSecureEnabled(enable);
        }
    }

    /**
     * prefetch starts the background RSA load before the secure process is built. setKeyManager
     * gives that process a reference back to this manager.
     */
    private KeyManager() {
        keyProvider = RsaKeyProvider.create();
        keyProvider.prefetch();
        sessionStore = SessionStore.create();
        secureProcess = SocketSecureProcess.create(keyProvider, sessionStore);
        secureProcess.setKeyManager(this);
    }

    /**
     * The same key always returns the same instance. The first call for a key builds the instance,
     * and starts its prefetch thread, while holding the INSTANCES lock. HashMap also accepts a
     * null key.
     */
    public static KeyManager getInstance(String key) {
        synchronized (INSTANCES) {
            if (!INSTANCES.containsKey(key)) {
                INSTANCES.put(key, new KeyManager());
            }
            return INSTANCES.get(key);
        }
    }

    /**
     * Returns null when the list is empty or no cell is available. Otherwise the shuffle makes the
     * choice random: with cells [A unavailable, B, C], either B or C is returned, whichever lands
     * first.
     */
    private SecureCell pickCell() {
        SecureCell temp = null;
        cellLock.lock();
        try {
            if (!cells.isEmpty()) {
                Collections.shuffle(cells);
                for (SecureCell item: cells) {
                    if (item.isAvailable()) {
                        temp = item;
                        break;
                    }
                }
            }
        } finally {
            cellLock.unlock();
        }
        return temp;
    }

    /**
     * Does nothing once encryption is enabled or while another thread is inside. When no cell is
     * available, no request is made, and sending is released so a later call can retry.
     */
    public void sendNext() {
        if (!enabled.get()) {
            if (sending.compareAndSet(false, true)) {
                SecureCell tempCell = pickCell();
                if (tempCell != null) {
                    secureProcess.requestKey(tempCell);
                }
                sending.set(false);
            }
        }
    }

    /**
     * The key string becomes cipher bytes through the platform default charset; a null key throws
     * NullPointerException.
     */
    public byte[] encrypt(byte[] data, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] back = PacketCodec.cipherEncrypt(data, key.getBytes());
        return back;
    }

    /**
     * Returns an empty string unless tid equals the store's tunnel id and a model with this id
     * exists. A null tid throws NullPointerException.
     */
    public synchronized String getSecret(String tid, String id) {
        String back = "";
        if (tid.equals(sessionStore.tunnelId)) {
            SecretModel temp = sessionStore.findModel(id);
            if (temp != null) {
                back = temp.key;
            }
        }
        return back;
    }

    public byte[] decrypt(byte[] data, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] back = PacketCodec.cipherDecrypt(data, key.getBytes());
        return back;
    }

    /**
     * Returns a PacketBuild with body and key both null unless a current model exists, encryption
     * is enabled, and both the tunnel id and the model key are non-empty. Otherwise the body is a
     * JSON object holding "b" (the model id), "t" (the tunnel id) and "i" (the given id). A JSON
     * failure is swallowed and leaves both fields null.
     */
    public PacketBuild buildPacket(String id) {
        SecretModel model = sessionStore.getCurrentModel();
        String tid = sessionStore.tunnelId;

        PacketBuild back = new PacketBuild();
        if (model != null && isEnabled()) {
            if (!PacketCodec.isNullOrEmpty(tid)) {
                if (!PacketCodec.isNullOrEmpty(model.key)) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("b", model.id);
                        obj.put("t", tid);
                        obj.put("i", id);
                        back.body = obj.toString();
                        back.key = model.key;
                    } catch (Exception e) {

                    }
                }
            }
        }
        return back;
    }

    public ByteBuffer encodePacket(DataPacket data) {
        // Passes this manager to PacketCodec.encode along with the packet.
        return PacketCodec.encode(data, this);
    }

    /**
     * volatile, so a flag set by initialize on one thread is seen by isInitialized on others.
     */
    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Turns the secure process on; run once before the first key request.
     */
    public void initialize() {
        // setSecureEnabled runs before the volatile write. A thread that reads initialized as true
        // therefore also sees the writes that setSecureEnabled made.
        setSecureEnabled(true);
        initialized = true;
    }

    public void setEnabled(boolean item) {
        enabled.set(item);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    /**
     * Duplicates are not checked, so the same cell can be listed more than once.
     */
    public void addCell(SecureCell obj) {
        cellLock.lock();
        try {
            cells.add(obj);
        } finally {
            cellLock.unlock();
        }
    }

    /**
     * Removes every entry identical (==) to obj and calls disconnectCell for each match. Matches
     * are collected first and removed after the loop, because removing from an ArrayList while
     * iterating over it throws ConcurrentModificationException. cellLock is held throughout, and
     * disconnectCell then takes the manager's monitor.
     */
    public void removeCell(SecureCell obj) {
        cellLock.lock();
        ArrayList<SecureCell> temp = new ArrayList<SecureCell>();
        try {
            cells.add(obj);
            if (!cells.isEmpty()) {
                for (SecureCell item: cells) {
                    if (item == obj) {
                        temp.add(item);
                        disconnectCell(item);
                    }
                }
            }
            if (!temp.isEmpty()) {
                cells.removeAll(temp);
            }
        } finally {
            cellLock.unlock();
        }
    }

    private synchronized void disconnectCell(SecureCell obj) {
        secureProcess.removeCell(obj);
    }

    /**
     * Acts only when the current model is valid and the tunnel id is non-empty. It writes JSON
     * with keys t, c, b and a, encrypts it with storage.getKey(), converts the result through
     * PacketCodec.bytesToKey, and saves the trimmed text. Nothing is saved while storage is null.
     * Exceptions are printed, not rethrown.
     */
    public synchronized void saveSecret() {
        SecretModel model = sessionStore.getCurrentModel();
        if (model != null && model.isValid()) {
            if (!PacketCodec.isNullOrEmpty(sessionStore.tunnelId)) {
                JSONObject obj = new JSONObject();
                String saveStr = "";
                try {
                    obj.put("t", sessionStore.tunnelId);
                    obj.put("c", model.timestamp);
                    obj.put("b", model.id);
                    obj.put("a", model.key);

                    saveStr = obj.toString();
                    if (storage != null) {
                        byte[] temp = PacketCodec.cipherEncrypt(saveStr.getBytes(), storage.getKey().getBytes());
                        saveStr = PacketCodec.bytesToKey(temp);
                        storage.saveData(saveStr.trim());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls the listeners in the order they were registered.
     */
    public void notifySuccess(boolean item, String ip, int elapse) {
        synchronized (listeners) {
            for (Listener listener: listeners) {
                listener.onSuccess(item, ip, elapse);
            }
        }
    }

    public void notifyFailure(boolean item, String ip, int elapse) {
        synchronized (listeners) {
            for (Listener listener: listeners) {
                listener.onFailure(item, ip, elapse);
            }
        }
    }

    public synchronized void clearSecret() {
        if (storage != null) {
            storage.clearData();
        }
    }

    /**
     * The same listener added twice is notified twice.
     */
    public void addListener(Listener item) {
        synchronized (listeners) {
            listeners.add(item);
        }
    }
}
