/*
 * Issues HTTP GET calls with a timeout of five minutes, turning the caller's header and parameter
 * maps into RestfulParametes. get sends the request through the client returned by RestHelper.
 * getForIr sends it through a new RestAdapter wrapped around the default Restful instance from
 * RestfulFactory. Both methods build their parameters the same way.
 */
package com.huawei.cloudsop.common.tokenhelper.util.rpc;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.util.Map;

public final class HttpClientUtil {
    
    private HttpClientUtil() {

    }

    public static RestfulResponse get(String url, Map<String, String> httpHeaders,
            Map<String, String> paramMap) throws ServiceException {
        RestfulParametes restfulParametes = setRestfulParamters(httpHeaders, paramMap);

        RestfulOptions options = new RestfulOptions();
        // 5 * 60 * 1000 = 300000, which is five minutes counted in milliseconds.
        options.setRestTimeout(5 * 60 * 1000);
        return RestHelper.restFul().get(url, restfulParametes, options);
    }
    // 通过RestAdapter包装RestfulFactory的Restful实例调用
    public static RestfulResponse getForIr(String url, Map<String, String> httpHeaders,
            Map<String, String> paramMap) throws ServiceException {
        RestfulParametes restfulParametes = setRestfulParamters(httpHeaders, paramMap);

        RestfulOptions options = new RestfulOptions();
        options.setRestTimeout(5 * 60 * 1000);
        // A new adapter is built on every call, so the wrapping RestAdapterProxy does is repeated
        // for each request.
        return new RestAdapter(RestfulFactory.getRestInstance()).get(url, restfulParametes, options);
    }
    private static RestfulParametes setRestfulParamters(Map<String, String> httpHeaders,
            Map<String, String> paramMap) {
        RestfulParametes restfulParametes = new RestfulParametes();
        // Headers are added as HTTP context headers and query parameters with put. Both maps must
        // be non-null.
        for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
            restfulParametes.putHttpContextHeader(entry.getKey(), entry.getValue());
        }
        // A caller-supplied Content-Type entry keeps its value; only when the key is absent is the
        // JSON UTF-8 type added.
        if (!httpHeaders.containsKey("Content-Type")) {
            restfulParametes.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        }
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            restfulParametes.put(entry.getKey(), entry.getValue());
        }
        return restfulParametes;
    }
}
