/*
 * Process-wide debug hub, reached through the eager singleton getInstance, that does nothing while
 * its enabled flag is false. When enabled, log writes each message to the main log and passes a
 * timestamped copy to every callback whose matchesTag accepts the tag. addObserver records
 * observers weakly, and removeEvent drops a stored event by type under the instance lock. The
 * public TAG_ constants are the tags callers pass to log.
 */
package unnamed;

import com.dianping.nvtunnelkit.debug.DebugEvent;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Debug管理器
 */

public class DebugManager {

	private static final String TAG = StringDecrypter.decrypt("DebugManager");
	
	public static final String TAG_HEART = StringDecrypter.decrypt("Heart");
	public static final String TAG_SECURE_KEY = StringDecrypter.decrypt("SecureKey");
	public static final String TAG_RACING = StringDecrypter.decrypt("Racing");
	public static final String TAG_SMART_ROUTING = StringDecrypter.decrypt("SmartRouting");
	public static final String TAG_CONNECTION_TIMEOUT = StringDecrypter.decrypt("ConnectionTimeout");
	public static final String TAG_CONNECTION_ACK_TIMEOUT = StringDecrypter.decrypt("ConnectionAckTimeout");
	public static final String TAG_CONNECTION_RECONNECT = StringDecrypter.decrypt("ConnectionReconnect");

	private static final DebugManager INSTANCE = new DebugManager();

	private boolean enabled;

	/**
	 * Held through weak references so registering an observer does not keep it from being garbage
	 * collected.
	 */
	private final List<WeakReference<DebugObserver>> observers;
	private final List<DebugEvent> events;
	private final List<DebugCallback> callbacks;
	private SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
	private String headerText = "";
	private String footerText = "";
	private String extraText = "";

	public static DebugManager getInstance() {
		return INSTANCE;
	}

	private DebugManager() {
		observers = new ArrayList<>();
		events = new ArrayList<>();
		callbacks = new ArrayList<>();
	}

	public void addObserver(DebugObserver observer) {
		if (enabled) {
			observers.add(new WeakReference<>(observer));
		}
	}

	/**
	 * Removes only the first event whose type matches and returns true, or returns false when
	 * disabled or when none matches.
	 */
	public boolean removeEvent(DebugEvent.EventType type) {
		if (!enabled) {
			return false;
		}
		synchronized (this) {
			for (Iterator<DebugEvent> it = events.iterator(); it.hasNext();) {
				DebugEvent event = it.next();
				if (event.getEventType() == type) {
					it.remove();
					return true;
				}
			}
		}
		return false;
	}

	public void log(String tag, String log) {
		if (!enabled)
			return;
		Log.info(tag, log);
		for (DebugCallback callback : callbacks) {
			if (callback.matchesTag(tag)) {
				// The prefix follows timeFormat, month-day then hour:minute:second.millis, and is
				// joined to the message by one space.
				String time = timeFormat.format(new Date(System.currentTimeMillis()));
				String fullLog = time + " " + log;
				callback.onLog(fullLog);
			}
		}
	}
}
