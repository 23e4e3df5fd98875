/*
 * Callback that receives one reported event with its keys, type and extra data.
 */
package unnamed;

import java.util.Map;

public interface EventSink
{
	void onEvent(String pageInfoKey, String bid, String cid, String eventType, Map<String, Object> extra);
}
