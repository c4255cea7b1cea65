package com.huawei.uflight.event.process;

import java.util.Iterator;

/**
 * Tracks the processes started by this host in its current run, and answers whether a given
 * process is one of them.
 */
public interface IProcessInfoHolder
{
    /**
     * 获取本进程的流程信息<br>
     *
     * @param proClz proClz
     * @return 本进程对应的流程信息
     */
    ProcessInfo getCurrentProcessInfo(Class<?> proClz);

    /**
     * 判断该线程信息的流程是否是用户本地流程，本地流程定义是本机同一次启动的流程信息。<br>
     * 
     * @param proc proc
     * @return 是否是
     */
    boolean isLocalProcess(ProcessInfo proc);

    /**
     * 获取本地流程的迭代器<br>
     * 
     * @return 流程信息的迭代器<br>
     */
    Iterator<ProcessInfo> getLocalProcessIter();
}
