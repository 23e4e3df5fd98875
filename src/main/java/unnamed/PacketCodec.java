/*
 * Turns a DataPacket into a framed ByteBuffer and turns received payloads back into ParsedData.
 * encode first runs encodePlain, which hands separator-type cells with a non-negative timeout to
 * encodeJson. Either path lays out body as a plaintext part followed by a tail that may be
 * encrypted, and stores the lengths in sendCount and retryCount for the header. parse reverses the
 * tail layout: a length-prefixed form with optional gzip, or a zero-separated form when zip is -1.
 * The other static helpers wrap gzip, Base64 key conversion and RsaUtil or CipherUtil calls,
 * returning null on empty input or key.
 */
package unnamed;

import com.dianping.nvnetwork.tunnel.protocol.SecureProtocol$DataPacketType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class PacketCodec {

    /**
     * Shared pool that supplies the 4096-byte read buffer in gzipDecompress, which hands the
     * buffer back in its finally block.
     */
    private static ByteArrayPool bufferPool = new ByteArrayPool(5000);

    /**
     * 打包成可发送的包，包含字节头和 body
     */
    public static ByteBuffer encode(DataPacket data, KeyManager secureManager) {
        // Must run first: it sets body, sendCount, retryCount and the compressed flag that the
        // header below reads.
        encodePlain(data, secureManager);

        // The header takes 11 bytes (five single bytes, a 4-byte sendCount and a 2-byte
        // retryCount), and sendCount is already body length plus 2, so 9 + sendCount equals 11 +
        // body length. Example: a 30-byte body gives sendCount 32 and a 41-byte buffer.
        int contentLength = 9 + data.sendCount;
        ByteBuffer outBuffer = ByteBuffer.allocate(contentLength);
        outBuffer.put((byte) -1);
        outBuffer.put((byte) 1);
        outBuffer.put((byte) 0);
        outBuffer.put((byte) data.cellId);
        // This flag tells whether the tail was really encrypted, since the encode step clears
        // compressed when it skips encryption or encryption fails.
        outBuffer.put((byte) (data.compressed ? 1 : 0));
        outBuffer.putInt(data.sendCount);
        // By now retryCount holds the byte length of the plaintext part at the front of body.
        outBuffer.putShort((short) data.retryCount);
        if (data.body != null) {
            outBuffer.put(data.body);
        }
        // Sets the limit to the bytes written and the position back to 0, so the caller reads the
        // frame from its first byte.
        outBuffer.flip();
        return outBuffer;
    }

    /**
     * Lays out body as the requestUrl bytes followed by a tail made of the sessionId bytes and
     * extra, with one zero byte between them for separator-type cells; the tail is encrypted when
     * compressed is set and a key is available.
     */
    public static void encodePlain(DataPacket data,KeyManager secureManager) {
        // A negative timeout keeps even separator-type cells on the plain layout below.
        if(data.timeout >= 0 && SecureProtocol$DataPacketType.isAddSeparator(data.cellId)){
            encodeJson(data,secureManager);
            return;
        }
        int noSecureLen = -1;
        int secureLen = -1;
        int sourceLen = -1;
        int lastLen = -1;

        PacketBuild encryptData = secureManager.buildPacket(data.traceId);
        // When encryption is requested, requestUrl is replaced by the built packet's body; if the
        // manager is disabled or the key or body is empty, the packet goes out unencrypted.
        if (data.compressed) {
            if (secureManager.isEnabled() && !isNullOrEmpty(encryptData.key) && !isNullOrEmpty(encryptData.body)) {
                data.requestUrl = encryptData.body;
            } else {
                data.compressed = false;
            }
        }

        if (isNullOrEmpty(data.requestUrl)) {
            noSecureLen = 0;
        } else {
            noSecureLen = data.requestUrl.getBytes().length;
        }

        if (isNullOrEmpty(data.sessionId)) {
            secureLen = 0;
        } else {
            secureLen = data.sessionId.getBytes().length;
        }

        if (isNullOrEmptyBytes(data.extra)) {
            sourceLen = 0;
        } else {
            sourceLen = data.extra.length;
        }

        // lastLen is the tail size. Example: sessionId "abc" (3 bytes) with 5 extra bytes on a
        // separator cell gives 3 + 5 + 1 = 9, with the zero at index 3 and extra from index 4.
        if (secureLen == 0 && sourceLen == 0) {
            lastLen = 0;
        } else {
            if(SecureProtocol$DataPacketType.isAddSeparator(data.cellId)){
                lastLen = secureLen + sourceLen + 1;
            }else{
                lastLen = secureLen + sourceLen ;
            }

        }

        byte[] secureData = null;
        if (lastLen > 0) {
            secureData = new byte[lastLen];
        }

        if (secureLen > 0) {
            System.arraycopy(data.sessionId.getBytes(), 0, secureData, 0, secureLen);
        }

        if(secureLen > 0 || sourceLen > 0) {
            if (SecureProtocol$DataPacketType.isAddSeparator(data.cellId)) {
                // The zero byte marks where sessionId ends, the same boundary parseRaw finds by
                // scanning for the first zero.
                secureData[secureLen] = 0;
                if (sourceLen > 0) {
                    System.arraycopy(data.extra, 0, secureData, secureLen + 1, sourceLen);
                }
            }else {
                if (sourceLen > 0) {
                    System.arraycopy(data.extra, 0, secureData, secureLen, sourceLen);
                }
            }
        }

        if (lastLen > 0 && data.compressed) {
            if (!isNullOrEmpty(encryptData.key)) {

                // A plain copy is kept because the encrypt call receives secureData; if it throws,
                // the tail is sent from this copy with the flag cleared.
                byte[] tempBytes = new byte[lastLen];
                System.arraycopy(secureData, 0, tempBytes, 0, lastLen);

                try {
                    // The ciphertext replaces the tail and its length, which may differ from the
                    // plaintext length.
                    byte[] encryData = secureManager.encrypt(secureData, encryptData.key);
                    secureData = encryData;
                    lastLen = encryData.length;
                    data.compressed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    lastLen = tempBytes.length;
                    secureData = tempBytes;
                    data.compressed = false;
                }

            } else {
                data.compressed = false;
            }
        }

        // sendCount is body length plus 2. Both parts are at least 0, so sendCount is at least 2,
        // and with both empty body becomes a zero-length array.
        data.sendCount = noSecureLen + lastLen + 2;

        if (data.sendCount > 0) {
            data.body = new byte[data.sendCount - 2];

            if (noSecureLen > 0) {
                System.arraycopy(data.requestUrl.getBytes(), 0, data.body, 0, noSecureLen);
            }

            if (lastLen > 0) {
                System.arraycopy(secureData, 0, data.body, noSecureLen, lastLen);
            }

        }

        // retryCount is reused to carry the plaintext length into the header.
        data.retryCount = noSecureLen;
    }

    /**
     * Same outer layout as encodePlain, but requestUrl becomes a JSON object carrying "z" set to
     * timeout, and the tail is a 4-byte big-endian sessionId length, then sessionId, then extra;
     * timeout 0 compresses nothing, 1 gzips sessionId only and 2 gzips both.
     */
    private static void encodeJson(DataPacket data,KeyManager secureManager){
        int noSecureLen = -1;
        int jsonLen = -1;
        int sourceLen = -1;
        int lastLen = -1;//sessionId和extra总长度

        PacketBuild encryptData = secureManager.buildPacket(data.traceId);
        if (data.compressed) {
            if (secureManager.isEnabled() && !isNullOrEmpty(encryptData.key) && !isNullOrEmpty(encryptData.body)) {
                data.requestUrl = encryptData.body;
            } else {
                data.compressed = false;
            }
        }

        try {
            // An existing "z" key is kept, and on a JSON parse error requestUrl is left as it was,
            // since the assignment below is skipped.
            JSONObject pay = isNullOrEmpty(data.requestUrl) ? new JSONObject() : new JSONObject(data.requestUrl);
            if(!pay.has("z")){
                pay.put("z",data.timeout);
            }
            data.requestUrl = pay.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isNullOrEmpty(data.requestUrl)) {
            noSecureLen = 0;
        } else {
            noSecureLen = data.requestUrl.getBytes().length;
        }

        byte[] compressJson = null;
        if (isNullOrEmpty(data.sessionId)) {
            jsonLen = 0;
        } else {
            if (data.timeout == 0) {
                compressJson = data.sessionId.getBytes();
            }else if(data.timeout == 1 || data.timeout == 2){
                compressJson = gzipCompress(data.sessionId.getBytes());
            }
            jsonLen = compressJson.length;
        }

        byte[] compressByte = null;
        if (isNullOrEmptyBytes(data.extra)) {
            sourceLen = 0;
        } else {
            if(data.timeout == 1 || data.timeout == 0){
                sourceLen = data.extra.length;
            }else if(data.timeout == 2){
                compressByte = gzipCompress(data.extra);
                // extra is overwritten with its gzip output, so the packet itself keeps the
                // compressed bytes afterwards.
                data.extra = compressByte;
                sourceLen = compressByte.length;
            }
        }

        if (jsonLen == 0 && sourceLen == 0) {
            lastLen = 0;
        } else {
             // The 4 extra bytes hold the length prefix. Example: 10 sessionId bytes and 20 extra
             // bytes give 34, with bytes 0..3 holding 10 and extra starting at index 14.
             lastLen = jsonLen + sourceLen + 4;
        }

        byte[] secureData = null;
        if (lastLen > 0) {
            secureData = new byte[lastLen];
        }

        if(jsonLen > 0 || sourceLen > 0){
            // ByteBuffer writes big-endian by default, the same order parse uses to rebuild
            // data1Length.
            byte[] jsonLenBytes = ByteBuffer.allocate(4).putInt(jsonLen).array();
            System.arraycopy(jsonLenBytes,0,secureData,0,jsonLenBytes.length);//0到3存sessionId数据的字节长度
            if(jsonLen > 0){
                System.arraycopy(compressJson,0,secureData,jsonLenBytes.length,jsonLen);//sessionId数据
            }
            if(sourceLen > 0){
                System.arraycopy(data.extra,0,secureData,jsonLenBytes.length + jsonLen,sourceLen);//extra数据
            }
        }

        if (lastLen > 0 && data.compressed) {
            if (!isNullOrEmpty(encryptData.key)) {

                byte[] tempBytes = new byte[lastLen];
                System.arraycopy(secureData, 0, tempBytes, 0, lastLen);

                try {
                    byte[] encryData = secureManager.encrypt(secureData, encryptData.key);
                    secureData = encryData;
                    lastLen = encryData.length;
                    data.compressed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    lastLen = tempBytes.length;
                    secureData = tempBytes;
                    data.compressed = false;
                }

            } else {
                data.compressed = false;
            }
        }

        data.sendCount = noSecureLen + lastLen + 2;

        if (data.sendCount > 0) {
            data.body = new byte[data.sendCount - 2];

            if (noSecureLen > 0) {
                System.arraycopy(data.requestUrl.getBytes(), 0, data.body, 0, noSecureLen);
            }

            if (lastLen > 0) {
                System.arraycopy(secureData, 0, data.body, noSecureLen, lastLen);
            }
        }

        data.retryCount = noSecureLen;
    }

    /**
     * zip -1 selects the zero-separated raw form; any other value reads a 4-byte big-endian text
     * length followed by text and then body, with zip choosing what is gunzipped. Malformed input
     * yields a ParsedData with fields left null instead of an exception.
     */
    public static ParsedData parse(int zip, byte[] bytes) {
        ParsedData parseData = null;
        if (zip == -1) {
            return parseRaw(bytes);
        } else {
            parseData = new ParsedData();
        }

        if(!isNullOrEmptyBytes(bytes)){
            if (bytes.length < 4) {
                Logger2.log("Parse Error , length is :" + bytes.length);
                return parseData;
            }
            //the first 4 bytes hold the length of data1
            int byte0 = bytes[0];
            int byte1 = bytes[1];
            int byte2 = bytes[2];
            int byte3 = bytes[3];
            // byte0 needs no mask because shifting by 24 pushes its sign-extended bits out of the
            // int. Example: bytes 00 00 01 02 give 258.
            int data1Length =   byte0 << 24 | (byte1 & 0xff) << 16 | (byte2 & 0xff) << 8 | (byte3 & 0xff);
            // Rejects a negative length or one longer than the bytes after the prefix, which would
            // make the array copies below throw.
            if (data1Length < 0 || data1Length > bytes.length - 4) {
                Logger2.log("Parse Error , data1 length is :" + data1Length);
                return parseData;
            }
            // Whatever follows the text is body; it may be 0 bytes long, which gives an empty body
            // array.
            int data2Length =   bytes.length - data1Length -4;
            if(data1Length != 0){
                byte[] data1 = new byte[data1Length];
                System.arraycopy(bytes,4,data1,0,data1Length);
                try {
                    // zip 0 keeps text raw; every other value gunzips it, including unknown values
                    // that the body branch below only logs.
                    if(zip == 0){
                        parseData.text = new String(data1);
                    }else{
                        // If decompression throws IOException, gzipDecompress hands back the raw
                        // bytes, so text is built from them.
                        parseData.text = new String(gzipDecompress(data1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            byte[] data2 = new byte[data2Length];
            System.arraycopy(bytes,4 + data1Length,data2,0,data2Length);

            if(zip == 1 || zip == 0){
                parseData.body = data2;
            }else if(zip == 2){
                try {
                    parseData.body = gzipDecompress(data2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                Logger2.log("Parse Error , zip is :" + zip);
            }
        }

        return parseData;
    }


    /**
     * Returns null for empty input. Closing gzip in finally writes the remaining deflated data and
     * the gzip trailer into bos, which is why toByteArray is called only after the finally block.
     */
    private static byte[] gzipCompress(byte[] data) {
        if (isNullOrEmptyBytes(data)) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(16384);
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(bos);
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (gzip != null) {
                    gzip.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bos.toByteArray();
    }

    /**
     * Returns empty or null input unchanged, and returns the original bytes when reading throws
     * IOException, so callers cannot tell failure from success by the result.
     */
    private static byte[] gzipDecompress(byte[] bytes) {
        if (!isNullOrEmptyBytes(bytes)) {
            GZIPInputStream gzip = null;
            byte[] buf = null;
            ByteArrayOutputStream bos = null;
            try {
                gzip = new GZIPInputStream(new ByteArrayInputStream(bytes));
                bos = new ByteArrayOutputStream(16384);
                buf = bufferPool.take(4096);
                int i;
                // Copies in chunks of up to the buffer size until read returns -1 at end of
                // stream.
                while ((i = gzip.read(buf)) > 0) {
                    bos.write(buf, 0, i);
                }
                gzip.close();
                bos.close();
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (buf != null) {
                    bufferPool.give(buf);
                }
                try {
                    if (gzip != null) {
                        gzip.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }

    /**
     * Splits at the first zero byte: bytes before it become text, bytes after it become body. With
     * no zero byte, i equals the length, data2Length is -1 and body stays null. Example:
     * 'a','b',0,1,2 gives text "ab" and body {1,2}.
     */
    private static ParsedData parseRaw(byte[] bytes) {
        ParsedData parseData = new ParsedData();

        if (!isNullOrEmptyBytes(bytes)) {

            int i = 0;
            for (byte aByte : bytes) {
                if (aByte == 0) {
                    break;
                }
                i++;
            }

            int data1Length = i;
            int data2Length = bytes.length - i - 1;

            byte[] data1 = null;
            byte[] data2 = null;

            if (data1Length > 0) {
                data1 = new byte[data1Length];
                System.arraycopy(bytes, 0, data1, 0, data1Length);
            }

            if (data2Length > 0) {
                data2 = new byte[data2Length];
                System.arraycopy(bytes, data1Length + 1, data2, 0, data2Length);
            }

            parseData.body = data2;

            if (!isNullOrEmptyBytes(data1)) {
                parseData.text = new String(data1);
            }
        }

        return parseData;
    }

    /**
     * Base64-encodes the two byte arrays from RsaUtil.generateKeyPair; throws unless it returns
     * exactly two elements and both encodings are non-empty.
     */
    public static String[] fetchRsaKeys() throws Exception {

        String[] back = new String[2];

        Object[] obj = RsaUtil.generateKeyPair();

        if (obj != null && obj.length == 2) {
            back[0] = bytesToKey((byte[]) obj[0]);
            back[1] = bytesToKey((byte[]) obj[1]);
        }

        if (!isNullOrEmpty(back[0]) && !isNullOrEmpty(back[1])) {
            return back;
        } else {
            throw new Exception("Get RSA Error");
        }
    }


    public static byte[] keyToBytes(String key) {
        return Base64Util.decode(key);
    }

    public static String bytesToKey(byte[] key) {
        return Base64Util.encode(key);
    }


    /**
     * Returns null when source or key is empty, or when RsaUtil returns an empty array.
     */
    public static byte[] encrypt(byte[] source, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] back = null;

        if (!isNullOrEmptyBytes(source) && !isNullOrEmptyBytes(key)) {
            byte[] temp = RsaUtil.encrypt(source, key);

            if (!isNullOrEmptyBytes(temp)) {
                back = temp;
            }
        }

        return back;
    }

    /**
     * Returns null without calling CipherUtil when key or source is empty.
     */
    public static byte[] cipherEncrypt(byte[] source, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] back = null;

        if (!isNullOrEmptyBytes(key) && !isNullOrEmptyBytes(source)) {
            back = CipherUtil.encrypt(source, key);
        }

        return back;
    }

    /**
     * Returns null without calling CipherUtil when key or source is empty.
     */
    public static byte[] cipherDecrypt(byte[] source, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] back = null;

        if (!isNullOrEmptyBytes(key) && !isNullOrEmptyBytes(source)) {
            back = CipherUtil.decrypt(source, key);
        }

        return back;
    }

    public static boolean isNullOrEmpty(String item) {
        return null == item || "".equals(item);
    }

    public static boolean isNullOrEmptyBytes(byte[] item) {
        return null == item || item.length == 0;
    }
}
