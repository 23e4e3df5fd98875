/*
 * Describes one request: its HTTP request data and how to execute a request.
 */
package unnamed;

import rx.Observable;

public interface RequestSpec {
	HttpRequest2 getInfo();

	Observable<HttpResponse2> request(HttpRequest2 request);
}
