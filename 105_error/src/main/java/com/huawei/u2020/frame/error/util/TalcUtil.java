/*
 * Builds and stores trace-link error records for BoffSvcException failures, and resolves trace
 * IDs. printTalc copies the trace, span and parent IDs onto a TalcExtInfo. It takes the error code
 * and description either from the exception's "u2000ErrorCode" extend info or from the
 * BoffSvcErrInfo. It also records the current thread and the first stack frame outside the
 * error-handling packages, then hands the record to TalcExtInfoMgr. getTraceID prefers the
 * x-trace-id header over the exception, and getTraceIDFromContext reads the thread-local trace
 * context.
 */
package com.huawei.u2020.frame.error.util;

import com.huawei.boff.error.BoffSvcErrInfo;
import com.huawei.boff.error.BoffSvcException;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;
import com.huawei.u2020.frame.error.exception.TreeServiceException;
import com.huawei.u2020.frame.talcmon.TalcExtInfoMgr;
import com.huawei.u2020.frame.talcmon.extinfo.OpsStatus;
import com.huawei.u2020.frame.talcmon.extinfo.TalcExtInfo;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TalcUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(TalcUtil
            .class);

    //默认的Trace ID
    public static final String ERROR_TRACE_ID = "0";
    /**
     * Returned by getTraceIDFromContext when the thread context cannot be read; it is the numeric
     * counterpart of ERROR_TRACE_ID.
     */
    private static final long EMPTY_TRACE_ID = 0L;

    /**
     * 错误代码所在的包名
     */
    private static final String ERR_FRAME_PACKAGE = "com.huawei.u2020.frame.error";
    /**
     * findBusinessStackElement skips any frame whose class name contains either package string, so
     * the recorded location points at calling code.
     */
    private static final String ERR_BOFF_PACKAGE = "com.huawei.boff.error";

    private TalcUtil() {

    }

    /**
     * traceID is stored as given. request may be null, which leaves span and parent IDs unset, but
     * e is dereferenced unconditionally.
     */
    public static void printTalc(HttpServletRequest request, String traceID,
            BoffSvcException e, BoffSvcErrInfo boffSvcErrInfo) {
        //打印链路日志
        TalcExtInfo talcExtInfo = new TalcExtInfo();
        talcExtInfo.setTraceId(traceID);
        String spanID = getTraceSpanId(request);
        if (spanID != null) {
            talcExtInfo.setId(spanID);
        }
        String parentID = getTraceParentId(request);
        if (parentID != null) {
            talcExtInfo.setParentId(parentID);
        }
        talcExtInfo.setOpsStatus(OpsStatus.ERROR);
        Object u2kErrCode = e.getExtendInfo("u2000ErrorCode");
        // Without a u2000ErrorCode entry, the code comes from boffSvcErrInfo and the description
        // is its first description argument, left unset when there are none.
        if (u2kErrCode == null) {
            talcExtInfo.setErrCode(boffSvcErrInfo.getExceptionId());
            if (boffSvcErrInfo.getDescArgs() != null
                    && boffSvcErrInfo.getDescArgs().length > 0) {
                talcExtInfo.setErrDesc(boffSvcErrInfo.getDescArgs()[0]);
            }
        } else {
            // With a u2000ErrorCode entry, the description is the second detail argument when at
            // least two exist; for example, args {"x", "disk full"} give "disk full". Otherwise
            // the code itself is reused as the description.
            talcExtInfo.setErrCode(String.valueOf(u2kErrCode));
            if (e.getDetailArgs() != null && e.getDetailArgs().length > 1) {
                talcExtInfo.setErrDesc(e.getDetailArgs()[1]);
            } else {
                talcExtInfo.setErrDesc(String.valueOf(u2kErrCode));
            }
        }
        talcExtInfo.setThreadName(Thread.currentThread().getName());
        // This is null only when the exception carries no stack trace, in which case the class,
        // method and line fields stay unset.
        StackTraceElement stackElement = findBusinessStackElement(e);
        if (stackElement != null) {
            String methodName = stackElement.getMethodName();
            String className = stackElement.getClassName();
            int lineNum = stackElement.getLineNumber();
            talcExtInfo.setClassName(className);
            talcExtInfo.setLineNum(lineNum);
            talcExtInfo.setMethodName(methodName);
        }
        // A failed save is logged at info level and swallowed, so it does not propagate to the
        // caller.
        try {
            TalcExtInfoMgr.getInstance().saveExtInfo(talcExtInfo);
        } catch (Exception ex) {
            LOGGER.info("TalcExtInfoMgr error", ex);
        }
        LOGGER.info("finish tracker appendExtInfo");
    }

    /**
     * Walks frames from the top of the stack and returns the first one outside both error
     * packages. If every frame is inside them, it falls back to the top frame. Matching is by
     * substring, so any class name containing a package string is skipped.
     */
    private static StackTraceElement findBusinessStackElement(Throwable ex) {
        StackTraceElement[] stackElements = ex.getStackTrace();
        if (stackElements.length == 0) {
            LOGGER.warn("stackElements length is 0");
            return null;
        }
        for (StackTraceElement stackElement : stackElements) {
            if (stackElement.getClassName()
                    .indexOf(ERR_FRAME_PACKAGE) < 0
                    && stackElement.getClassName()
                    .indexOf(ERR_BOFF_PACKAGE) < 0) {
                return stackElement;
            }
        }
        return stackElements[0];
    }

    /**
     * 从上下文中获取TraceID
     *
     * @return TraceID 如果为空或者异常，则返回默认值0
     */
    public static long getTraceIDFromContext() {
        long contextTraceID;
        try {
            // The cast assumes the thread-local holds a TalcThreadCtxExchange. A missing value or
            // a wrong type throws, falls into the catch, and yields 0.
            contextTraceID = ((TalcThreadCtxExchange) TalcMgr
                    .getInstance().getThreadLocal().get()).getTraceID();
        } catch (Exception e) {
            LOGGER.error("Get TraceID Error: {}", e.getMessage());
            contextTraceID = EMPTY_TRACE_ID;
        }

        return contextTraceID;
    }

    /**
     * Returns the x-trace-id header when it is non-empty and not "0". Otherwise, for a
     * TreeServiceException, it returns that exception's trace ID as text. Example: with the header
     * absent and an exception trace ID of 42, the result is "42". With the header absent and any
     * other exception type, the result is null, while a null request gives "0".
     */
    public static String getTraceID(HttpServletRequest request, ServiceException exp) {

        String traceIDStr = ERROR_TRACE_ID;
        if (null != request) {
            traceIDStr = request.getHeader("x-trace-id");
        }

        //请求头中没有有效的traceID时，才从错误对象中取值
        if (StringUtils.isEmpty(traceIDStr) || ERROR_TRACE_ID.equals(traceIDStr)) {
            if (exp instanceof TreeServiceException) {
                traceIDStr = String.valueOf(((TreeServiceException) exp).getTraceID());
            }
        }
        return traceIDStr;
    }

    /**
     * Both header readers return null for a null request or an absent header, and printTalc treats
     * null as not set.
     */
    private static String getTraceParentId(HttpServletRequest request) {
        if (null != request) {
            return request.getHeader("x-parent-id");
        }
        return null;
    }

    private static String getTraceSpanId(HttpServletRequest request) {
        if (null != request) {
            return request.getHeader("x-span-id");
        }
        return null;
    }
}
