/*
 * Hook that produces an HttpResponse3 for a request, with or without an existing response.
 */
package unnamed;

/**
 * 统一处理一些网络问题
 *
 */
public interface ResponseResolver {

    HttpResponse3 resolve(Request request, HttpResponse3 response);

    HttpResponse3 resolve(Request request);

}
