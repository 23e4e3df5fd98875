package unnamed;

/**
 * 合并多个事件
 */
public interface CombinedViewListener extends ViewListener, ViewMouseListener {
}
