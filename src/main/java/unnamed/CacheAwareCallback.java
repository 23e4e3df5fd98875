package unnamed;

/**
 * onCacheResponse and onCacheFailure receive the local-cache result, while the inherited methods
 * receive the main result.
 */
public interface CacheAwareCallback<T> extends Callback2<T> {
    void onCacheResponse(Call<T> call, Response<T> response);

    void onCacheFailure(Call<T> call, Throwable error);
}
