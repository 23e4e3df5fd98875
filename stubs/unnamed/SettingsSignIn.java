// Stand-in for the sign-in (login screen and account server), which this code lacks: fills UserCenter from the settings cashier.poiId, cashier.deviceId, cashier.masterPos.
package unnamed;

public final class SettingsSignIn {

    public static void signIn() {
        LoginSession session = new LoginSession();
        session.poiId = Integer.getInteger("cashier.poiId", 1);
        session.deviceId = Integer.getInteger("cashier.deviceId", 1);
        session.isMasterPOS = Boolean.parseBoolean(System.getProperty("cashier.masterPos", "true"));
        UserCenter.createInstance(session);
    }
}
