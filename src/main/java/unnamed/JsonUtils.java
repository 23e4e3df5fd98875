/*
 * Gson wrapper that returns null or an empty string instead of throwing.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 转换工具
 */
public final class JsonUtils {
    /**
     * Nulls are written out as fields, HTML characters stay unescaped, and values Gson reads as
     * Map<String, Object> go through ObjectMapDeserializer so whole numbers stay integers.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .registerTypeAdapter(new MapTypeToken().getType(), new ObjectMapDeserializer())
            .create();

    /**
     * Json字符串转Java对象
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        // Empty text, a null class and a parse error all yield null, with no way for the caller to
        // tell which.
        if (StringUtils.isEmpty(json) || null == cls) {
            return null;
        }

        T t = null;
        try {
            t = GSON.fromJson(json, cls);
        } catch (Exception e) {
            // Do nothing.
        }
        return t;
    }

    /**
     * Java对象转Json
     *
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            // Do nothing.
        }
        return "";
    }
}
