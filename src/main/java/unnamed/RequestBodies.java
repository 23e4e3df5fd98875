/*
 * Public factory for request bodies made from a whole byte array and a media type string. The
 * string is parsed with OkHttp's MediaType.parse, which gives null for a malformed type, and the
 * result is a ByteArrayRequestBody.
 */
package unnamed;

import okhttp3.MediaType;

public final class RequestBodies {

    public static RequestBody create(byte[] content, String mediaType) {
        return create(MediaType.parse(mediaType), content);
    }

    static RequestBody create(MediaType contentType, byte[] content) {
        if (content == null) throw new NullPointerException("content == null");
        return create(contentType, content, 0, content.length);
    }

    private static RequestBody create(final MediaType contentType, final byte[] content,
                                     final int offset, final int byteCount) {
        // With offset 0 and count equal to the array length, the check covers the whole array.
        Utils.checkOffsetAndCount(content.length, offset, byteCount);
        // The array is kept by reference, so changes made to it before writing change what is
        // sent.
        return new ByteArrayRequestBody(contentType, byteCount, content, offset);
    }
}
