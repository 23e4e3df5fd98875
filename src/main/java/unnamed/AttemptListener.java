/*
 * Receives progress reports as a request's transfer advances.
 */
package unnamed;

public interface AttemptListener {
    void onProgress(HttpRequest2 request, int progress, int total);
}
