/*
 * Returns the MD5 of a string's bytes in the platform default charset as lowercase hex without
 * leading zeros, so results can be shorter than 32 characters. Input that StringUtils.isEmpty
 * accepts, or a missing MD5 algorithm, yields "".
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String item) {
        String md5String = "";
        if (StringUtils.isEmpty(item)) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(item.getBytes());
            BigInteger bi = new BigInteger(1, md5.digest());
            md5String = bi.toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5String;
    }
}
