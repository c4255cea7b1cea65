/*
 * Advice that scans a join point's arguments and stores the first HttpContext found in
 * RestfulProxyCompatibleMock's per-thread holder; a null join point or argument array does
 * nothing, and later contexts are ignored.
 */
package com.huawei.u2020.u2020ipcommon.cbb.httpclientutil;

import com.huawei.bsp.roa.common.HttpContext;

import org.aspectj.lang.JoinPoint;

/**
 * 切面
 *
 */
public class AopHandler {

    /**
     * 切面事件
     * @param jp jp
     */
    public void saveContext(JoinPoint jp) {
        if (jp == null) {
            return;
        }
        Object[] allArgs = jp.getArgs();
        if (allArgs != null) {
            for (Object oneObj : allArgs) {
                if (oneObj instanceof HttpContext) {
                    RestfulProxyCompatibleMock.setContext((HttpContext) oneObj);
                    return;
                }
            }
        }
    }

}
