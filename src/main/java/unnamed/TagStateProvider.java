/*
 * Read-only access to a tag's state code, text content and user-input flag.
 */
package unnamed;

public interface TagStateProvider {

    int getState();
    String getContent();
    boolean isUserInput();
}
