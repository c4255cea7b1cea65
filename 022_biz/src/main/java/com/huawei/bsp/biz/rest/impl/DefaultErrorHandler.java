package com.huawei.bsp.biz.rest.impl;

import com.huawei.bsp.biz.rest.ErrorHandler;
import com.huawei.bsp.biz.rest.ResponseErrorParser;
import com.huawei.bsp.biz.rest.ServiceTokenHelper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Default error handling of the Restful proxies: a 401 answer is repeated once with a fresh service token when the
 * proxy has a token helper; every other failure is thrown as the ServiceException parsed from the response.
 */
public class DefaultErrorHandler implements ErrorHandler {
    private static final int UNAUTHORIZED = 401;

    @Override
    public Object onError(RestfulResponse rsp, Restful rest, Method method, Object[] args,
        ServiceTokenHelper svcTkHelper) throws ServiceException, ReflectiveOperationException {
        // Only a 401 is retried, and only when a token helper and arguments are present. The retry
        // happens once: if the repeated call fails, that failure is parsed and thrown, not retried
        // again.
        if (rsp != null && rsp.getStatus() == UNAUTHORIZED && svcTkHelper != null && args != null) {
            String url = null;
            for (Object arg : args) {
                // The first String argument is taken as the url the token is set for. A
                // RestfulParametes argument that comes before any String gets a null url.
                if (url == null && arg instanceof String) {
                    url = (String) arg;
                }
                if (arg instanceof RestfulParametes) {
                    // Every RestfulParametes argument gets the token, not only the first one.
                    svcTkHelper.setToken(url, (RestfulParametes) arg, true);
                }
            }
            Object retry;
            try {
                retry = method.invoke(rest, args);
            } catch (InvocationTargetException e) {
                // The proxied call's ServiceException is unwrapped so callers see it directly. Any
                // other cause stays wrapped in the InvocationTargetException.
                if (e.getTargetException() instanceof ServiceException) {
                    throw (ServiceException) e.getTargetException();
                }
                throw e;
            }
            // an asynchronous call answers through its callback and returns null here
            if (!(retry instanceof RestfulResponse) || ((RestfulResponse) retry).getStatus() == 200) {
                return retry;
            }
            // Only status 200 counts as success. Any other status from the retry is parsed with
            // the same arguments.
            throw ResponseErrorParser.parse((RestfulResponse) retry, args);
        }
        throw ResponseErrorParser.parse(rsp, args);
    }
}
