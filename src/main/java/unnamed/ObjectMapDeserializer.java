/*
 * Turns a Gson tree into plain Java values by recursion: arrays become ArrayLists, objects become
 * LinkedTreeMaps keeping key order, strings and booleans stay as they are, and numbers take the
 * narrowest of Integer, Long or Double that holds them exactly. JSON null matches no branch and
 * becomes null.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 防止map里面的整形被gson转为double型
 */
class ObjectMapDeserializer implements JsonDeserializer<Map<String, Object>> {
    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The cast assumes the element is a JSON object, the only input that yields a map.
        return (Map<String, Object>) toJavaObject(json);
    }

    public Object toJavaObject(JsonElement in) {
        if (in.isJsonArray()) {
            List list = new ArrayList();
            JsonArray arr = in.getAsJsonArray();
            // Each element follows the same rules, so the array [1, 2.5] gives a List holding
            // Integer 1 and Double 2.5.
            for (JsonElement anArr : arr) {
                list.add(toJavaObject(anArr));
            }
            return list;
        } else if (in.isJsonObject()) {
            Map map = new LinkedTreeMap();
            JsonObject obj = in.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entitySet = obj.entrySet();
            for (Map.Entry<String, JsonElement> entry : entitySet) {
                // Nested objects recurse too, so key a holding an object with b set to 2 gives a
                // map whose a entry is another map holding Integer 2.
                map.put(entry.getKey(), toJavaObject(entry.getValue()));
            }
            return map;
        } else if (in.isJsonPrimitive()) {
            JsonPrimitive prim = in.getAsJsonPrimitive();
            if (prim.isBoolean()) {
                return prim.getAsBoolean();
            } else if (prim.isString()) {
                return prim.getAsString();
            } else if (prim.isNumber()) {
                Number num = prim.getAsNumber();
                // Whole numbers that fit in an int become Integer: 7 gives 7. At 3000000000
                // intValue overflows, so the result is a Long. 2.5 and -2.5 equal neither their
                // intValue nor their longValue, so the result is a Double.
                if (num.doubleValue() == num.intValue()) {
                    return num.intValue();
                } else if (num.doubleValue() == num.longValue()) {
                    return num.longValue();
                } else {
                    return num.doubleValue();
                }
            }
        }
        // Reached for JsonNull, which none of the checks above match.
        return null;
    }
}
