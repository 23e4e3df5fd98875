package unnamed;

/**
 * Replaces the title bar's default back behaviour.
 */
public interface BackClickListener {
    void onBack();
}
