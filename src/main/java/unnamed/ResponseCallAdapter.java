/*
 * Pass-through adapter: adapt returns the given Call itself with no executor hop, so callbacks run
 * wherever that call delivers them.
 */
package unnamed;

import java.lang.reflect.Type;

class ResponseCallAdapter implements CallAdapter<Call<?>> {
    final Type responseType;
    final ResponseCallAdapterFactory factory;

    ResponseCallAdapter(ResponseCallAdapterFactory factory, Type responseType) {
        this.factory = factory;
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public <R> Call<R> adapt(Call<R> responseCall) {
        return responseCall;
    }
}
