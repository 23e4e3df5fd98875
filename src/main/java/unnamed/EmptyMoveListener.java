/*
 * A DragListener that ignores drag start and drag move, which ScrollPane installs by default in
 * initListeners.
 */
package unnamed;

class EmptyMoveListener implements DragListener {
    final ScrollPane owner;

    EmptyMoveListener(ScrollPane owner) {
        this.owner = owner;
    }

    @Override
    public void onDragStart(MouseEventInfo e) {
    }

    @Override
    public void onDragMove(MouseEventInfo e) {
    }
}
