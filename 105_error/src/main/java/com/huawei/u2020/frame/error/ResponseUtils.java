/*
 * Turns a RestfulResponse into either its converted body or a ServiceException. The status check
 * and body conversion are delegated to BoffResponseUtil, and any Boff exception goes through
 * SvcExceptionBuilder.fromBoff, so callers only ever handle ServiceException.
 */
package com.huawei.u2020.frame.error;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.boff.error.BoffResponseUtil;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ResponseUtils {

    private ResponseUtils() {
    }

    private static final Logger logger = LoggerFactory.getLogger(ResponseUtils.class);

    /**
     * BoffResponseUtil decides from the status whether to convert the content into clazz or raise
     * a BoffSvcException, which is rethrown as a ServiceException.
     */
    public static <T> T transferResponse(RestfulResponse response, Class<T> clazz) throws ServiceException {
        int httpStatus = response.getStatus();
        try {
            return BoffResponseUtil.transferResponse(httpStatus, response.getResponseContent(), clazz);
        } catch (BoffSvcException ex) {
            throw SvcExceptionBuilder.fromBoff(ex);
        }
    }

    /**
     * Returns the raw body for an OK status; otherwise logs and throws the exception derived from
     * status and body.
     */
    public static String transferResponse(RestfulResponse response) throws ServiceException {
        if (BoffResponseUtil.isOkStatus(response.getStatus())) {
            return response.getResponseContent();
        } else {
            logger.error("transferResponse failed.");
            checkResonseAndThrowException(response);
            // Reached only when a non-OK response yields no exception from
            // BoffResponseUtil.getException, so callers must accept null here.
            return null;
        }
    }

    public static <T> T transferResponse(RestfulResponse response, TypeReference<T> typeRef) throws ServiceException {
        int httpStatus = response.getStatus();
        try {
            return BoffResponseUtil.transferResponse(httpStatus, response.getResponseContent(), typeRef);
        } catch (BoffSvcException ex) {
            throw SvcExceptionBuilder.fromBoff(ex);
        }
    }

    /**
     * Throws only when BoffResponseUtil derives an exception from the status and content;
     * otherwise it returns normally.
     */
    public static void checkResonseAndThrowException(RestfulResponse response) throws ServiceException {
        BoffSvcException serviceException = BoffResponseUtil.getException(response.getStatus(),
                response.getResponseContent());
        if (null != serviceException) {
            throw SvcExceptionBuilder.fromBoff(serviceException);
        }
    }

    /**
     * Same derivation as checkResonseAndThrowException, but returns the converted exception
     * instead of throwing, or null when none is derived.
     */
    public static ServiceException getException(RestfulResponse response) {
        BoffSvcException serviceException = BoffResponseUtil.getException(response.getStatus(),
                response.getResponseContent());
        if (null != serviceException) {
            return SvcExceptionBuilder.fromBoff(serviceException);
        }
        return null;
    }

}
