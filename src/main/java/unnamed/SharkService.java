/*
 * Singleton entry point that runs requests through a FailoverService chain, either as an
 * Observable or as a blocking call on the main-thread scheduler. The interceptor list is handed to
 * the chain before every execution, so interceptors added later still apply. Pending subscribers
 * sit in a static map keyed by request id, which cancel and ProgressAction read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

public class SharkService implements RequestExecutor {
    /**
     * ResponseSubscriber and cancel each remove an entry, so whichever runs first owns the
     * outcome.
     */
    static ConcurrentHashMap<String, ResponseSubscriber> pendingSubscribers = new ConcurrentHashMap();
    private List<AsyncRequestSource> interceptors = new ArrayList();
    private final FailoverService requestChain;
    private NetworkContext appContext;
    private boolean initialized;
    private HttpResponse2 errorResponse;
    private static volatile SharkService instance = null;

    private SharkService(NetworkContext context) {
        this.appContext = context.getAppContext();
        this.initialized = false;
        this.requestChain = new FailoverService(context.getAppContext());
        // One prebuilt -170 response is reused as the result when a blocking call emits nothing.
        this.errorResponse = new NetworkResponseBuilder().setCode(-170).setMessage("inner error 01").build();
    }

    public static SharkService getInstance(NetworkContext context) {
        if (instance == null) {
            synchronized (SharkService.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and contexts from later calls are
                    // ignored.
                    instance = new SharkService(context.getAppContext());
                }
            }
        }

        return instance;
    }

    public SharkService addInterceptor(AsyncRequestSource rxInterceptor) {
        this.interceptors.add(rxInterceptor);
        return this;
    }

    public HttpResponse2 execSync(HttpRequest2 request) {
        if (ConfigManager.isBackgroundAllowed()) {
            Log.info("Java/SharkService", "ExecSync Start, hashCode info, req: " + request.hashCode());
        }

        this.requestChain.setInterceptors(this.interceptors);
        Observable observable = this.requestChain.execute(request);
        // Errors become -170 responses and an empty stream yields the shared default.
        // singleOrDefault expects at most one item from the chain.
        HttpResponse2 r = (HttpResponse2)observable.onErrorReturn(new ErrorResponseMapper(this)).subscribeOn(Schedulers2.mainThread()).observeOn(Schedulers2.mainThread()).toBlocking().singleOrDefault(this.errorResponse);
        if (ConfigManager.isBackgroundAllowed()) {
            Log.info("Java/SharkService", "ExecSync End, hashCode info, req: " + request.hashCode() + ", resp: " + r.hashCode());
        }
        return r;

    }

    public void cancel(HttpRequest2 req) {
        // Removal plus unsubscribe stops delivery to the handler, and an unknown or finished id
        // does nothing.
        ResponseSubscriber subscriber = pendingSubscribers.remove(req.getRequestId());
        if (subscriber != null) {
            subscriber.unsubscribe();
            subscriber.handler = null;
        }

    }

    @Override
    public Observable<HttpResponse2> execute(HttpRequest2 req) {
        this.requestChain.setInterceptors(this.interceptors);
        return this.requestChain.execute(req);
    }

    static {
        // Runs once when the class loads. Progress events from the bus are delivered on the
        // main-thread scheduler to the matching pending subscriber.
        EventBus.getInstance().observe(ProgressEvent.class).share().subscribeOn(Schedulers2.io()).observeOn(Schedulers2.mainThread()).subscribe(new ProgressAction(), new ErrorAction());
    }



}
