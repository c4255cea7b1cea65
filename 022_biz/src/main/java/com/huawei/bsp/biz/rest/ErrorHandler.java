package com.huawei.bsp.biz.rest;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.lang.reflect.Method;

/**
 * Handles a REST response whose status is not 200, for the Restful proxies.
 */
public interface ErrorHandler {
    /**
     * @param rsp the failed response
     * @param rest the Restful implementation that was called
     * @param method the Restful method that was called
     * @param args the arguments of that call
     * @param svcTkHelper token helper of the proxy, may be null
     * @return the response to hand to the caller instead
     * @throws ServiceException when the failure is reported as an exception
     * @throws ReflectiveOperationException when repeating the call fails by reflection
     */
    Object onError(RestfulResponse rsp, Restful rest, Method method, Object[] args, ServiceTokenHelper svcTkHelper)
        throws ServiceException, ReflectiveOperationException;
}
