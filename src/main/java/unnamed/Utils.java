/*
 * Static helpers for a service client. They resolve raw classes and type arguments of generic
 * return types, test response codes and annotation arrays, and bounds-check array slices. They
 * also read a response body fully into memory so it can be read again. The only constructor is
 * private.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Type and body helpers of the service client.
 */
final class Utils {

    private Utils() {
    }

    /**
     * Only 2xx codes count: 200 through 299 pass, while 199 and 300 fail.
     */
    static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    static Class<?> getRawType(Type type) {
        // A null type fails at once with a message naming it.
        if (type == null) throw new NullPointerException("type == null");
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // The raw class of a generic array comes from making a zero-length array of the raw
            // component class, so List<String>[] gives List[].class.
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return java.lang.reflect.Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable has no single class, so it resolves to Object.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard resolves through its first upper bound, which is Object for ? and ? super
            // X.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
                + type + "> is of type " + type.getClass().getName());
    }

    static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Valid indexes run from 0 up to the argument count minus one; anything else is rejected
        // with the range in the message.
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            // A wildcard argument is replaced by its first upper bound, so Call<? extends Foo>
            // yields Foo.
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }

    static Type getCallResponseType(Type returnType) {
        // Only a parameterized return type has a first argument to read, so a raw type is
        // rejected.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        return getParameterUpperBound(0, (ParameterizedType) returnType);
    }

    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // OR-ing offset and count is negative when either one is negative. Comparing length minus
        // offset avoids adding offset and count. For example, length 10, offset 8 and count 3 give
        // 10 - 8 = 2 < 3, so it throws.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /** Reads the whole body into memory, keeping its content type. */
    static BufferedResponseBody buffer(final BufferedResponseBody body) {
        final byte[] bytes;
        // try-with-resources closes the source stream even when a read fails.
        try (InputStream in = body.byteStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            // An IOException becomes an unchecked ApiRuntimeException that keeps the cause.
            throw new ApiRuntimeException("read body failed", e);
        }
        // The new body reports the source's content type and a length equal to the number of bytes
        // read.
        return new ByteArrayBody(body.contentType(), bytes);
    }

    private static final class ByteArrayBody extends BufferedResponseBody {
        private final String contentType;
        private final byte[] bytes;

        ByteArrayBody(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        @Override
        public String contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return bytes.length;
        }

        @Override
        public InputStream byteStream() {
            // Each call returns a new stream positioned at the start of the same bytes, so the
            // body can be read repeatedly.
            return new ByteArrayInputStream(bytes);
        }
    }
}
