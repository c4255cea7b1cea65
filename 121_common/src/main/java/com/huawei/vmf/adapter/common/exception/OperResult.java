/*
 * Records one ErrorInfo per key in a thread-safe way and forwards each recorded error's code and
 * message to TrackerWrapper for task error tracking. getOperResults hands out a snapshot copy.
 */
package com.huawei.vmf.adapter.common.exception;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 按主键记录操作结果
 *
 */
public class OperResult<T> {
    private Map<T, ErrorInfo> allMoOperResults = Collections.synchronizedMap(new HashMap<T, ErrorInfo>());

    /**
     * 添加操作结果
     *
     * @param t 添加操作结果对应的主键
     * @param errorInfo 添加操作结果
     */
    public void addOperResult(T t, ErrorInfo errorInfo) {
        addOperResult(t, errorInfo, true);
    }

    /**
     * 添加操作结果
     *
     * @param t 添加操作结果对应的主键
     * @param errorInfo 添加操作结果
     * @param replace true:对同一主键每次都会替换，false:只保留第一次记录
     */
    public void addOperResult(T t, ErrorInfo errorInfo, boolean replace) {
        // A null key is dropped before anything else happens, including the tracker call.
        if (null == t) {
            return;
        }
        TrackerWrapper.getInstance().addErrorInfo2ExtInfo(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        synchronized (allMoOperResults) {
            // The lock makes the lookup and the put one step, so with replace false only the first
            // info for a key survives concurrent adds. The tracker call above still runs when this
            // put is skipped.
            if (replace || null == allMoOperResults.get(t)) {
                allMoOperResults.put(t, errorInfo);
            }
        }
    }

    /**
     * 根据主键ID获取对应的操作结果
     *
     * @param t 主键
     * @return ErrorInfo
     */
    public ErrorInfo getOperResult(T t) {
        return allMoOperResults.get(t);
    }

    /**
     * 获取所有主键对应的操作结果
     *
     * @return 所有主键对应的操作结果
     */
    public Map<T, ErrorInfo> getOperResults() {
        synchronized (allMoOperResults) {
            return new HashMap<T, ErrorInfo>(allMoOperResults);
        }
    }

}
