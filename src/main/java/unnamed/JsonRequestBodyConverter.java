/*
 * Turns a value into a JSON HTTP request body through a Gson type adapter. It logs the thread, the
 * JSON text and how long the conversion took.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import lombok.SneakyThrows;

import okio.Buffer;

/**
 *  json 类型的请求体转换
 *  @param <T>
 */
public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * SneakyThrows lets an IOException from the adapter or writer leave convert without being
     * declared.
     */
    @Override
    @SneakyThrows
    public RequestBody convert(T value) {
        long convertStartTime = System.currentTimeMillis();
        Buffer buffer = new Buffer();
        // The writer encodes UTF-8 straight into the in-memory okio buffer.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        try {
            adapter.write(jsonWriter, value);
        } finally {
            // Closing the JsonWriter also flushes the OutputStreamWriter. Without it, buffered
            // characters might not reach the okio buffer before readUtf8.
            jsonWriter.close();
        }
        // readUtf8 drains the whole buffer, giving the complete JSON document as one string.
        String requestString = buffer.readUtf8();
        HttpLogger.begin();
        HttpLogger.appendAll("currentThread : ", Thread.currentThread().getName());
        HttpLogger.appendAll("requestData : ", requestString);
        HttpLogger.appendAll("requestConvertCostTime : ", System.currentTimeMillis() - convertStartTime, "ms");
        // The string is encoded back to UTF-8 bytes to match the charset named in the content
        // type.
        return RequestBodies.create(requestString.getBytes(UTF8), "application/json; charset=UTF-8");
    }
}
