package unnamed;

/**
 * 控件Bounds状态相关回调
 *
 */
public interface BoundsListener {

    /***
     * bounds更新(x,y,width,height变化)
     */
    void onBoundsChanged();

    /*
     * bounds更新(x,y,width,height值更新)
     */
    void onBoundsChanged(int x, int y, int w, int h);

}
