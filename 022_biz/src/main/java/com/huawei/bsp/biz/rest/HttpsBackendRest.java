package com.huawei.bsp.biz.rest;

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

public class HttpsBackendRest implements Restful {
    /**
     * Used both to build the base address and, in getRealPath, to recognise a path that is already
     * absolute so it is not prefixed twice.
     */
    private static final String REQUEST_SCHEME = "https://";

    /**
     * Name of the environment variable holding the backend host; it is read only in the static
     * initializer.
     */
    private static final String GLOBAL_BACKEND_LBFLOAT_IP_ADDR = "globalBackendLBFloatIPAddr";

    /**
     * The port is kept as a string because it is only concatenated into the base address, never
     * parsed.
     */
    private static final String BACKEND_ER_PORT = "26330";
    private static final String BACKEND_ER_COLON = ":";

    /**
     * Stays null when the environment variable is unset or blank, which makes getRealPath a no-op.
     * It is assigned only during class initialisation, so it cannot change for the life of the
     * class.
     */
    private static String BACKEND_ER_ADDRESS = null;

    /**
     * Delegate that receives every call after its path has been rewritten; each adapter gets its
     * own instance from the factory.
     */
    private Restful rest;

    public HttpsBackendRest() {
        rest = RestfulFactory.getRestInstance();
    }

    static {
        // checkTrim maps null to "", so the single isNotEmpty check below rejects both an unset
        // variable and a whitespace-only one.
        String globalBackendLBFloatIPAddr = checkTrim(SystemUtil.getenv(GLOBAL_BACKEND_LBFLOAT_IP_ADDR));
        if (StringUtils.isNotEmpty(globalBackendLBFloatIPAddr)) {
            // 如果是ipv6进行中括号
            globalBackendLBFloatIPAddr = HttpUtil.isIPv6Address(globalBackendLBFloatIPAddr) ? "["
                + globalBackendLBFloatIPAddr + "]" : globalBackendLBFloatIPAddr;
            BACKEND_ER_ADDRESS = REQUEST_SCHEME + globalBackendLBFloatIPAddr + BACKEND_ER_COLON + BACKEND_ER_PORT;
        }

    }

    @Override
    public RestfulResponse get(String servicePath, RestfulParametes restParametes) throws ServiceException {
        // Overloads without options pass null, which makes getRealPath decide by the path's own
        // scheme rather than by a host or port in options.
        return rest.get(getRealPath(servicePath, null), restParametes);
    }

    @Override
    public RestfulResponse get(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions)
        throws ServiceException {
        // Overloads with options pass them through, so an explicit host or port in restfulOptions
        // keeps the path relative for the delegate to resolve.
        return rest.get(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions);
    }

    @Override
    public RestfulResponse head(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return rest.head(getRealPath(servicePath, null), restParametes);
    }

    @Override
    public RestfulResponse head(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions)
        throws ServiceException {
        return rest.head(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions);
    }

    @Override
    public void asyncGet(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback restfulAsyncCallback)
        throws ServiceException {
        // Async variants rewrite the path the same way before the call; the response reaches
        // restfulAsyncCallback from the delegate, not from this class.
        rest.asyncGet(getRealPath(servicePath, null), restParametes, restfulAsyncCallback);
    }

    @Override
    public void asyncGet(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        rest.asyncGet(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions, restfulAsyncCallback);
    }

    @Override
    public RestfulResponse put(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return rest.put(getRealPath(servicePath, null), restParametes);
    }

    @Override
    public RestfulResponse put(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions)
        throws ServiceException {
        return rest.put(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions);
    }

    @Override
    public void asyncPut(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback restfulAsyncCallback)
        throws ServiceException {
        rest.asyncPut(getRealPath(servicePath, null), restParametes, restfulAsyncCallback);

    }

    @Override
    public void asyncPut(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        rest.asyncPut(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions, restfulAsyncCallback);
    }

    @Override
    public RestfulResponse post(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return rest.post(getRealPath(servicePath, null), restParametes);
    }

    @Override
    public RestfulResponse post(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions)
        throws ServiceException {
        return rest.post(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions);
    }

    @Override
    public void asyncPost(String servicePath, RestfulParametes restParametes, RestfulAsyncCallback restfulAsyncCallback)
        throws ServiceException {
        rest.asyncPost(getRealPath(servicePath, null), restParametes, restfulAsyncCallback);
    }

    @Override
    public void asyncPost(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        rest.asyncPost(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions, restfulAsyncCallback);
    }

    @Override
    public RestfulResponse delete(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return rest.delete(getRealPath(servicePath, null), restParametes);
    }

    @Override
    public RestfulResponse delete(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions)
        throws ServiceException {
        return rest.delete(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions);
    }

    @Override
    public void asyncDelete(String servicePath, RestfulParametes restParametes,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        rest.asyncDelete(getRealPath(servicePath, null), restParametes, restfulAsyncCallback);
    }

    @Override
    public void asyncDelete(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        // Same rewrite-then-delegate pattern as every other method; only the delegate's method
        // name and arguments differ.
        rest.asyncDelete(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions, restfulAsyncCallback);
    }

    @Override
    public RestfulResponse patch(String servicePath, RestfulParametes restParametes) throws ServiceException {
        return rest.patch(getRealPath(servicePath, null), restParametes);
    }

    @Override
    public RestfulResponse patch(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions)
        throws ServiceException {
        return rest.patch(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions);
    }

    @Override
    public void asyncPatch(String servicePath, RestfulParametes restParametes,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        rest.asyncPatch(getRealPath(servicePath, null), restParametes, restfulAsyncCallback);
    }

    @Override
    public void asyncPatch(String servicePath, RestfulParametes restParametes, RestfulOptions restfulOptions,
        RestfulAsyncCallback restfulAsyncCallback) throws ServiceException {
        rest.asyncPatch(getRealPath(servicePath, restfulOptions), restParametes, restfulOptions, restfulAsyncCallback);
    }

    private String getRealPath(String path, RestfulOptions restfulOptions) {
        String realPath = path;
        if (StringUtils.isNotEmpty(BACKEND_ER_ADDRESS)) {
            if (null == restfulOptions) {
                if (!path.startsWith(REQUEST_SCHEME)) {
                    realPath = BACKEND_ER_ADDRESS + path;
                }
            } else if (StringUtils.isEmpty(restfulOptions.getHost()) && restfulOptions.getPort() <= 0) {
                realPath = BACKEND_ER_ADDRESS + path;
            }
        }
        return realPath;
    }

    /**
     * 检查获取字符串 若字符串为null 则返回""
     * @param str 字符串
     * @return 去除首尾空白后的字符串
     */
    private static String checkTrim(String str) {
        if (str != null) {
            return str.trim();
        } else {
            return "";
        }
    }
}
