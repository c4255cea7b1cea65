/*
 * Records every current-process ProcessInfo it hands out in a shared CopyOnWriteArraySet, so
 * isLocalProcess and getLocalProcessIter know only processes that getCurrentProcessInfo has
 * already returned.
 */
package com.huawei.uflight.event.process.impl;

import com.huawei.communicate.core.Configuration;
import com.huawei.uflight.event.process.IProcessInfoHolder;
import com.huawei.uflight.event.process.ProcessInfo;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 
 * 默认的获取流程信息的实现<br>
 * 
 */
public class DefaultProcessInfoHolder implements IProcessInfoHolder
{
    /**
     * 所有的流程信息都会记录在这里。<br>
     */
    private final Set<ProcessInfo> allProcess = new CopyOnWriteArraySet<>();

    /**
     * 获取本流程的流程信息<br>
     */
    @Override
    public ProcessInfo getCurrentProcessInfo(Class<?> clz)
    {
        com.huawei.communicate.core.info.ProcessInfo processInfo = Configuration.getInstance().getDefaultProcessInfo();
        // When no default process is configured, null is returned and nothing is recorded.
        if (processInfo == null)
        {
            return null;
        }
        ProcessInfo procInfo = new ProcessInfo(processInfo.getProcID(), processInfo.getProcHandle());
        // Adding an equal ID and handle pair again leaves the set unchanged.
        allProcess.add(procInfo);
        return procInfo;

    }

    /**
     * 判断是否是本地流程信息<br>
     */
    @Override
    public boolean isLocalProcess(ProcessInfo info)
    {
        return allProcess.contains(info);
    }

    /**
     * 获取本地流程的迭代器<br>
     */
    @Override
    public Iterator<ProcessInfo> getLocalProcessIter()
    {
        // The copy-on-write iterator reads a snapshot, so later additions do not show up in it and
        // it never throws ConcurrentModificationException.
        return allProcess.iterator();
    }

}
