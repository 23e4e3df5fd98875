package unnamed;

/**
 * 将响应替换为带业务码的响应
 */
class BusinessCodeMapper implements StreamFunction {

    final BusinessCodeInterceptor _this;

    BusinessCodeMapper(BusinessCodeInterceptor owner){
        this._this = owner;
    }

    /**
     * Wraps the rewritten response in a one-item stream for use with map.
     */
    public AsyncStream<NetworkResponse> mapResponse(NetworkResponse res){
        return AsyncStream.just(this._this.parseBizCode(res));
    }

    @Override
    public Object call(Object value){
        return mapResponse((NetworkResponse)value);
    }

}
