package unnamed;

import rx.Observable;
import rx.functions.Func1;

/**
 * 将响应替换为带业务码的响应
 */
class BusinessCodeMapper implements Func1 {

    final BusinessCodeInterceptor _this;

    BusinessCodeMapper(BusinessCodeInterceptor owner){
        this._this = owner;
    }

    /**
     * Wraps the rewritten response in a one-item stream for use with flatMap.
     */
    public Observable<HttpResponse2> mapResponse(HttpResponse2 res){
        return Observable.just(this._this.parseBizCode(res));
    }

    @Override
    public Object call(Object value){
        return mapResponse((HttpResponse2)value);
    }

}
