/*
 * Callback pair that reports a request's outcome together with the response it got.
 */
package unnamed;

public interface ResponseCallback {
    void onSuccess(HttpRequest2 request, HttpResponse2 response);

    void onFailure(HttpRequest2 request, HttpResponse2 response);
}
