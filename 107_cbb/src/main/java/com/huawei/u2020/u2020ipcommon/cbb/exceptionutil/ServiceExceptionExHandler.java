/*
 * Plugs into the REST exception frame as an ExServiceExceptionHandler that formats only
 * ServiceExceptionEx. needFormat selects those exceptions. formatException fills in a trace id
 * when the exception has none, logs it, and converts it to ServiceExceptionExData as the returned
 * object. getHttpCode reports the status carried by either exception type, falling back to a
 * default-constructed ServiceException. A trace id of 0 means "unset" throughout.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.exceptionFrame.ExServiceExceptionHandler;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionEx;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionExData;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 异常信息收敛处理对象<br> 
 * 
 */
public class ServiceExceptionExHandler implements ExServiceExceptionHandler {

    private static final Logger logger = LoggerFactory.getLogger(ServiceExceptionExHandler.class);

    /**
     * Zero is the sentinel for an unset trace id; it is compared both as a parsed long and against
     * the raw header text.
     */
    private static final String ERROR_TRACE_ID = "0";

    /**
     * formatException<br>
     * 
     * @param request
     *            http请求
     * @param ep
     *            异常信息
     * @return Object 异常信息转换对象
     */
    @Override
    public Object formatException(HttpServletRequest request, Throwable ep) {
        logger.warn("begin formatException");
        if (!(ep instanceof ServiceExceptionEx)) {
            logger.warn("not a serviceExceptionEx type exception");
            // Other throwables are returned unchanged, which is why needFormat filters them out
            // first.
            return ep;
        }

        ServiceExceptionEx exceptionEx = (ServiceExceptionEx) ep;
        // A trace id already on the exception wins; the x-trace-id request header is consulted
        // only when it is 0.
        Long traceID = getTraceID(request, exceptionEx.getTraceID());
        exceptionEx.setTraceID(traceID);
        // The trace id is set before printRuntimeLog and the conversion so both see the resolved
        // value.
        exceptionEx.printRuntimeLog();
        ServiceExceptionExData exceptionData = exceptionEx.toServiceExceptionExData();
        logger.warn("end formatException");
        return exceptionData;
    }

    /**
     * 获取traceID<br>
     * 
     * @param request
     *            http请求对象
     * @param traceID
     *            配置traceID
     * @return long TraceID
     */
    private long getTraceID(HttpServletRequest request, long traceID) {
        // Example: a traceID of 123 is returned at once without touching the request.
        if (Long.parseLong(ERROR_TRACE_ID) != traceID) {
            return traceID;
        }

        String traceIDStr = ERROR_TRACE_ID;
        if (null != request) {
            // getHeader returns null when the header is absent, and the check below treats that
            // the same as an empty value or "0".
            traceIDStr = request.getHeader("x-trace-id");
        }

        // 请求头中traceID不存在或为0
        if (StringUtils.isEmpty(traceIDStr) || ERROR_TRACE_ID.equals(traceIDStr)) {
            return traceID;
        }

        // Example: header "456" returns 456, while header "abc" fails to parse, is logged, and the
        // original 0 is returned.
        try {
            return Long.parseLong(traceIDStr);
        } catch (Exception e) {
            logger.error("traceID is not long.traceIDStr:" + traceIDStr);
            return traceID;
        }
    }

    /**
     * getHttpCode<br>
     * 
     * @param throwable
     *            异常信息
     * @return int Http响应码
     */
    @Override
    public int getHttpCode(Throwable throwable) {
        if (throwable instanceof ServiceExceptionEx) {
            return ((ServiceExceptionEx) throwable).getHttpCode();
        } else if (throwable instanceof ServiceException) {
            return ((ServiceException) throwable).getHttpCode();
        } else {
            logger.info("throwable is not instanceof ServiceException or ServiceExceptionEx");
            // Any other throwable gets the status of a freshly built ServiceException, that
            // class's default.
            return new ServiceException().getHttpCode();
        }
    }

    /**
     * 是否是自定义异常<br>
     * 
     * @param request
     *            http请求对象
     * @param throwable
     *            异常信息
     * @return boolean 是否是自定义异常
     */
    @Override
    public boolean needFormat(HttpServletRequest request, Throwable throwable) {
        // Subclasses of ServiceExceptionEx also match and are routed to formatException.
        if (throwable instanceof ServiceExceptionEx) {
            return true;
        }

        return false;
    }

}
