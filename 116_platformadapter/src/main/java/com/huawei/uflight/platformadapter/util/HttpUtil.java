/*
 * Singleton that sends GET, PUT or POST requests with JSON headers and returns the response body
 * as a string. Each public method passes its method name to one private routine, which runs the
 * call and turns any non-200 status or ServiceException into a logged empty string.
 */
package com.huawei.uflight.platformadapter.util;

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
 * Restful Http util
 *
 */
public final class HttpUtil
{
    /**
     * Eagerly created single instance; every field of the class is static and final, so callers
     * share it without any per-instance state.
     */
    private static final HttpUtil INSTANCE = new HttpUtil();

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpUtil.class);

    private static final String APP_JSON = "application/json";
    
    /**
     * private constructor
     */
    private HttpUtil()
    {

    }

    /**
     * get instance of HttpUtil
     * @return instance
     */
    public static HttpUtil getInstance()
    {
        return INSTANCE;
    }

    /**
     * invoke get
     * @param url url
     * @param parameters parameters
     * @return responseContent
     */
    public String invokeGet(String url, RestfulParametes parameters)
    {
        return invokeMethod(url, "get", parameters);
    }
    
    /**
     * invoke put
     * @param url url
     * @param parameters parameters
     * @return responseContent
     */
    public String invokePut(String url, RestfulParametes parameters)
    {
        return invokeMethod(url, "put", parameters);
    }

    /**
     * invoke post
     * @param url url
     * @param parameters parameters
     * @return responseContent
     */
    public String invokePost(String url, RestfulParametes parameters)
    {
        return invokeMethod(url, "post", parameters);
    }

    /**
     * invoke http method
     * @param url url
     * @param method method
     * @param parameters parameters
     * @return returnResult
     */
    private String invokeMethod(String url, String method, RestfulParametes parameters)
    {
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());

        // The headers are written into the caller's parameters object, so that object is changed
        // by this call and still carries them if reused.
        parameters.putHttpContextHeader("Content-Type", APP_JSON);
        parameters.putHttpContextHeader("Accept", APP_JSON);
        // Starts empty so both a failed status and an exception yield an empty string; callers
        // cannot tell a failure from an empty 200 body.
        String result = "";
        try
        {
            RestfulResponse response = RestClientUtil.invokeMethod(method, url, parameters, restful);
            // Only status 200 counts as success; other 2xx codes such as 201 or 204 fall to the
            // error branch and return an empty string.
            if (200 == response.getStatus())
            {
                result = response.getResponseContent();
                LOGGER.debug(
                        "METHOD | invokeMethod | method:{} url is {}, parameters body is {}, result.length() is {}",
                        method, url, parameters.getRawData(), result.length());
            }
            else
            {
                LOGGER.error(
                        "METHOD | invokeMethod | http request error {}, url is {}, parameters body is {}",
                        response.getStatus(), url, parameters.getRawData());
            }
        }
        catch (ServiceException e)
        {
            // The exception is logged and not rethrown; the caller only sees the empty result.
            LOGGER.error("METHOD | invokeMethod | http request exception ", e);
        }
        return result;
    }
}
