package com.huawei.vmf.adapter.common.task;

/**
 * 定制化任务管理id.
 */
public class QAsnTaskCommon {
    /**
     * 获取TaskMgr.
     */
    public static final int TASKMGR_ID = 5;
    /**
     * BACKGROUND_TASKMGR.
     */

    public static final int BACKGROUND_TASKMGR_ID = 3;
    /**
     * VMF_TASKMGR.
     */
    public static final int VMF_TASKMGR_ID = 1;
    /**
     * VMF_4UTRAFFIC_TASKMGR.
     */
    public static final int VMF_4UTRAFFIC_TASKMGR_ID = 11;
}
