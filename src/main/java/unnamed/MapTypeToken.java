package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Map类型转换
 */
final class MapTypeToken extends TypeToken<Map<String, Object>> {}
