/*
 * Turns press, drag and release events on one view into a click that fires only if the pointer has
 * not moved far since the press. It also forwards press, move and release to an optional outer
 * item listener. attach must be called before any events arrive, because it installs the listeners
 * that feed this detector. The state kept between calls is the press position and a dragged flag,
 * both reset on every press.
 */
package unnamed;

class ClickGestureDetector {
    private final ViewObject view;
    private final ItemListener dispatcher;
    private final ClickListener clickListener;

    /**
     * Stays -1 until the first press sets it.
     */
    private int downX = -1;
    private int downY = -1;
    private boolean dragged = false;


    //当前默认仅检查y坐标
    private boolean trackY = true;
    //锁定不进行x坐标的检测
    private boolean trackX = false;

    public ClickGestureDetector(ViewObject view, ClickListener clickListener, ItemListener outterDispatcher) {
        this.clickListener = clickListener;
        this.view = view;
        this.dispatcher = outterDispatcher;
    }

    public void attach() {
        view.setClickListener(null);

        view.setMouseListener(new GestureTouchListener(this));

        view.setDragListener(new GestureTouchMoveListener(this));
    }

    final void onMove(MouseEventInfo e) {
        if (!dragged) {
            if (trackY || trackX) {
                int x = e.getX();
                int y = e.getY();
                int dragSx = trackX ? Math.abs(x - downX) : 0;
                int dragSy = trackY ? Math.abs(y - downY) : 0;
                int dragS = dragSx + dragSy;
                // The distance is the sum of the offsets on the tracked axes. With only y tracked,
                // a press at y=100 and a move to y=107 still counts as a click, while y=108 marks
                // a drag.
                if (dragS >= 8) {
                    dragged = true;
                }
            }
        }

        if (dispatcher != null) {
            dispatcher.dispatchMove(e);
        }
    }

    final void onUp(MouseEventInfo e) {
        if (dispatcher != null) {
            dispatcher.dispatchRelease(e);
        }
    }

    final void onDown(MouseEventInfo e) {
        /**
         * 记录鼠标按下的位置
         */
        downX = e.getX();
        downY = e.getY();

        //重置
        dragged = false;

        if (dispatcher != null) {
            dispatcher.dispatchPress(e);
        }
    }

    /**
     * Reached on mouse release; any drag flagged since the last press suppresses the click.
     */
    final void onClick() {
        if (dragged) {
            return;
        }

        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
