/*
 * Serializable marker whose identity, not content, stands for a completed stream in Notification.
 */
package unnamed;

import java.io.Serializable;

final class CompletedSentinel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		return "Notification=>Completed";
	}
}
