package unnamed;

import io.reactivex.functions.Function;

/**
 * A failed plan query (network or error code) becomes a failed net info instead of an error.
 */
class LastVersionErrorFallback implements Function<Throwable, NetInfoWrap> {

    @Override
    public NetInfoWrap apply(Throwable throwable) {
        Log.error("CheckLastNetVersionRepository", "check last version failed", throwable);
        return UpdateInfoProvider.failedNetInfo();
    }
}
