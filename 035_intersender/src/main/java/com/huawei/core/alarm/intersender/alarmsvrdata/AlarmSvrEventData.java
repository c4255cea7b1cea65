/*
 * Converts one event into the same ASN fault report used for alarms, with simpler rules. The
 * reason is always the event ID, the fault flag is fixed at 3, and no additional-info columns are
 * added. It shares the time and device IP helpers with the alarm conversion.
 */
package com.huawei.core.alarm.intersender.alarmsvrdata;

import com.huawei.core.alarm.intersender.constant.AlarmConstant;
import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRpt;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.beldatra.imap.common.asn1.common.check.AsnSyncIndex;

import java.math.BigInteger;

/**
 * 将告警事件数据转换为传算法使用的ASN
 */
public class AlarmSvrEventData extends EventData {

    @Override
    public Object ConvertData() {
        AsnOtherToSvrFaultRpt rpt = new AsnOtherToSvrFaultRpt();

        AsnOtherToSvrFaultRptStrc asn = new AsnOtherToSvrFaultRptStrc();

        asn.lDevSerialNo = BigInteger.valueOf(getEqSerial());

        asn.lNodeType = BigInteger.valueOf(1L);

        asn.lAlarmGroupID = BigInteger.valueOf(getAeGroup());

        asn.sFaultID = BigInteger.valueOf(getAEID());

        Integer iMapAEType = AlarmConstant.alarmTypeMap.get((int) getAEType());
        // Unmapped event types fall back to class 5, as alarms do.
        if (null != iMapAEType) {
            asn.cFaultClass = BigInteger.valueOf(iMapAEType.intValue());
        } else {
            asn.cFaultClass = BigInteger.valueOf(5L);
        }
        asn.cFaultLevel = BigInteger.valueOf(getAELevel());

        asn.lUseThisDefFlag = BigInteger.valueOf(1L); // 设置了网管默认告警
        asn.cFaultFunction = BigInteger.valueOf(1L);
        // Unlike alarms, no reason value is read; the event ID always serves as the reason.
        asn.sReasonID = BigInteger.valueOf(getAEID());

        AlarmSvrAsnUtil.convertTM(asn.faultDateTm, getAETime());

        asn.strFdn = getAEFDN().getBytes();

        asn.syncIndex = new AsnSyncIndex();

        // The sending serial number goes in the high index, with the low index fixed at 0.
        asn.syncIndex.hIndex = BigInteger.valueOf(getSendingSN());

        asn.syncIndex.lIndex = BigInteger.valueOf(0);

        AlarmSvrAsnUtil.convertIPInfo(asn, this);

        // Location is optional for events and is skipped when null, whereas the FDN and parameter
        // text must be non-null.
        if (null != getAELocation()) {
            asn.strPara = getAELocation().getBytes();
        }

        asn.strDetail = getAEParam().getBytes();

        asn.cFaultFlag = BigInteger.valueOf(3L); // 事件flag都是3

        rpt.rootAlarm = asn;

        return rpt;

    }

}
