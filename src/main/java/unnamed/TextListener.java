/*
 * Text input callback with two hooks, one receiving a text string and one without arguments for
 * clearing.
 */
package unnamed;

public interface TextListener {
    void onText(String text);

    void onClear();
}
