package unnamed;

/**
 * Receives the press, release and move mouse events of an item.
 */
public interface ItemListener {
    void dispatchPress(MouseEventInfo eventInfo);

    void dispatchRelease(MouseEventInfo eventInfo);

    void dispatchMove(MouseEventInfo eventInfo);
}
