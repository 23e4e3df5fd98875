package unnamed;

/**
 * Receives the press, release and click mouse events of an item.
 */
public interface ItemListener {
    void onPress(MouseEventInfo eventInfo);

    void onRelease(MouseEventInfo eventInfo);

    void onClick(MouseEventInfo eventInfo);
}
