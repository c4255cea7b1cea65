/*
 * Builds a small clock NE message for one device and queues it as a notification through the
 * shared ClockThreadCachePool. It then clears that device's stored data change time. The report
 * code and clock type are passed through unchanged, so the caller decides which notice is sent and
 * for which clock type.
 */
package com.huawei.trans.ptn.ptnclock.notify;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.trans.ptn.ptnclock.common.ClockThreadCachePool;

/**
 * 设备新增、删除时的时钟通知注册
 */
public class ClockDeviceChangeRegister
{
    /**
     * 注册设备新增、删除的时钟通知
     * @param devID 网元devid
     * @param clockType 时钟类型
     * @param rptCmd Notify动作
     */
    public static void registerChangeDevice(int devID, int clockType, int rptCmd)
    {
        QAsnClockNE clockDev = fillQAsnClockNE(devID, clockType);

        ClockThreadCachePool.getInstance().addNotifyMsg(rptCmd, clockType, clockDev);
        // The key is the device ID as a decimal string. This matches the form the PTP and physical
        // event handlers use when saving the change time, so their entries for this device are
        // removed.
        ClockThreadCachePool.getInstance().delClockDataChgTimeByDevID(String.valueOf(devID));
    }

    /**
     * 填充消息对象QAsnClockNE
     */
    private static QAsnClockNE fillQAsnClockNE(int devID, int type)
    {
        QAsnClockNE qClockNe = new QAsnClockNE();
        qClockNe.type = type;
        qClockNe.neID = devID;
        qClockNe.clockDevice = new QAsnClockDevice();
        qClockNe.clockDevice.neID = devID;

        // The state fields get fixed values, -1 and a clock domain of 0, and nothing is queried.
        // The message therefore carries the NE and device IDs and the clock type, with other
        // fields left at their defaults.
        qClockNe.clockDevice.ptpClockType = -1;
        qClockNe.clockDevice.clockDomain = 0;
        qClockNe.clockDevice.clockSyncState = -1;
        qClockNe.clockDevice.timeSyncState = -1;

        return qClockNe;
    }
}
