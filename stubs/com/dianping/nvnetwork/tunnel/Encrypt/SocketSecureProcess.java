// Stand-in for the maker's tunnel key handling (SocketSecureProcess): stores a distributed key and enables the KeyManager.
package com.dianping.nvnetwork.tunnel.Encrypt;

import org.json.JSONObject;

import unnamed.DataPacket;
import unnamed.KeyManager;
import unnamed.RsaKeyProvider;
import unnamed.SecureCell;
import unnamed.SessionStore;

public class SocketSecureProcess {
    private final Object lock = new Object();
    private final SessionStore sessionStore;
    private KeyManager keyManager;
    private AddSecureStatus status = AddSecureStatus.NONE;
    private boolean secureFlag;

    private SocketSecureProcess(SessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }

    public static SocketSecureProcess create(RsaKeyProvider keyProvider, SessionStore sessionStore) {
        return new SocketSecureProcess(sessionStore);
    }

    public void setKeyManager(KeyManager keyManager) {
        this.keyManager = keyManager;
    }

    /**
     * A key packet carries {"t": tunnel id, "b": key id, "a": key, "c": creation time} as its text.
     */
    public void handlePacket(SecureCell cell, DataPacket packet) {
        long start = System.currentTimeMillis();
        JSONObject key = new JSONObject(packet.sessionId);
        synchronized (lock) {
            sessionStore.tunnelId = key.getString("t");
            sessionStore.addModel(key.getString("b"), key.getString("a"), key.getLong("c"));
            status = AddSecureStatus.SUCCESS_CREATE_KEY;
            secureFlag = true;
        }
        keyManager.setEnabled(true);
        keyManager.notifySuccess(true, cell == null ? "" : String.valueOf(cell.getAddress()),
                (int) (System.currentTimeMillis() - start));
    }

    public void setDeviceInfo(String model, String os, String bundleId, String display) {
    }

    public void setSecureEnabled(boolean enable) {
        synchronized (lock) {
            secureFlag = enable;
        }
    }

    public void requestKey(SecureCell cell) {
    }

    public void removeCell(SecureCell cell) {
    }

    public static Object getLock(SocketSecureProcess owner) {
        return owner.lock;
    }

    public static AddSecureStatus getStatus(SocketSecureProcess owner) {
        return owner.status;
    }

    public static void setStatus(SocketSecureProcess owner, AddSecureStatus status) {
        owner.status = status;
    }

    public static void setSecureFlag(SocketSecureProcess owner, boolean flag) {
        owner.secureFlag = flag;
    }

    public enum AddSecureStatus {
        NONE,
        CREATE_KEY_REQUEST,
        CHANGE_KEY_REQUEST,
        SUCCESS_CREATE_KEY
    }
}
