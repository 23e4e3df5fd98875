package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Turns a component's mouse drags into DragListener calls for its view.
 */
public class MoveListener implements MouseMotionListener {
    private final ViewObject view;
    private DragListener dragListener;
    private boolean dragging = false;

    public MoveListener(ViewObject view, DragListener dragListener) {
        this.view = view;
        this.dragListener = dragListener;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        move(ClickMouseListener.toEventInfo(view, e));
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        dragging = false;
    }

    /**
     * The first move of a drag starts it; the following ones move it.
     */
    public void move(MouseEventInfo e) {
        DragListener listener = dragListener;
        if (listener == null) {
            return;
        }
        try {
            if (!dragging) {
                dragging = true;
                listener.onDragStart(e);
            }
            listener.onDragMove(e);
        } catch (Throwable ex) {
            Log.error("MoveListener", ex);
        }
    }
}
