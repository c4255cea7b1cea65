/*
 * Sends JSON REST calls through a shared singleton and returns the response body as a string. The
 * three public methods differ only in the HTTP method name they pass to invokeMethod. invokeMethod
 * wraps the platform Restful instance in a RestAdapter and delegates the call to RestClientUtil.
 * Request errors never propagate: a non-200 status or a ServiceException yields an empty string.
 */
package com.huawei.uflight.trilead.util;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class HttpUtil {

    private static final HttpUtil INSTANCE = new HttpUtil();
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpUtil.class);
    private static final String APP_JSON = "application/json";

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public String invokeGet(String url, RestfulParametes parameters) {
        return invokeMethod(url, "get", parameters);
    }

    public String invokePut(String url, RestfulParametes parameters) {
        return invokeMethod(url, "put", parameters);
    }

    public String invokePost(String url, RestfulParametes parameters) {
        return invokeMethod(url, "post", parameters);
    }

    private String invokeMethod(String url, String method, RestfulParametes parameters) {
        LOGGER.debug("METHOD | invokeMethod | url is {}", url);
        // A new adapter is built on every call, and nothing is kept between requests.
        Restful restful = new RestAdapter(RestfulFactory.getRestInstance());
        // These headers are set outside the try block, so a null parameters argument throws
        // NullPointerException to the caller instead of producing an empty result.
        parameters.putHttpContextHeader("Content-Type", APP_JSON);
        parameters.putHttpContextHeader("Accept", APP_JSON);

        String result = ""; // Result of method invocation.

        try {
            RestfulResponse response = RestClientUtil.invokeMethod(method, url, parameters, restful);
            // Only exactly 200 counts as success. A 201, a 204 or any other status is logged and
            // returns "", which callers cannot tell apart from a successful empty body.
            if (200 == response.getStatus()) {
                result = response.getResponseContent();
                LOGGER.debug(
                        "METHOD | invokeMethod | method:{} url is {}, parameters body is {}, result.length() is {}",
                        method, url, parameters.getRawData(), result.length());
            } else {
                LOGGER.error("METHOD | invokeMethod | http request error {}, url is {}, parameters body is {}",
                        response.getStatus(), url, parameters.getRawData());
            }
        } catch (ServiceException e) {
            LOGGER.error("METHOD | invokeMethod | http request exception", e);
        }

        return result;
    }
}
