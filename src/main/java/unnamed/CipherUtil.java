/*
 * Encrypts and decrypts byte arrays with AES in CBC mode and PKCS5 padding. encrypt draws a fresh
 * 16-byte IV and returns the IV followed by the cipher text, and decrypt splits that same layout,
 * so the two must be used as a pair. A 20-byte input pads to 32 bytes, giving 48 bytes out.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric cipher of the tunnel: AES/CBC with the raw key bytes (16, 24 or 32) and a random IV
 * written before the cipher text.
 */
public final class CipherUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * One shared SecureRandom supplies every IV; a new IV per message keeps equal plaintexts from
     * giving equal cipher texts.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] encrypt(byte[] source, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        byte[] out = run(Cipher.ENCRYPT_MODE, key, iv, source, 0);
        return ByteBuffer.allocate(iv.length + out.length).put(iv).put(out).array();
    }

    public static byte[] decrypt(byte[] source, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // Input shorter than one IV cannot be split and is refused before any cipher is made.
        if (source.length < 16) {
            throw new IllegalBlockSizeException("cipher text too short");
        }
        byte[] iv = new byte[16];
        System.arraycopy(source, 0, iv, 0, 16);
        return run(Cipher.DECRYPT_MODE, key, iv, source, 16);
    }

    private static byte[] run(int mode, byte[] key, byte[] iv, byte[] source, int offset) throws InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        // A new Cipher per call, since a Cipher object keeps state between init and doFinal.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        try {
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        } catch (GeneralSecurityException e) {
            // Init failures such as a bad IV surface as InvalidKeyException, keeping the declared
            // exceptions.
            throw new InvalidKeyException(e);
        }
        // Processes from offset to the end: zero when encrypting, sixteen when decrypting to skip
        // the IV.
        return cipher.doFinal(source, offset, source.length - offset);
    }
}
