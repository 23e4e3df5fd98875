package unnamed;

/**
 * An error as a Notification holds it: the throwable, matched by class in Notification.accept.
 */
class Sentinel {
    final Throwable throwable;

    Sentinel(Throwable throwable) {
        this.throwable = throwable;
    }
}
