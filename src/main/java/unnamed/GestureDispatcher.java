/*
 * Turns gesture callbacks on one view into three abstract hooks. The constructor binds a click
 * forwarder and a mouse forwarder to the view and to this dispatcher. The dispatchPress,
 * dispatchMove and dispatchRelease calls then go to onStart, onMove and onEnd, which subclasses
 * implement.
 */
package unnamed;

/**
 * 一个手势监听器事件分发器
 */
public abstract class GestureDispatcher implements ItemListener
{
    ViewObject view = null;
    private ClickMouseListener firstListener = null;
    private MoveListener secondListener = null;

    public ClickMouseListener getFirstListener() {
        return firstListener;
    }

    public MoveListener getSecondListener() {
        return secondListener;
    }

    public GestureDispatcher(ViewObject view){
        this.view = view;
        // Both forwarders hold this dispatcher, so they can feed the dispatch methods below.
        firstListener = new ViewClickForwarder(this, view);
        secondListener = new ViewMouseForwarder(this, view);
    }


    protected abstract void onStart(MouseEventInfo e);


    protected abstract void onMove(MouseEventInfo e);


    protected abstract void onEnd(MouseEventInfo e);



   
    @Override
    public void dispatchPress(MouseEventInfo e) {
        onStart(e);
    }

    
    @Override
    public void dispatchMove(MouseEventInfo e) {
        onMove(e);
    }

    
    @Override
    public void dispatchRelease(MouseEventInfo e) {
        onEnd(e);
    }

}
