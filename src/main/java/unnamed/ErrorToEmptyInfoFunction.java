/*
 * Maps any error to a new LocalInfo, so a stream that uses this in onErrorReturn emits an empty
 * result instead of failing.
 */
package unnamed;

import io.reactivex.functions.Function;

final class ErrorToEmptyInfoFunction implements Function {
    ErrorToEmptyInfoFunction() {
    }

    public LocalInfo toEmptyInfo(Throwable throwable) {
        return new LocalInfo();
    }

    @Override
    public Object apply(Object object) {
        return this.toEmptyInfo((Throwable)object);
    }
}
