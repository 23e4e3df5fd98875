/*
 * Gson-mapped data holder for a login session: device, store, account and staff identity, the
 * login token, and whether this device is the master POS. Each SerializedName pins the JSON key to
 * the field's own name, and the class carries no logic.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

class LoginSession {

    @SerializedName("deviceId")
    public int deviceId;

    @SerializedName("isMasterPOS")
    public boolean isMasterPOS;

    @SerializedName("crmVersion")
    public int crmVersion;

    /**
     * 生成排班日报表时间
     */
    @SerializedName("rotaDailyCalculateTime")
    public int rotaDailyCalculateTime;

    @SerializedName("loginToken")
    public String loginToken;

    @SerializedName("userName")
    public String userName;

    @SerializedName("staffName")
    public String staffName;

    @SerializedName("poiId")
    public int poiId;

    @SerializedName("poiName")
    public String poiName;

    @SerializedName("accountId")
    public int accountId;

    @SerializedName("merchantNo")
    public String merchantNo;

    @SerializedName("masterPosDeviceId")
    public String masterPosDeviceId;
}
