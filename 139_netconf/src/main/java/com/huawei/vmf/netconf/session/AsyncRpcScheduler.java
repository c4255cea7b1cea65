/*
 * Delivers asynchronous RPC outcomes to their handlers on a shared cached thread pool. schedule
 * wraps a MessageUnit in a Worker and submits it. The worker calls exception or handle depending
 * on the unit's error and finished flags.
 */
package com.huawei.vmf.netconf.session;

import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.IAsyncRpcHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异步调用的调度类，由该类从调度线程池中调度线程进行回调
 *
 */
public class AsyncRpcScheduler
{
    private static final Logger logger = LoggerFactory.getLogger(AsyncRpcScheduler.class);    
    /**
     * New threads are created on demand with no upper bound, and idle ones are reused. Each name
     * is the fixed prefix followed by the default factory's name.
     */
    private static ExecutorService srv = Executors.newCachedThreadPool(runnable ->
            {
                ThreadFactory factory = Executors.defaultThreadFactory();
                Thread thread = factory.newThread(runnable);
                thread.setName("NETCONF-ASYN-THREAD-POOL" + thread.getName());
                return thread;
            });
    
    private static class Worker implements Runnable
    {
        private MessageUnit unit;
        
        public Worker(MessageUnit unit)
        {
            this.unit = unit;
        }
        
        @Override
        public void run()
        {
            IAsyncRpcHandler handler = unit.getHandler();
            // A unit without a handler is only logged; nothing is called back.
            if (handler == null)
            {
                logger.info("message[id={}]'s asyn handle is null.", unit.getMessageID());
                return;
            }
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            try
            {
                // The handler runs with its own class loader as the context loader. The finally
                // restores the previous loader so pooled threads don't carry it into later tasks.
                Thread.currentThread().setContextClassLoader(handler.getClass().getClassLoader());
                
                // Error takes precedence: an errored unit goes to exception whatever its finished
                // flag says.
                if (unit.isError())
                {
                    handler.exception(unit.getError());
                }
                else
                {
                    // 判断是否已经完成
                    if (unit.isFinished())
                    {
                        handler.handle(unit.getReq(), unit.getResp());
                    }
                    else
                    {
                        // A unit that is neither errored nor finished is reported as an exception
                        // with this fixed code and an empty message.
                        handler.exception(new NetconfException(1107495893, ""));
                    }
                    
                }
            }
            finally
            {
                Thread.currentThread().setContextClassLoader(cl);
            }
        }
        
    }
    
    public static void schedule(MessageUnit unit)
    {
        Worker worker = new Worker(unit);
        // Returns at once; the callback runs later on a pool thread.
        srv.execute(worker);
    }
}
