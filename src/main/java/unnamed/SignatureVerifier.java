package unnamed;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks an RSA (SHA-1) signature, given in Base64, of a key against a Base64 public key.
 */
public final class SignatureVerifier {

    public static boolean verify(String key, String sign, String publicKey) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64Util.decode(publicKey))));
            signature.update(key.getBytes());
            return signature.verify(Base64Util.decode(sign));
        } catch (Exception e) {
            return false;
        }
    }
}
