package com.huawei.u2020.u2020ipcommon.cbb.perf;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * 对于外部调用时，数据需要分批处理的通用功能<br/>
 *
 * 
 */
public final class BatchGrouper {
    /**
     * 构造函数
     */
    private BatchGrouper() {
    }

    /**公共groupBatchCall方法
     * @param params 输入参数
     * @param batchSize 批处理量
     * @param batchCall 分批处理函数
     * @param <T> 参数类型
     * @param <E> E
     * @throws E 异常
     */
    public static <T, E extends Exception> void groupBatchCall(List<T> params,
            int batchSize, BatchCall<T, E> batchCall) throws E {
        // Null or empty input makes no calls at all.
        if (params == null || params.isEmpty()) {
            return;
        }
        // Partitions are consecutive views of the original list; e.g. 25 items with batchSize 10
        // give calls of 10, 10 and 5. batchSize must be positive. The first exception stops the
        // remaining batches.
        List<List<T>> partedLsts = Lists.partition(params, batchSize);
        for (List<T> lst : partedLsts) {
            batchCall.call(lst);
        }

    }

    /**公共 BatchCall方法
     * @param <T> T
     * @param <E> E
     */
    @FunctionalInterface
    public interface BatchCall<T, E extends Exception> {
        /**call的方式
         * @param params 输入参数
         * @throws E 异常
         */
        void call(List<T> params) throws E;
    }
}
