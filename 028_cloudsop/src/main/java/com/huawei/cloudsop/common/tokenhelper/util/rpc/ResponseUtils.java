/*
 * Turns a REST response into its body text when the status is 2xx. Otherwise it logs the status
 * and throws a ServiceException whose message is the response body. The two public methods behave
 * the same way.
 */
package com.huawei.cloudsop.common.tokenhelper.util.rpc;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 微服务调用响应框架
 * 
 */
public final class ResponseUtils {

    private static final Logger logger = LoggerFactory.getLogger(ResponseUtils.class);
    
    private ResponseUtils() {
    }

    /**
     * <br>
     * 统一转换微服务调用回来的响应
     * 
     * @param response 微服务调用回来的响应
     * @return ResponseContent
     * @throws ServiceException
     */
    public static String transferResponse(RestfulResponse response) throws ServiceException {
        int httpStatus = response.getStatus();
        String ret = null;
        // Only 200 through 299 count as success; for example, 204 returns the body even if it is
        // empty, while 304 or 404 throws.
        if (httpStatus >= 200 && httpStatus < 300) {
            ret = response.getResponseContent();
            return ret;
        }
        logger.error("checkResonseAndThrowException>> status: " + response.getStatus());
        // The exception carries the response body as its message, and the status code reaches only
        // the log.
        throw new ServiceException(response.getResponseContent());

    }
    
    /**
     * <br>
     * 统一转换微服务调用回来的响应
     * 
     * @param response 微服务调用回来的响应
     * @return result
     * @throws ServiceException
     */
    public static String transferResponseBySoClient(RestfulResponse response) throws ServiceException {
        // Same check and outcome as transferResponse; a caller can use either one.
        int httpStatus = response.getStatus();
        String result = null;
        if (httpStatus >= 200 && httpStatus < 300) {
            result = response.getResponseContent();
            return result;
        }
        logger.error("checkResonseAndThrowException>> status: " + response.getStatus());
        throw new ServiceException(response.getResponseContent());
    }
}
