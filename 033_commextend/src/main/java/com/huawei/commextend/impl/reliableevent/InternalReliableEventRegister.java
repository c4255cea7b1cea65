/*
 * Registers one internal reliable event for this process in the background. A pool thread waits
 * until MCProxy is initialized, then subscribes the event in the database and attaches
 * NeMoveEventHandler, retrying every 2 seconds for up to 10 minutes. When the event arrives, the
 * handler decodes a device id list and passes it to the NE subarea table through notifyNEAdded.
 * The constructor's ProcessInfo identifies the process for both the proxy lookup and the
 * subscription entry.
 */
package com.huawei.commextend.impl.reliableevent;

import com.huawei.commextend.reliableevent.RegisterEntry;
import com.huawei.commextend.reliableevent.ReliableEventHandler;
import com.huawei.commextend.reliableevent.ReliableEventParam;
import com.huawei.commextend.reliableevent.ReliableEventProxy;
import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.address.MCProxy;
import com.huawei.communicate.util.threadpool.ThreadPool;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InternalReliableEventRegister {
    
    /**
     * Used by the database subscription entry, by the in-process subscription and by the handler's
     * check, so all three stay in step.
     */
    private static final int TE_RELIEVENT_NOTIFY_NEMGR_ADD_NE = 11564586;
    
    /**
     * 10 minutes in milliseconds (600000). With 2-second waits, that allows at most about 300
     * attempts.
     */
    private static final long MAX_REGISTER_TIME = 10 * 60 * 1000;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(InternalReliableEventRegister.class);
    
    private static final int TIMEOUT_2 = 2;
    
    private ProcessInfo procInfo;
    
    public void registerInternalReliableEvent()
    {
        // Runs off the caller's thread, so this method returns at once and the caller cannot tell
        // whether registration succeeded.
        ThreadPool.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                LOGGER.info("start register internal reliable event thread.");
                long startTime = System.currentTimeMillis();
                while ((System.currentTimeMillis() - startTime) < MAX_REGISTER_TIME)
                {
                    try
                    {
                        //如果MC没初始化则等待，因为可能通道还没打开，ReliableEventProxy.getInstance返回为null
                        if(!MCProxy.getIsInited())
                        {
                            TimeUnit.SECONDS.sleep(TIMEOUT_2);
                            continue;
                        }
                        if(execAyncRegister())
                        {
                            return;
                        }
                        else
                        {
                            TimeUnit.SECONDS.sleep(TIMEOUT_2);
                            continue;
                        }
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt is logged, and the loop keeps retrying until the time
                        // window runs out.
                        LOGGER.error("thread exec error, ", e);
                    }
                }
                // Reached only when no attempt succeeded within the window, after which
                // registration is not tried again.
                LOGGER.warn("the MCProxy is not inited, do not register internal reliable event.");
                
            }
        });
    }
    
    /**
     * Returns true only when a proxy exists and the database subscription succeeds. The handler is
     * attached only after that, so a failed attempt attaches nothing and a retry cannot attach the
     * handler twice.
     */
    private boolean execAyncRegister()
    {
        ReliableEventProxy proxy = ReliableEventProxy.getInstance(this.procInfo);
        if (null == proxy) {
            LOGGER.warn("the ReliableEventProxy is null, can not subscribe reliable event.");
            return false;
        }
        RegisterEntry entry = new RegisterEntry(TE_RELIEVENT_NOTIFY_NEMGR_ADD_NE, procInfo.getProcID(),
            procInfo.getProcHandle(), 0, 0, 0);
        Set<RegisterEntry> entrys = new HashSet<RegisterEntry>();
        entrys.add(entry);
        if(!proxy.subscribeEventToDB(entrys, true)) {
            LOGGER.error("register internal reliable event failed. ");
            return false;
        }
        
        //直接注册
        proxy.subscribeEvent(new NeMoveEventHandler(), TE_RELIEVENT_NOTIFY_NEMGR_ADD_NE, 0);
        
        LOGGER.info("register internal reliable event success.{}",this.procInfo);
        return true;
    }
    
    /**
     * Always returns 0, including for a wrong event id, a null parameter, a decode failure or an
     * exception. A dispatcher that treats non-zero as failure therefore never stops on this
     * handler.
     */
    static class NeMoveEventHandler implements ReliableEventHandler
    {
        @Override
        public int process(int eventID, ReliableEventParam eventParam) {
            //参数检查
            if(TE_RELIEVENT_NOTIFY_NEMGR_ADD_NE != eventID)
            {
                LOGGER.warn("this event is not {}, event id is {}", TE_RELIEVENT_NOTIFY_NEMGR_ADD_NE, eventID);
                return 0;
            }
            if (null == eventParam) {
                LOGGER.error("this eventParam is null");
                return 0;
            }
            
            try {
                AsnDevIDListOfNEMgr asn = new AsnDevIDListOfNEMgr();
                // getAsnEvent fills asn from the event. A non-zero result means decoding failed,
                // and the NE table is left unchanged.
                if (0 != eventParam.getAsnEvent(asn)) {
                    LOGGER.error("get AsnDevIDListOfNEMgr from ReliableEventParam failed.");
                    return 0;
                }
                MCProxy.getInstance().getNeSubareaTable().notifyNEAdded(asn);
                LOGGER.info("process notify NE added finished {}", asn);
            } catch (Exception e) {
                LOGGER.error("process notify NE added error, ", e);
            }
            
            return 0;
        }       
    }


    public InternalReliableEventRegister(ProcessInfo procInfo)
    {
        // procInfo is dereferenced in execAyncRegister once a proxy is found, so it must be
        // non-null by then.
        this.procInfo = procInfo;
    }
    
}
