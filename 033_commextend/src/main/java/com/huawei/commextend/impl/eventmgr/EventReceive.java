/*
 * Receives event packets, keeps a running count of bytes that were accepted but not yet processed,
 * and discards new packets while that count is above a configured limit. isDiscardPacket adds each
 * accepted packet's data length plus any extended header data, and processMessage subtracts the
 * same amounts before passing the packet to the EventUtil for this ProcessInfo. The limit comes
 * from the MaxEventCacheByteSize system property; 0 means no limit.
 */
package com.huawei.commextend.impl.eventmgr;

import com.huawei.commextend.eventmgr.EventUtil;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.util.receive.AbstractLiteReceiver;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventReceive extends AbstractLiteReceiver
{
    private static final Logger logger = LoggerFactory.getLogger(EventReceive.class);
    private Lock cacheSizeLock = new ReentrantLock();
    private Long maxEventCacheByteSize = 0L;
    private Long currentCacheSize = 0L;
    private ProcessInfo info = null;

    
    public EventReceive(ProcessInfo info)
    {
        this.info = info;
        final String maxEventCacheSize = "MaxEventCacheByteSize";
        String eventCacheSize = System.getProperty(maxEventCacheSize);
        if (eventCacheSize != null && !eventCacheSize.isEmpty()) 
        {
            // A non-numeric property value throws NumberFormatException, so construction fails.
            this.maxEventCacheByteSize = Long.valueOf(eventCacheSize);
            logger.info("set maxEventCacheSize success, MaxEventCacheByteSize = {}", eventCacheSize);
        }
    }
    
    protected void processMessage(final MSGPacketExt packet)
    {
        if(logger.isDebugEnabled())
        {
            logger.debug("EventReceive " + packet);
        }
        try
        {
            this.cacheSizeLock.lock();
            // Must subtract exactly what isDiscardPacket added for this packet; otherwise the
            // counter drifts and later packets are wrongly discarded or admitted.
            this.currentCacheSize -= packet.dataLength;
            if (packet.mheader.hasExtendData()) 
            {
                this.currentCacheSize -= packet.mheader.getExtendDataLength();
            }
        }
        finally
        {
            this.cacheSizeLock.unlock();
        }
        
        EventUtil.getEventUtil(this.info).receiveEvent(packet);      
    }
    
    public boolean hasResponse()
    {
        return true;
    }

    protected boolean isDiscardPacket(final MSGPacketExt packet) 
    {
        // 0 表示不限制缓存大小
        if ((this.maxEventCacheByteSize != 0) && (this.currentCacheSize > this.maxEventCacheByteSize)) 
        {
            return true;
        }
        else
        {
            try
            {
                this.cacheSizeLock.lock();
                this.currentCacheSize += packet.dataLength;
                if (packet.mheader.hasExtendData()) 
                {
                    this.currentCacheSize += packet.mheader.getExtendDataLength();
                }
            }
            finally
            {
                this.cacheSizeLock.unlock();
            }
        }
        
        return false;
    }
    
    public EventReceive(final Lock cacheSizeLock, final Long maxEventCacheByteSize, final Long currentCacheSize, final ProcessInfo info) 
    {
        this.cacheSizeLock = cacheSizeLock;
        this.maxEventCacheByteSize = maxEventCacheByteSize;
        this.currentCacheSize = currentCacheSize;
        this.info = info;
    }
}
