/*
 * Holds the one TraceHub; the JVM creates it when getInstance first touches this class.
 */
package unnamed;

final class SingletonHolder {
    static final TraceHub instance = new TraceHub();
}
