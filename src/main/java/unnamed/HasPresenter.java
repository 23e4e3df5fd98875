/*
 * Contract for a view that exposes its presenter, the counterpart of Callback.
 */
package unnamed;

/**
 * 泛型基础联系接口
 */
public interface HasPresenter<P extends Callback> {

    P getPresenter();
}
