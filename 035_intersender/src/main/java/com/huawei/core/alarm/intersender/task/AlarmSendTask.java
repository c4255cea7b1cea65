/*
 * Drains the alarm send buffer to the fault server and removes alarms once they are acknowledged.
 * run repeatedly takes the buffer's current contents and sends them until the buffer is empty or
 * setInterrupted(true) is called. Each alarm is first offered to the send listeners, and only
 * alarms no listener handled are converted and sent. Alarms leave the buffer by sequence number,
 * either when the server's acknowledgement arrives through OnAckAlarmFromFaultServer or, after a
 * failed send, all at once.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.alarm.intersender.almsvrbuffer.AlmSvrBuffer;
import com.huawei.core.alarm.intersender.almsvrstatus.ALMSVR_STATUS;
import com.huawei.core.alarm.intersender.almsvrstatus.AlarmSvrStatus;
import com.huawei.core.alarm.intersender.service.SendAlarmListenerMgr;
import com.huawei.core.alarm.intersender.service.impl.AlarmSendService;
import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptReqList;
import com.beldatra.imap.common.asn1.common.check.AsnSvrFaultToOtherAckRsp;
import com.beldatra.imap.common.asn1.common.check.AsnSyncIndex;
import com.beldatra.imap.common.asn1.common.check.AsnSyncIndexList;

import java.util.Iterator;
import java.util.List;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmSendTask implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(AlarmSendTask.class);

    /**
     * Checked only between rounds of run, so a round already under way completes before the loop
     * stops.
     */
    private boolean isInterrupted = false;

    public void setInterrupted(boolean interrupted) {
        this.isInterrupted = interrupted;
    }

    /**
     * alarmSendTask 的入口
     */
    @Override
    public void run() {
        List<IAEData> bufList = AlmSvrBuffer.getInstance().getDataBuffer();
        // The buffer is fetched again after every round, so the loop ends only when a fetch comes
        // back empty or the flag is set.
        while (!bufList.isEmpty() && !isInterrupted) {
            try {
                // 调用方法发送数据
                logger.debug(String.format("Begin send alarm buffer,size %d", bufList.size()));
                try {
                    sendAlarm(bufList);
                } catch (Exception e) {
                    logger.error("Send alarm with error.The data in send buffer cleared.", e);
                    // After a failed send, the whole batch is removed by its sending sequence
                    // numbers as though acknowledged, so it is dropped rather than retried.
                    ackDataWithException(bufList);
                }
                logger.debug(String.format("End send alarm buffer,size %d.", bufList.size()));
                bufList = AlmSvrBuffer.getInstance().getDataBuffer();
            } catch (Exception e) {
                logger.error("found exception:", e);
            }
        }
        logger.info("Send task end");
    }

    /**
     * 处理发生异常的情况
     */
    private void ackDataWithException(List<IAEData> bufList) {
        IntArrayList snList = new IntArrayList();
        for (IAEData data : bufList) {
            snList.add(data.getSendingSN());
        }
        AlmSvrBuffer.getInstance().removeSvrAckAlarm(snList);

    }

    /**
     * 转换缓存区数据并发送
     */
    private void sendAlarm(List<IAEData> bufList) {
        AsnOtherToSvrFaultRptReqList asnList = new AsnOtherToSvrFaultRptReqList();
        alarm2asn(bufList, asnList);
        // No request is sent when every alarm was taken by a listener or failed conversion.
        if (asnList.size() > 0) {
            AlarmSendService.getInstance().SendAlarmToSvr(asnList);
        }
    }

    /**
     * 调用 SendAlarmListenerMgr 的 processSendAlarmListener 方法，未被处理的告警转换后加入列表
     */
    private void alarm2asn(List<IAEData> bufList, AsnOtherToSvrFaultRptReqList asnList) {
        for (IAEData buf : bufList) {
            try {
                if (!SendAlarmListenerMgr.processSendAlarmListener(buf)) {
                    AsnOtherToSvrFaultRpt rpt = (AsnOtherToSvrFaultRpt) buf.ConvertData();
                    logger.info(buf.toString());
                    asnList.add(rpt);
                }
            } catch (Exception e) {
                logger.error(String.format("Convert failed with exception.%s", buf.toString()), e);
            }
        }
    }

    // 处理告警确认
    @TaskDes(taskmgrID = 17, cmdCode = 0x11b5)
    public void OnAckAlarmFromFaultServer(AsnSvrFaultToOtherAckRsp req, Task task) {
        // processStatus is used as an ordinal into ALMSVR_STATUS, e.g. 1 selects the second
        // constant. The status is updated even when no index list accompanies the acknowledgement.
        AlarmSvrStatus.getInstance().setStatus(ALMSVR_STATUS.values()[req.processStatus.intValue()]);
        if (req.sucAlmSynIdxLst != null) {
            ackAlarm(req.sucAlmSynIdxLst);
        }
    }

    /**
     * Each acknowledged index's hIndex is taken as a sending sequence number, and those alarms are
     * removed from the send buffer.
     */
    private void ackAlarm(AsnSyncIndexList sucAlmSynIdxLst) {
        IntArrayList snList = new IntArrayList();
        convertSNList(sucAlmSynIdxLst, snList);
        AlmSvrBuffer.getInstance().removeSvrAckAlarm(snList);
    }

    /**
     * 转换序列号列表
     */
    private void convertSNList(AsnSyncIndexList sucAlmSynIdxLst, IntArrayList snList) {
        Iterator<?> it = sucAlmSynIdxLst.iterator();
        while (it.hasNext()) {
            AsnSyncIndex synIndex = (AsnSyncIndex) it.next();
            snList.add(synIndex.hIndex.intValue());
            logger.info(String.format("Acked alarm: %s", synIndex.hIndex.toString()));
        }
    }
}
