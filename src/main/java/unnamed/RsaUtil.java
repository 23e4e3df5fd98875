/*
 * Generates RSA key pairs and encrypts with an RSA public key through the JCA providers. Keys
 * travel as encoded byte arrays, the public key in X.509 form and the private key in PKCS#8 form,
 * so encrypt takes exactly the bytes in the first element returned by generateKeyPair.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * RSA key pair (public key X.509, private key PKCS#8, both encoded) and encryption with a public
 * key.
 */
public final class RsaUtil {

    /**
     * Returns a two-element array: index 0 holds the public key bytes and index 1 the private key
     * bytes, and callers must cast each to byte[].
     */
    public static Object[] generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        return new Object[]{pair.getPublic().getEncoded(), pair.getPrivate().getEncoded()};
    }

    public static byte[] encrypt(byte[] source, byte[] publicKey) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // PKCS#1 v1.5 padding takes at least 11 bytes, so with a 1024-bit key doFinal accepts at
        // most 128 - 11 = 117 bytes of source and throws IllegalBlockSizeException beyond that.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey)));
        return cipher.doFinal(source);
    }
}
