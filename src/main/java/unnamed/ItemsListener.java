package unnamed;

import java.util.List;

/** 子元素变化通知
 * @param <V> 目标数据的视图节点类型
 */
public interface ItemsListener<V extends Bindable<D>, D> {

    /**
     * 重置
     */
    void onReset();

    /** children变化通知
     * @param v 目标节点
     * @param children 新children
     * @param removed 被移除的旧children
     */
    void onItemsChanged(V v, List<V> children, List<D> removed);
}
