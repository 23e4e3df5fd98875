/*
 * Declares create, start, resume and destroy callbacks for an owner.
 */
package unnamed;

public interface Lifecycle {
    void onCreate();
    void onStart();
    void onResume();
    void onDestroy();
}
