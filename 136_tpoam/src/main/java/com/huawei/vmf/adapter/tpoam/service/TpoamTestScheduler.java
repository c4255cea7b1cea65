/*
 * Holds one shared scheduled executor with two core threads for TPOAM test work, created once with
 * the singleton; getGetQueue always hands out that same executor.
 */
package com.huawei.vmf.adapter.tpoam.service;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TpoamTestScheduler
{

    private static final int DEFAULT_GET_THREAD_SIZE = 2;

    private final ScheduledExecutorService GET_THREADPOOL  =  new ScheduledThreadPoolExecutor(
            DEFAULT_GET_THREAD_SIZE);

    private static final TpoamTestScheduler INSTANCE = new TpoamTestScheduler();

    private TpoamTestScheduler()
    {
     
            
    }

    public static TpoamTestScheduler getInstance()
    {
        return INSTANCE;
    }

    public ScheduledExecutorService getGetQueue()
    {
        return GET_THREADPOOL;
    }

  
}
