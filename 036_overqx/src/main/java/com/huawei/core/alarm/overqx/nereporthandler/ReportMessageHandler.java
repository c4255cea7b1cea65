/*
 * Takes SNMP traps reported by network elements and adds each report to that element's report
 * count. It then asks the element's flow control whether the trap may be processed. Accepted traps
 * are wrapped as GeneralTrap and queued in the shared ReceiveBuffer singleton for later parsing.
 * Rejected traps are logged and dropped, but they are still counted, because the count is raised
 * before the check.
 */
package com.huawei.core.alarm.overqx.nereporthandler;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.ReceiveBuffer;
import com.huawei.core.alarm.overqx.flowcontrol.FlowControlMgr;
import com.huawei.core.alarm.overqx.flowcontrol.IFlowControl;
import com.huawei.uflight.qxprotocol.ISnmpMessageAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;

/**
 * 网元告警处理类
 *
 */
public class ReportMessageHandler implements ISnmpMessageAdapter
{

    private static final Logger logger = LoggerFactory.getLogger(ReportMessageHandler.class);

    /**
     * Adds the received trap to the trap cache queue for later processing.
     *
     */
    @Override
    public void handleMessage(long neID, PDU pdu)
    {
        logger.info(String.format("receive neID:%d, trap:%s", neID, pdu.toString()));
        // The long neID is narrowed to int by the cast, so values outside the int range wrap per
        // Java conversion rules.
        addToBuffer(new GeneralTrap((int) neID, pdu));
    }

    /**
     *
     * trap 放入缓存
     *
     */
    private void addToBuffer(GeneralTrap trap)
    {
        FlowControlMgr.getInstance().incReportCount(trap.getNeID());
        IFlowControl flowcontrol = FlowControlMgr.getInstance().getFlowControl(trap.getNeID());
        // When no flow control is returned for the element, the trap is always buffered.
        if (flowcontrol != null && !flowcontrol.isNeedProcessPDU())
        {
            // Flow control rejects the trap, so it is discarded.
            logger.warn(
                    String.format("The trap of %d need discard for %s.", trap.getNeID(), flowcontrol.getClass().getName()));
            return;
        }
        ReceiveBuffer.getInstance().addDataToBuffer(trap);
    }

}
