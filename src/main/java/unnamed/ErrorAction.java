/*
 * Rx error handler that prints the stack trace of a non-null throwable and ignores null.
 */
package unnamed;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    public void onError(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void call(Object o) {
        this.onError((Throwable) o);
    }
}
