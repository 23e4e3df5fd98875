/*
 * Forwards each report to a single static sink and silently drops reports while none is set.
 */
package unnamed;

import java.util.Map;

public class EventTracker
{
	private static EventSink listener;
	public static void report(String pageInfoKey, String bid, String cid, String eventType, Map<String, Object> extra)
	{
		if (listener != null)
			listener.onEvent(pageInfoKey, bid, cid, eventType, extra);
	}
}
