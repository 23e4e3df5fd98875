package unnamed;

/**
 * Supplies a Size on demand. Window views ignore setSizeProvider entirely.
 */
public interface SizeProvider {
	Size getSize();
}
