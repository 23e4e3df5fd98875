/*
 * Common contract for running a request as an Observable of responses.
 */
package unnamed;

import rx.Observable;

public interface RequestExecutor {
	Observable<HttpResponse2> execute(HttpRequest2 request);
}
