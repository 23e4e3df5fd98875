package unnamed;

/**
 * EventBus2 上传递的事件
 */
public interface Event {
}
