/*
 * Sends JSON HTTP requests through the platform REST client and gives back either a success flag
 * or the response body. One shared instance is handed out by getInstance, and each request builds
 * a fresh RestAdapter, so no connection state is kept between calls. Both request paths add
 * Content-Type and Accept headers for application/json to the caller's parameters object, which is
 * therefore modified. invokeMethod reports success only for status 200 and rethrows failures,
 * while invokeGet goes through invokeMethodAll, which returns the body whatever the status and
 * returns an empty string when the client throws ServiceException.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.dao;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http工具类
 *
 */
class FrameDaoUtil
{
    private static final FrameDaoUtil INSTANCE = new FrameDaoUtil();

    private static final Logger LOGGER = LoggerFactory.getLogger(FrameDaoUtil.class);

    private static final String APP_JSON = "application/json";

    private FrameDaoUtil()
    {
    }

    public static FrameDaoUtil getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns true only when the status is exactly 200, so another 2xx status such as 204 is
     * logged and yields false. Unlike invokeMethodAll, every exception is logged and rethrown to
     * the caller.
     */
    public Boolean invokeMethod(String url, String method, RestfulParametes parameters)
            throws ServiceException
    {
        LOGGER.debug("start invoke method, url is {}, parameters body is {}",
                url,
                parameters.getRawData());
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        //设置http请求头部参数
        parameters.putHttpContextHeader("Content-Type", APP_JSON);
        parameters.putHttpContextHeader("Accept", APP_JSON);

        RestfulResponse response;
        boolean result = false;

        try
        {
            response = RestClientUtil.invokeMethod(method, url, parameters, restful);
            // This is a stricter test than isSuccess, which invokeMethodAll uses and which accepts
            // the whole 2xx range.
            if (200 == response.getStatus()) {
                result = true;
            } else {
                LOGGER.error("METHOD | invokeMethod | http request error {},"
                                + " url is {}, parameters body is {}",
                        response.getStatus(), url, parameters.getRawData());
            }
        } catch (ServiceException e) {
            LOGGER.error("METHOD | invokeMethod | http request exception.", e);
            throw e;
        } catch (Throwable e)
        {
            LOGGER.error("http request error.", e);
            throw e;
        }

        return result;
    }

    public String invokeGet(String url, RestfulParametes parameters)
            throws ServiceException
    {
        // The method name is passed in lower case, the same way FrameMCDBDao passes "post" to
        // invokeMethod.
        return invokeMethodAll(url, "get", parameters);
    }

    private String invokeMethodAll(String url, String method, RestfulParametes parameters) throws ServiceException {
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        //设置http请求头部参数
        parameters.putHttpContextHeader("Content-Type", APP_JSON);
        parameters.putHttpContextHeader("Accept", APP_JSON);

        // Starting from an empty string means a ServiceException yields "" rather than null, and
        // FrameMCDBDao treats that empty result as a failure.
        String result = "";
        RestfulResponse response = null;
        try {
            response = RestClientUtil.invokeMethod(method, url, parameters, restful);
            // The body is read before the status is checked, so a non-2xx response still returns
            // its content and is only logged.
            result = response.getResponseContent();
        } catch (ServiceException e) {
            LOGGER.error("METHOD | invokeMethod | http request exception.", e);
            // A ServiceException is swallowed here, while any other Throwable is rethrown below.
            return result;
        } catch (Throwable e) {
            LOGGER.error("http request error.", e);
            throw e;
        }

        // The response is never null at this point, because every exception path has already
        // returned or rethrown.
        if (!isSuccess(response.getStatus())) {
            LOGGER.error("METHOD | invokeMethod | http request error {}, url is {}", response.getStatus(), url);
        }

        return result;
    }

    private boolean isSuccess(int httpStatus) {
        // Integer division keeps the hundreds digit, so 204 / 100 = 2 counts as success, while 302
        // / 100 = 3 and 404 / 100 = 4 do not.
        return (httpStatus / 100)  == 2;
    }

}
