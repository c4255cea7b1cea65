/*
 * Builds two shared Restful clients once, when the class loads, aimed at a backend address read
 * from the environment. BackedERRest forwards each call of the Restful interface to a factory
 * instance after prefixing the URL through getRealPath, and the second client wraps that one in
 * RestAdapter. The static block sets BACKEND_ER_ADDR before creating either client, and callers
 * reach the clients only through the two static getters.
 */
package com.huawei.cloudsop.common.tokenhelper.util.rpc;

import com.huawei.bsp.biz.util.HttpUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulAsyncCallback;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 创建restful 对象
 *
 */
public class RestHelper {
    private static final Logger logger = LoggerFactory.getLogger(RestHelper.class);
    /**
     * Scheme prefix for the backend address, so URLs built here always use HTTPS.
     */
    private static final String REQUEST_SCHEME = "https://";
    // 服务器址
    private static final String GLOBAL_BACKEND_LBFLOAT_IP_ADDR = "globalBackendLBFloatIPAddr";
    /**
     * Fixed port appended after the host; unlike the host, it is not read from the environment.
     */
    private static final String BACKEND_ER_PORT = "26330";
    private static final String BACKEND_ER_COLON = ":";
    // 后端ER安装的地址
    private static String BACKEND_ER_ADDR = "";

    // 后端ER访问对象
    private static Restful backedRest = null;
    // restful对象
    private static Restful rest = null;

    static {
        // Any Throwable is caught and logged so class loading itself never fails. A failure leaves
        // both client fields null, or only rest null if RestAdapter construction throws, and the
        // getters then return null.
        try {
            // 获取后端ERIP地址 以及端口号，重新组装
            String backendER = SystemUtil.getenv(GLOBAL_BACKEND_LBFLOAT_IP_ADDR);
            // StringUtils.isBlank is true for null, so a missing or blank variable leaves
            // BACKEND_ER_ADDR at its empty initial value and getRealPath returns paths unchanged.
            if (!StringUtils.isBlank(backendER)) {
                // An IPv6 literal must be bracketed in a URL so its colons are not read as the
                // port separator; when HttpUtil reports fe80::1 as IPv6 it becomes [fe80::1].
                backendER = HttpUtil.isIPv6Address(backendER) ? "[" + backendER + "]" : backendER;
                BACKEND_ER_ADDR = REQUEST_SCHEME + backendER.trim() + BACKEND_ER_COLON + BACKEND_ER_PORT;
            }
            // The backend client has to exist before the adapter that wraps it, hence this order.
            backedRest = new BackedERRest();
            rest = new RestAdapter(backedRest);
        } catch (Throwable e) {
            logger.error("init rest failed.", e);
        }

    }

    private RestHelper() {

    }

    /**
     * Returns the RestAdapter-wrapped client, or null when static initialisation failed.
     */
    public static Restful restFul() {
        return rest;
    }

    /**
     * Returns the client that only adds the backend address, without the RestAdapter layer; null
     * if initialisation failed before it was set.
     */
    public static Restful backedRestFul() {
        return backedRest;
    }

    private static String getRealPath(String path) {
        return BACKEND_ER_ADDR + path;
    }

    /**
     * Restful decorator whose methods each rewrite the URL through getRealPath and pass
     * parameters, options and callbacks to the factory instance unchanged, returning its response
     * or letting its ServiceException propagate.
     */
    private static class BackedERRest implements Restful {
        private Restful rest = null;

        public BackedERRest() {
            // Each BackedERRest holds its own delegate; RestHelper creates only one BackedERRest,
            // so all its calls share this instance.
            rest = RestfulFactory.getRestInstance();
        }

        @Override
        public void asyncDelete(String url, RestfulParametes parameters, RestfulAsyncCallback asyncCallBack)
                throws ServiceException {
            // Async variants return nothing; any result reaches asyncCallBack through the
            // delegate.
            rest.asyncDelete(getRealPath(url), parameters, asyncCallBack);
        }

        @Override
        public void asyncDelete(String url, RestfulParametes parameters, RestfulOptions options,
                RestfulAsyncCallback asyncCallBack) throws ServiceException {
            rest.asyncDelete(getRealPath(url), parameters, options, asyncCallBack);
        }

        @Override
        public void asyncGet(String url, RestfulParametes parameters, RestfulAsyncCallback asyncCallBack)
                throws ServiceException {
            rest.asyncGet(getRealPath(url), parameters, asyncCallBack);
        }

        @Override
        public void asyncGet(String url, RestfulParametes parameters, RestfulOptions options,
                RestfulAsyncCallback asyncCallBack) throws ServiceException {
            rest.asyncGet(getRealPath(url), parameters, options, asyncCallBack);
        }

        @Override
        public void asyncPatch(String url, RestfulParametes parameters, RestfulAsyncCallback asyncCallBack)
                throws ServiceException {
            rest.asyncPatch(getRealPath(url), parameters, asyncCallBack);
        }

        @Override
        public void asyncPatch(String url, RestfulParametes parameters, RestfulOptions options,
                RestfulAsyncCallback asyncCallBack) throws ServiceException {
            rest.asyncPatch(getRealPath(url), parameters, options, asyncCallBack);
        }

        @Override
        public void asyncPost(String url, RestfulParametes parameters, RestfulAsyncCallback asyncCallBack)
                throws ServiceException {
            rest.asyncPost(getRealPath(url), parameters, asyncCallBack);
        }

        @Override
        public void asyncPost(String url, RestfulParametes parameters, RestfulOptions options,
                RestfulAsyncCallback asyncCallBack) throws ServiceException {
            rest.asyncPost(getRealPath(url), parameters, options, asyncCallBack);
        }

        @Override
        public void asyncPut(String url, RestfulParametes parameters, RestfulAsyncCallback asyncCallBack)
                throws ServiceException {
            rest.asyncPut(getRealPath(url), parameters, asyncCallBack);
        }

        @Override
        public void asyncPut(String url, RestfulParametes parameters, RestfulOptions options,
                RestfulAsyncCallback asyncCallBack) throws ServiceException {
            rest.asyncPut(getRealPath(url), parameters, options, asyncCallBack);
        }

        @Override
        public RestfulResponse delete(String url, RestfulParametes parameters) throws ServiceException {
            // Synchronous variants return the delegate's response as it is.
            return rest.delete(getRealPath(url), parameters);
        }

        @Override
        public RestfulResponse delete(String url, RestfulParametes parameters, RestfulOptions options)
                throws ServiceException {
            return rest.delete(getRealPath(url), parameters, options);
        }

        @Override
        public RestfulResponse get(String url, RestfulParametes parameters) throws ServiceException {
            return rest.get(getRealPath(url), parameters);
        }

        @Override
        public RestfulResponse get(String url, RestfulParametes parameters, RestfulOptions options)
                throws ServiceException {
            return rest.get(getRealPath(url), parameters, options);

        }

        @Override
        public RestfulResponse head(String url, RestfulParametes parameters) throws ServiceException {
            return rest.head(getRealPath(url), parameters);
        }

        @Override
        public RestfulResponse head(String url, RestfulParametes parameters, RestfulOptions options)
                throws ServiceException {
            return rest.head(getRealPath(url), parameters, options);
        }

        @Override
        public RestfulResponse patch(String url, RestfulParametes parameters) throws ServiceException {
            return rest.patch(getRealPath(url), parameters);
        }

        @Override
        public RestfulResponse patch(String url, RestfulParametes parameters, RestfulOptions options)
                throws ServiceException {
            return rest.patch(getRealPath(url), parameters, options);
        }

        @Override
        public RestfulResponse post(String url, RestfulParametes parameters) throws ServiceException {
            return rest.post(getRealPath(url), parameters);
        }

        @Override
        public RestfulResponse post(String url, RestfulParametes parameters, RestfulOptions options)
                throws ServiceException {
            return rest.post(getRealPath(url), parameters, options);
        }

        @Override
        public RestfulResponse put(String url, RestfulParametes parameters) throws ServiceException {
            return rest.put(getRealPath(url), parameters);
        }

        @Override
        public RestfulResponse put(String url, RestfulParametes parameters, RestfulOptions options)
                throws ServiceException {
            // As in every method here, BACKEND_ER_ADDR is read on each call rather than captured
            // when the object is constructed.
            return rest.put(getRealPath(url), parameters, options);
        }

    }

}
