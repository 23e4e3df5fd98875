/*
 * Shutdown task that writes the current screen mode to the settings store and saves it, but only
 * when it differs from the mode loaded at startup.
 */
package unnamed;

class ScreenModeSaver implements Runnable {

    final int savedMode;
    final KeyValueStore settingsDb;
    final ScreenModeManager manager;

    ScreenModeSaver(ScreenModeManager manager, int mode, KeyValueStore db) {
        this.manager = manager;
        savedMode = mode;
        settingsDb = db;
    }

    @Override
    public void run() {
        if (savedMode != manager.screenMode) {
            settingsDb.putInt("screen_mode", manager.screenMode);
            settingsDb.save();
        }
    }
}
