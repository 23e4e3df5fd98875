package unnamed;

import java.io.IOException;

/**
 * 用于网络层的Call，由okhttp、network层实现
 *
 */
public interface HttpCall2 {

    /**
     * 同步请求
     */
    HttpResponse3 execute() throws IOException;

    /**
     * 取消请求
     */
    void cancel();

}
