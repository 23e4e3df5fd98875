/*
 * Process-wide access to the current LoginSession. createInstance must run first and may run again
 * to swap the session, while getInstance throws IllegalStateException until it has run. Getters
 * and setters go straight to the held session, so setters change that shared LoginSession object.
 */
package unnamed;

public final class UserCenter {

    private static volatile UserCenter instance = null;

    public static synchronized UserCenter getInstance() {
        checkInitialized();
        return instance;
    }

    /**
     * A separate flag rather than a null check on instance; only createInstance sets it.
     */
    private static boolean initialized = false;

    /**
     * Makes the given login session the current one.
     */
    public static synchronized UserCenter createInstance(LoginSession userInfo) {
        // Repeat calls keep the same UserCenter object and only replace its session.
        if (instance == null) {
            instance = new UserCenter();
        }
        instance.userInfo = userInfo;
        initialized = true;
        return instance;
    }

    private LoginSession userInfo;

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UserCenter::createInstance() needs to be called before UserCenter::getInstance()");
        }
    }

    public int getDeviceId() {
        // Each accessor reads the session on every call. A null session passed to createInstance
        // makes them throw NullPointerException.
        return userInfo.deviceId;
    }

    /**
     * Returns this so that setters can be chained.
     */
    public UserCenter setDeviceId(int deviceId) {
        this.userInfo.deviceId = deviceId;
        return this;
    }

    public int getPoiId() {
        return userInfo.poiId;
    }

    public boolean isMasterPos() {
        return userInfo.isMasterPOS;
    }

    public int getAccountId() {
        return userInfo.accountId;
    }

    public String getMerchantNo() {
        return userInfo.merchantNo;
    }

    public String getLoginToken() {
        return userInfo.loginToken;
    }

    public String getMasterPosDeviceId() {
        return userInfo.masterPosDeviceId;
    }

    public UserCenter setMasterPosDeviceId(String masterPosDeviceId) {
        this.userInfo.masterPosDeviceId = masterPosDeviceId;
        return this;
    }
}
