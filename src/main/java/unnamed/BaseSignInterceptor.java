/*
 * Base for the signing interceptors, holding the NetworkConfig they read the current time from. It
 * offers an HMAC-SHA1 helper, a check for JSON bodies sent by POST or PUT, and the signing key.
 * Subclasses decide what text to sign and where to put the signature.
 */
package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 签名基类
 */
public abstract class BaseSignInterceptor implements Interceptor {

    protected NetworkConfig configProvider;

    public BaseSignInterceptor(final NetworkConfig configProvider) {
        this.configProvider = configProvider;
    }

    /**
     * Signs value with key using the JDK HmacSHA1 Mac and Base64-encodes the digest; a null value
     * is signed as an empty string, and any failure is logged and yields an empty string instead
     * of throwing.
     */
    protected final String hmacSha1(final String value, final String key) {
        String data = value;
        try {
            if (data == null) {
                data = "";
            }

            // Get an hmac_sha1 key from the raw key bytes
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");

            // Get an hmac_sha1 Mac instance and initialize with the signing key
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);

            // Compute the hmac on input data bytes
            byte[] rawHmac = mac.doFinal(data.getBytes());

            return Base64Codec2.encode(rawHmac);
        } catch (Exception e) {
            Log.error("HTTP|LsSignInterceptor", "data: " + data + "Signature error", e);
            return "";
        }
    }

    /**
     * True only for a POST or PUT with a body whose content type contains application/json in any
     * letter case; the subclasses sign such bodies by content and all other requests from the URL.
     */
    protected final boolean isJsonBody(final Request request) {
        String method = request.method();
        RequestBody requestBody = request.body();
        return requestBody != null
                && ("POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method))
                && requestBody.contentType() != null
                && requestBody.contentType().toLowerCase().contains("application/json");
    }

    protected final String getSignSecret() {
        return "YOUR_SIGN_SECRET";
    }
}
