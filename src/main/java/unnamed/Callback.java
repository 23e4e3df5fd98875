/*
 * Contract for an object that receives a view through attach and lets it go through detach.
 */
package unnamed;

/**
 * 泛型基础联系接口
 */
public interface Callback<V extends HasPresenter> {
    
    void attach(V view);

    void detach();
}
