/*
 * Logs each intercepted call as an AspectJ around advice: around runs beforeLog, proceeds with the
 * join point, then passes the returned value to afterLog, and each logged value line is capped at
 * 1024 characters.
 */
package com.huawei.u2020.u2020ipcommon.cbb.bean;

import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 接口处理前后日志打印
 *
 */

public class InterfaceAopManager {
    private final static Logger logger = LoggerFactory.getLogger(InterfaceAopManager.class);
    /**
     * beforeLog logs only when there are at least two arguments, and it treats the second one
     * (index 1) as the request.
     */
    private final static int ARGS_LENGTH = 2;
    private final static int REQ_LOCATION = 1;
    private final static int MAX_PRINT_LENGTH = 1024;

    public Object around(ProceedingJoinPoint joinPoint)
        throws Throwable {
        beforeLog(joinPoint);
        // If proceed throws, afterLog is skipped and the throwable propagates unchanged.
        Object result = joinPoint.proceed();
        afterLog(result);
        return result;
    }

    public void beforeLog(ProceedingJoinPoint joinPoint) {
        Object[] objects = joinPoint.getArgs();
        if (objects != null && objects.length >= ARGS_LENGTH) {
            StringBuilder sb = new StringBuilder("start req:");
            if (null != objects[REQ_LOCATION] && null != objects[REQ_LOCATION].getClass()) {
                sb.append(objects[REQ_LOCATION].getClass().getName());
            }
            sb.append(";req details:");
            sb.append(JsonUtil.toJson(objects[REQ_LOCATION]));
            String tempReq;
            // The cap counts the prefix and class name too, so a 3000-character line is cut to its
            // first 1024 characters, losing the JSON tail.
            if (sb.length() > MAX_PRINT_LENGTH) {
                tempReq = sb.substring(0, MAX_PRINT_LENGTH);
            } else {
                tempReq = sb.toString();
            }
            logger.info(tempReq);
        }
    }

    public void afterLog(Object result) {
        StringBuilder sb = new StringBuilder("stop rsp:");
        if (result != null) {
            sb.append(result.getClass().getName());
            sb.append(";rsp details:");
            sb.append(JsonUtil.toJson(result));
            String tempRsp;
            if (sb.length() > MAX_PRINT_LENGTH) {
                tempRsp = sb.substring(0, MAX_PRINT_LENGTH);
            } else {
                tempRsp = sb.toString();
            }
            logger.info(tempRsp);
        } else {
            // Null covers both void methods and methods that returned null, and this fixed text is
            // logged without the length cap.
            sb.append(
                "Interface method return type void,request success.");
            String tempRsp = sb.toString();
            logger.info(tempRsp);
        }
    }
}
