package com.huawei.nglct.modulemgr;

/**
 *  线程池描述信息
 */
public class TaskMgrDesc {
    /**
     * 线程池ID
     */
    public int m_nID;
    /**
     * 线程个数
     */
    public int m_nThreads;
}
