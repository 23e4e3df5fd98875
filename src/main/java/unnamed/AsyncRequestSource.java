/*
 * Source of asynchronous HTTP responses for a request spec, as an Observable.
 */
package unnamed;

import rx.Observable;

public interface AsyncRequestSource {
	Observable<HttpResponse2> request(RequestSpec spec);
}
