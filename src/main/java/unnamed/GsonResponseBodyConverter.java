/*
 * Converts a buffered response body to T: convert reads the whole stream into memory, decodes it
 * as UTF-8, logs the text, parses it with the type adapter and logs the time taken. The log is
 * flushed and the body closed whether parsing succeeds or throws.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import lombok.SneakyThrows;

/**
 * Reads the body as UTF-8 JSON, logs it with the request's log lines, and converts it through Gson.
 */
public final class GsonResponseBodyConverter<T> implements Converter<BufferedResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    @SneakyThrows(IOException.class)
    public T convert(BufferedResponseBody value) {
        try (InputStream in = value.byteStream()) {
            // Timing starts before the read, so the logged cost covers reading the stream as well
            // as parsing.
            long convertStartTime = System.currentTimeMillis();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            String responseString = new String(out.toByteArray(), StandardCharsets.UTF_8);
            HttpLogger.appendAll("responseData : ", responseString);
            T data = adapter.fromJson(responseString);
            HttpLogger.appendAll("responseConvertCostTime : ", System.currentTimeMillis() - convertStartTime, "ms");
            return data;
        } finally {
            HttpLogger.flush();
            value.close();
        }
    }
}
