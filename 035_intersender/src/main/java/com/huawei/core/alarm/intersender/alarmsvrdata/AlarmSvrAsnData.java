/*
 * Wraps an already built fault report so the send buffer can treat it like any other alarm or
 * event data. Its level and serial number are read straight from the report's root alarm.
 * Conversion returns the wrapped report itself, and the sending time is kept only on the wrapper.
 */
package com.huawei.core.alarm.intersender.alarmsvrdata;

import com.huawei.core.alarm.overqx.buffer.almbuffer.IAEData;
import com.huawei.core.alarm.overqx.constant.AlarmLevel;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;

import java.math.BigInteger;

/**
 * 用于保存告警服务信息的事件或者告警数据
 */
public class AlarmSvrAsnData implements IAEData {

    AsnOtherToSvrFaultRpt alarm;

    long sendingTime; // 不发给告警服务

    /**
     * 由外部构造
     * 
     * @param alarm 转化为传算法的数据对象
     */
    public AlarmSvrAsnData(AsnOtherToSvrFaultRpt alarm) {
        // The report's rootAlarm, its level and its syncIndex must be set, because the getters
        // below read them with no null checks.
        this.alarm = alarm;
    }

    /**
     * 转化为传算法的数据对象
     * 
     * @return 转化的结果
     */

    @Override
    public Object ConvertData() {
        return alarm;
    }

    /**
     * 判定某条数据是否紧急
     * 
     * @return 告警级别为紧急时返回true
     */

    @Override
    public boolean isCriticalLevel() {
        // Compares the numeric level with the Critical constant's ordinal, so level values must
        // follow the enum's declaration order.
        return alarm.rootAlarm.cFaultLevel.intValue() == AlarmLevel.Critical.ordinal();
    }

    /**
     * 获取发送告警的时间戳
     * 
     * @return 发送告警的时间戳
     */

    @Override
    public long getSendingTime() {
        return sendingTime;
    }

    /**
     * 设置发送告警的时间戳
     * 
     * @param sendingTime 发送告警的时间戳
     */

    @Override
    public void setSendingTime(long sendingTime) {
        this.sendingTime = sendingTime;
    }

    /**
     * 对应alarmseq 设置发送SN
     * 
     * @param sendingSN 告警流水号
     */

    @Override
    public void setSendingSN(int sendingSN) {
        // Writes through to the wrapped report, so the new number is the one that gets sent.
        this.alarm.rootAlarm.syncIndex.hIndex = BigInteger.valueOf(sendingSN);
    }

    /**
     * 获取告警流水号
     * 
     * @return 告警流水号
     */

    @Override
    public int getSendingSN() {
        return alarm.rootAlarm.syncIndex.hIndex.intValue();
    }

}
