package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask;

/**
 * Error codes written to the collect log as their enum names, so renaming a code changes the log
 * output.
 */
public enum PerfCollectErrorCode {
    /**
     * 参数错误
     */
    TE_UEASYERR_PERF_CONFIG,
    /**
     * 性能任务中断 “ne link failed while fetching data.”
     */
    TE_UEASYERR_PERF_BREAK,
    /**
     * 未登录
     */
    TE_UEASYERR_PERF_NOT_LOGIN,
    /**
     * 网元返回超时
     */
    TE_UEASYERR_PERF_TIMEOUT,
    TE_UEASYERR_PERF_COLLECT_TIMEOUT,
    /**
     * 未知异常
     */
    TE_UEASYERR_PERF_UNKNOW;
}
