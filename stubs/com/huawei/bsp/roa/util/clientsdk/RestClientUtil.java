// Stand-in for the platform's REST client helper (outside code): runs one request of the named
// method (get, post, put, delete, head; case ignored) through the given Restful.
package com.huawei.bsp.roa.util.clientsdk;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.util.Locale;

public final class RestClientUtil {
    private RestClientUtil() {
    }

    public static RestfulResponse invokeMethod(String method, String url, RestfulParametes parameters,
        Restful restful) throws ServiceException {
        switch (method.toLowerCase(Locale.ROOT)) {
            case "get":
                return restful.get(url, parameters);
            case "post":
                return restful.post(url, parameters);
            case "put":
                return restful.put(url, parameters);
            case "delete":
                return restful.delete(url, parameters);
            case "head":
                return restful.head(url, parameters);
            default:
                throw new ServiceException("unsupported method " + method);
        }
    }
}
