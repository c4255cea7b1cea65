/*
 * Marks threads that asked to skip an asynchronous check, and lets another thread ask whether its
 * recorded parent is one of them. A thread calls registerThread and later clear on the shared map.
 * A child thread calls setParentThreadInfo with that thread before calling isSkip, which reads
 * only the child's own thread-local value.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.vmf.common.common.VmfCommonContants;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * QCmdSkipAsyncValidate
 * 
 */
public final class QCmdSkipAsyncValidate
{
    /**
     * Used as a concurrent set: key and value are the same thread, and only the keys are ever
     * read.
     */
    private static final Map<Thread, Thread> THREAD_THREAD_MAP = new ConcurrentHashMap<Thread, Thread>();
    
    private static final ThreadLocal<Thread> PARENT_THREAD_INFO = new ThreadLocal<Thread>();
    
    private QCmdSkipAsyncValidate()
    {
        
    }
    
    /**
     * registerThread
     * @param bNeedSkip bNeedSkip
     */
    public static void registerThread(boolean bNeedSkip)
    {
        if (bNeedSkip)
        {
            THREAD_THREAD_MAP.put(Thread.currentThread(), Thread.currentThread());
        }
    }
    
    /**
     * clear
     */
    public static void clear()
    {
        THREAD_THREAD_MAP.remove(Thread.currentThread());
    }
    
    /**
     * setParentThreadInfo
     * @param thread thread
     */
    public static void setParentThreadInfo(Thread thread)
    {
        PARENT_THREAD_INFO.set(thread);
    }
    
    /**
     * isSkip
     * @return boolean
     */
    public static boolean isSkip()
    {
        Thread parentTh = PARENT_THREAD_INFO.get();
        
        return parentTh != null && THREAD_THREAD_MAP.containsKey(parentTh)
            && "nemgr_v8ptn".equals(VmfCommonContants.APP_NAME);
        
    }
}
