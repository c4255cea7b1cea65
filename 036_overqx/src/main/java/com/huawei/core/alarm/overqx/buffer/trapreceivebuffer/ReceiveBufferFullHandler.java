/*
 * Decides what happens to a trap that arrives while the receive buffer is full, based on the flow
 * control registered for its NE.
 */
package com.huawei.core.alarm.overqx.buffer.trapreceivebuffer;

import com.huawei.core.alarm.overqx.buffer.BufferFullProcessType;
import com.huawei.core.alarm.overqx.buffer.CommonBufferFullHandler;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;

import org.slf4j.Logger;

/**
 * 
 * 接收缓存满时的处理
 * 
 */
class  ReceiveBufferFullHandler extends CommonBufferFullHandler<GeneralTrap>
{

    /**
     * 构造函数
     * 
     * @param logger 日志
     */
    public ReceiveBufferFullHandler(Logger logger)
    {
        super(logger);
    }

    /**
    * 接收缓存满时，如果网元流控允许其处理，则等待下次检查，
    * 否则丢弃
    */
    public BufferFullProcessType onBufferFull(GeneralTrap trap)
    {
        IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(trap.getNeID());
        // Discards only when the NE has a flow control that says not to process PDUs. With no flow
        // control, or one that allows processing, the trap waits for the next check.
        if(flowcontrol != null && !flowcontrol.isNeedProcessPDU())
        {
            logger.warn(String.format("The queue is full,the data of %d had discard for %s.",
                    trap.getNeID(),flowcontrol.getClass().getName()));
            return BufferFullProcessType.Discard;
        }
        
        return BufferFullProcessType.WaitForNextCheck;
    }   
}
