/*
 * A single shared blocking queue of received GeneralTrap objects, sized by the
 * TrapReportBufferSize setting, which hands overflow to ReceiveBufferFullHandler.
 */
package com.huawei.core.alarm.overqx.buffer.trapreceivebuffer;

import com.huawei.core.alarm.overqx.buffer.BlockingBuffer;
import com.huawei.trans.util.cfg.TaskConfigMgr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 接收缓存
 *
 */
public class ReceiveBuffer extends BlockingBuffer<GeneralTrap> 
{
    private static final Logger logger = LoggerFactory.getLogger(ReceiveBuffer.class);

    private ReceiveBuffer() {
        super("trapReceiveBuffer", "TrapReportBufferSize", new ReceiveBufferFullHandler(logger), logger);
        TaskConfigMgr.registryRefresh("TrapReportBufferSize");
    }

    /**
     * Must stay below the logger field: static fields initialise in order, and the constructor
     * passes logger on.
     */
    private static final ReceiveBuffer INSTANCE = new ReceiveBuffer();
    
    /**
     * 获取实例
     * 
     * @return 接收缓存实例
     */
    public static ReceiveBuffer getInstance()
    {
        return INSTANCE;
    }
}
