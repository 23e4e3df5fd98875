package unnamed;

/**
 * Receives the key events of a view as KeyEventInfo.
 */
public interface KeyEventListener {
    void onKeyTyped(KeyEventInfo info);

    void onKeyPressed(KeyEventInfo info);

    void onKeyReleased(KeyEventInfo info);
}
