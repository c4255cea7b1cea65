/*
 * Turns an HTTP status and response body into either a parsed result or a BoffSvcException. A 2xx
 * status means the body is read with BoffJsonUtil. Any other status goes to getException, which
 * asks ErrorDataFormatMatcher for an ErrorInfo class that fits the body, then parses and converts
 * it. When no class fits, it builds a generic exception with the body as its single detail
 * argument.
 */
package com.huawei.boff.error;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.boff.error.adapter.ErrorDataFormatMatcher;

import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoffResponseUtil
{
    private static final Logger logger = LoggerFactory.getLogger(BoffResponseUtil.class);
    
    /**
     * Statuses that get a dedicated id when an error body is not recognized; any other non-2xx
     * status keeps the builder's default id. Filled once in the static block below and only read
     * afterwards.
     */
    private static final Set<Integer> ADAPTED_HTTP_STATUS = new HashSet<Integer>();
    
    static
    {
        ADAPTED_HTTP_STATUS.add(400);
        ADAPTED_HTTP_STATUS.add(401);
        ADAPTED_HTTP_STATUS.add(403);
        ADAPTED_HTTP_STATUS.add(404);
        ADAPTED_HTTP_STATUS.add(405);
        ADAPTED_HTTP_STATUS.add(408);
        ADAPTED_HTTP_STATUS.add(502);
        ADAPTED_HTTP_STATUS.add(503);
    }
    
    private BoffResponseUtil()
    {
        
    }
    
    public static <T> T transferResponse(int httpStatus, String response, Class<T> clazz)
        throws BoffSvcException
    {
        if (isOkStatus(httpStatus))
        {
            // A 2xx body is deserialized directly; an unparsable body raises
            // IllegalArgumentException from BoffJsonUtil, not BoffSvcException.
            return BoffJsonUtil.fromJson(response, clazz);
        }
        else
        {
            logger.error("response failed, response content: {}", response);
            // Throws for any non-2xx status, since every non-2xx path of getException yields an
            // exception; the null return below only completes the method.
            checkResonseAndThrowException(httpStatus, response);
            return null;
        }
    }
    
    public static <T> T transferResponse(int httpStatus, String response, TypeReference<T> typeRef)
        throws BoffSvcException
    {
        if (isOkStatus(httpStatus))
        {
            return BoffJsonUtil.fromJson(response, typeRef);
        }
        else
        {
            logger.error("response failed, response content: {}", response);
            checkResonseAndThrowException(httpStatus, response);
            return null;
        }
    }
    
    /**
     * <p>
     * 根据response解析出异常对象
     * 并抛出异常对象
     * </p>
     * 
     * @param httpStatus http状态码
     * @param response 响应内容
     * @throws BoffSvcException
     */
    public static void checkResonseAndThrowException(int httpStatus, String response)
        throws BoffSvcException
    {
        BoffSvcException serviceException = getException(httpStatus, response);
        
        if (null != serviceException)
        {
            throw serviceException;
        }
    }
    
    /**
     * <p>
     * 根据response解析出对应的异常对象
     * </p>
     * 
     * @param httpStatus http状态码
     * @param response 响应内容
     * @return 服务异常{@link BoffSvcException}
     */
    public static BoffSvcException getException(int httpStatus, String response)
    {
        BoffSvcException exception = null;
        
        if (isOkStatus(httpStatus))
        {
            return null;
        }
        
        logger.error("checkResponseErr getStatus is not OK {}", response);
        try
        {
            // The matcher picks the ErrorInfo class whose format fits the body; the real HTTP
            // status is then written over the code of the converted exception.
            Class<? extends ErrorInfo> dataClass = ErrorDataFormatMatcher.match(response);
            
            if (null != dataClass)
            {
                ErrorInfo errInfo = BoffJsonUtil.fromJson(response, dataClass);
                exception = errInfo.toException();
                exception.setHttpCode(httpStatus);
            }
            else
            {
                // This branch and the catch below both fall back to a generic exception carrying
                // the raw body, so a parse or conversion exception does not leave this method.
                exception = unexceptRsp(httpStatus, response);
            }
        }
        catch (Exception e)
        {
            //当解析错误响应异常时，返回未知错误异常
            exception = unexceptRsp(httpStatus, response);
        }
        return exception;
        
    }
    
    /*
     * 未识别的错误响应
     */
    private static BoffSvcException unexceptRsp(int httpStatus, String response)
    {
        BoffSvcExceptionBuilder builder =
            BoffSvcExceptionBuilder.newSvcException().httpCode(httpStatus).addDetailArgs(response);
        // Status 404, for example, gives id boff.404.error; 500 is not in the set, so the
        // builder's default id stays.
        String exceptionId = getExceptionId(httpStatus);
        if (null != exceptionId)
        {
            builder.id(exceptionId);
        }
        return builder.build();
    }
    
    /**
     * <p>HTTP Status is 2xx</p>
     *
     * @param httpStatus httpStatus
     * @return true or false
     */
    public static boolean isOkStatus(int httpStatus)
    {
        int divider = 100;
        int sucessCodePrefix = 2;
        
        // Integer division keeps the hundreds digit: 204/100 is 2, so true; 199/100 is 1 and
        // 302/100 is 3, so false.
        return httpStatus / divider == sucessCodePrefix;
    }
    
    private static String getExceptionId(int httpStatus)
    {
        if (ADAPTED_HTTP_STATUS.contains(httpStatus))
        {
            return "boff." + httpStatus + ".error";
        }
        return null;
    }
}
