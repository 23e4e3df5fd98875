package unnamed;

import java.io.Serializable;

/**
 * Stands in for a null value so that null itself stays invalid.
 */
final class NullSentinel implements Serializable {

	private static final long serialVersionUID = 2L;

	@Override
	public String toString() {
		return "Notification=>NULL";
	}
}
