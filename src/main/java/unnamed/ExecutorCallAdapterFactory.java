/*
 * Supplies an ExecutorCallAdapter for service methods declared to return Call<...>, giving each
 * adapter this factory's callback executor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

final class ExecutorCallAdapterFactory extends CallAdapterFactory {
    final Executor callbackExecutor;

    ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<Call<?>> callAdapter(Type returnType, Annotation[] annotations,
                                            ServiceClient retrofit) {
        // Call<User> passes because its raw type is Call; any other return type is declined with
        // null, meaning not handled.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        final Type responseType = Utils.getCallResponseType(returnType);
        return new ExecutorCallAdapter(this, responseType);
    }
}
