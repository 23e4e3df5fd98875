/*
 * Wraps each Call in an ExecutorCallbackCall that shares the factory's callbackExecutor, so
 * asynchronous results reach callbacks through that executor; responseType is the type the factory
 * extracted from Call<...>.
 */
package unnamed;

import java.lang.reflect.Type;

class ExecutorCallAdapter implements CallAdapter<Call<?>> {
    final Type responseType;
    final ExecutorCallAdapterFactory factory;

    ExecutorCallAdapter(ExecutorCallAdapterFactory factory, Type responseType) {
        this.factory = factory;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public <R> Call<R> adapt(Call<R> call) {
        return new ExecutorCallbackCall<R>(factory.callbackExecutor, call);
    }
}
