package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON MAP转换工具
 */
public final class JsonMapUtils {

    /**
     * 将JsonObject转为普通的Map
     *
     * @param jsonObject
     * @return
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        // Values are stored as get returns them, so nested objects are not converted. On a
        // JSONException the keys already copied are kept.
        Map<String, Object> map = new HashMap<>();
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
