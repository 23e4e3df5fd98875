package unnamed;

import java.lang.reflect.Type;

/**
 * Adapts a {@link Call} with response type {@code R} into the type of {@code T}. Instances are
 * created by {@linkplain CallAdapterFactory a factory}.
 *
 */
public interface CallAdapter<T> {
    /**
     * Returns the value type that this adapter uses when converting the HTTP response body to a Java
     * object. For example, the response type for {@code Call<Repo>} response is {@code Repo}. This type
     * is used to prepare the {@code call} passed to {@code #adapt}.
     * <p/>
     * Note: This is typically used to pick an appropriate {@link Converter} to map the response body
     * to the Java type.
     */
    Type responseType();
    /**
     * Returns an instance of {@code T} which delegates to {@code call}.
     * <p/>
     * For example, given an instance for a hypothetical utility, {@code Async}, this instance would
     * return a new {@code Async<R>} which invoked {@code call} when run.
     *
     * <pre><code>
     * &#64;Override
     * public <R> Async<R> adapt(final Call<R> call) {
     *   return Async.create(new Callable<Response<R>>() {
     *     &#64;Override
     *     public Response<R> call() throws Exception {
     *       return call.execute();
     *     }
     *   });
     * }
     * </code></pre>
     */
    <R> T adapt(Call<R> call);
}
