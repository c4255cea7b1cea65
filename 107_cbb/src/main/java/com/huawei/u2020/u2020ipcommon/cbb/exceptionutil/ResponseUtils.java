/*
 * Turns downstream HTTP status codes and structured error data into thrown ServiceExceptionEx
 * instances. checkThrowCallServiceException asks checkUnavailableResponse whether the code means
 * the service is unavailable, then hands the same CallServiceExceptionParam to the matching
 * ExceptionMgr thrower. throwTransException and throwTransExcp build a transparent
 * ServiceExceptionEx directly from a ServiceExceptionExData instead. They copy its id, data,
 * placeholder argument arrays and exception type, and stamp the trace id from the current context.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil;

import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.CallServiceExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionEx;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionExData;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

/**
 * 依据响应信息抛出异常的工具类
 */
public class ResponseUtils {

    private static final Logger logger = LoggerFactory.getLogger(ResponseUtils.class);

    /**
     * 依据响应码throw正确的异常<br>
     * 
     * @param statusCode
     *            响应码
     * @param callServiceExceptionParam
     *            调用服务异常入参对象
     * @throws ServiceExceptionEx
     *             异常对象
     */
    public static void checkThrowCallServiceException(int statusCode, CallServiceExceptionParam callServiceExceptionParam)
            throws ServiceExceptionEx {
        // Example: a status of 503 takes the unavailable branch, while 500 or 404 fall through to
        // the generic service-exception branch.
        if (checkUnavailableResponse(statusCode)) {// 服务不可用异常
            ExceptionMgr.throwServiceUnavailableException(callServiceExceptionParam);
        } else { // 内部异常
            ExceptionMgr.throwServiceException(callServiceExceptionParam);
        }
    }

    /**
     * HTTP协议中表明服务不可用的响应码<br>
     * 
     * @param statusCode
     *            响应码
     * @return boolean 是否表明服务不可用
     */
    public static boolean checkUnavailableResponse(int statusCode) {
        // The set is exactly 424, 429, 502, 503 and 504; every other code, including 500, is
        // reported as an internal error by the caller.
        return 502 == statusCode || 503 == statusCode || 504 == statusCode || 429 == statusCode || 424 == statusCode;
    }

    /**
     * throwTransException<br>
     * 
     * @param exceptionData
     *            异常信息
     * @param httpCode
     *            http 响应码
     * @throws ServiceExceptionEx
     *             异常信息对象
     */
    public static void throwTransException(ServiceExceptionExData exceptionData, int httpCode)
            throws ServiceExceptionEx {
        // Delegates with no sub-error text and no call parameter, so the thrown exception carries
        // only what exceptionData holds.
        throwTransExcp(exceptionData, null, httpCode, null);
    }

    /**
     * throwTransExcp<br>
     * 
     * @param exceptionData
     *            异常信息
     * @param subErrInfo
     *            子异常信息
     * @param httpCode
     *            http 响应码
     * @param param
     *            调用服务异常入参对象
     * @throws ServiceExceptionEx
     *             异常信息对象
     */
    public static void throwTransExcp(ServiceExceptionExData exceptionData, String subErrInfo, int httpCode,
            CallServiceExceptionParam param) throws ServiceExceptionEx {
        // A null exceptionData is only logged and the method returns normally without throwing, so
        // callers cannot assume control never comes back.
        if (null == exceptionData) {
            logger.error("throwTransExcp: please insure your input param is not null.");
            return;
        }

        String transErrCode = exceptionData.getExceptionId();
        String[] desc = exceptionData.getDescArgs();
        String[] reason = exceptionData.getReasonArgs();
        String[] detail = exceptionData.getDetailArgs();
        String[] advice = exceptionData.getAdviceArgs();
        String data = exceptionData.getData();

        logger.error("throwTransExcp:transparentTransmission:true, transErrCode:" + transErrCode);
        ServiceExceptionEx exception = new ServiceExceptionEx(data, subErrInfo, transErrCode, httpCode);
        exception.setTransparent(true);
        // The four argument arrays keep the desc, reason, detail, advice order in which they were
        // read from exceptionData.
        ExceptionArgs exceptionArgs = new ExceptionArgs(desc, reason, detail, advice);
        exception.setExceptionArgs(exceptionArgs);
        // 设置traceid
        exception.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        // 设置异常类型
        String exceptionType = exceptionData.getExceptionType();
        // The type is copied as is and stays null if exceptionData has none.
        exception.setExceptionType(exceptionType);
        // 抛异常
        throw exception;
    }
}
