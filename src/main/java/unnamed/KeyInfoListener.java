package unnamed;

class KeyInfoListener implements Listener {
    final SendRecvManager manager;

    KeyInfoListener(SendRecvManager manager) {
        this.manager = manager;
    }

    /**
     * Queued requests are flushed only when item is true and the tunnel has a connection.
     * Failures are ignored here.
     */
    @Override
    public void onSuccess(boolean item, String ip, int time) {
        Log.info(SendRecvManager.TAG, "onCreateB2KeyInfoEvent > callback, item : " + item);
        if (manager.tunnel.hasConnection()) {
            if (item) {
                manager.onEncryptReady();
            }
        }
    }

    @Override
    public void onFailure(boolean item, String ip, int time) {
    }
};
