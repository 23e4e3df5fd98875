package unnamed;

/**
 * Hold a singleton of ScheduledTaskManager.
 */
class ManagerHolder {
    /**
     * Class initialisation creates this lazily on first access and is thread-safe under the JVM's
     * rules.
     */
    static final ScheduledTaskManager INSTANCE = new ScheduledTaskManager();
}
