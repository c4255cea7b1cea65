/*
 * Queues outgoing fault reports into the shared alarm-server buffer and sends lists of them
 * asynchronously over a message session. Callers share one lazily created instance.
 * AddAlarmToSendBuffer wraps a report and passes it to the buffer with a handler that asks for the
 * item to be discarded when the buffer is full. SendAlarmToSvr sends a whole request list with a
 * fixed command code and receiver.
 */
package com.huawei.core.alarm.intersender.service.impl;

import com.huawei.core.alarm.intersender.alarmsvrdata.AlarmSvrAsnData;
import com.huawei.core.alarm.intersender.almsvrbuffer.AlmSvrBuffer;
import com.huawei.core.alarm.intersender.service.IAlarmSendService;
import com.huawei.core.alarm.overqx.buffer.BufferFullProcessType;
import com.huawei.core.alarm.overqx.buffer.IBufferFullHandler;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.util.errorcode.Result;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptReqList;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmSendService implements IAlarmSendService
{
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to threads that skip the synchronized block.
     */
    private static volatile AlarmSendService uniqueInstance = null;

    private static final Logger logger = LoggerFactory.getLogger(AlarmSendService.class);

    private AlarmSendService(){}

    public static AlarmSendService getInstance() {
        if (null == uniqueInstance){
            synchronized (AlarmSendService.class)
            {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (null == uniqueInstance){
                    uniqueInstance = new  AlarmSendService();
                }
            }
        }

        return uniqueInstance;
    }

    class AlarmServiceFullHandler implements IBufferFullHandler<IAEData>{
        int errCode = 0;

        @Override
        public BufferFullProcessType onBufferFull(IAEData trap) {
            errCode = 1090587677;
            return BufferFullProcessType.Discard;
        }
    }


    @Override
    public Result<?> AddAlarmToSendBuffer(AsnOtherToSvrFaultRpt Fault)
    {
        // A new handler per call keeps each call's error code separate. The returned Result
        // carries 0 unless onBufferFull has set errCode by the time addPacketSendBuffer returns.
        AlarmServiceFullHandler h = new AlarmServiceFullHandler();
        AlmSvrBuffer.getInstance().addPacketSendBuffer(new AlarmSvrAsnData(Fault),h);

        return new Result(h.errCode);
    }

    @Override
    public Result<?> SendAlarmToSvr(AsnOtherToSvrFaultRptReqList asnAlarmList)
    {
        logger.debug(asnAlarmList.toString());

        int cmdCode = 4534;

        char receiverProcID = '8'; //待完善
        byte receiverModule = 2;
        IMessageSession session = new MdpSessionImpl();
        // The int returned by sendAyncMessage becomes the Result code unchanged.
        int result = session.sendAyncMessage(receiverProcID, receiverModule, cmdCode, asnAlarmList);

        return new Result(result);
    }

}
