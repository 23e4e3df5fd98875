package unnamed;

import java.io.IOException;

// 责任链模式(链上每一个环节,输入是请求,输出是 响应)

public interface Interceptor {

    /**
     * 拦截入口
     */
    HttpResponse3 intercept(Chain chain) throws IOException;


}
