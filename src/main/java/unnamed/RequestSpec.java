package unnamed;

/**
 * Pairs a request description with a way to issue a call.
 */
public interface RequestSpec {
	HttpRequest2 getInfo();

	Call<HttpResponse2> request(HttpRequest2 request);
}
