package unnamed;

/**
 * Starts an asynchronous call built from the given request spec.
 */
public interface AsyncRequestSource {
	Call<HttpResponse2> request(RequestSpec spec);
}
