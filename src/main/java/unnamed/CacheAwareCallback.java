package unnamed;

/**
 * onResponse2 and onFailure2 receive the local-cache result, while the inherited methods receive
 * the main result.
 */
public interface CacheAwareCallback<T> extends Callback2<T> {
    void onResponse2(Call<T> call, Response<T> response);

    void onFailure2(Call<T> call, Throwable error);
}
