/*
 * Static helpers that copy a network element's device IP and an alarm's calendar time into ASN
 * fault report fields, used by both the alarm and the event conversion.
 */
package com.huawei.core.alarm.intersender.alarmsvrdata;

import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.beldatra.imap.common.asn1.common.notify.AsnOtherToSvrFaultRptStrc;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSDateTimeStrc;
import com.huawei.trans.basemoadapter.mo.TETransNE;

import java.math.BigInteger;
import java.util.Calendar;

/**
 * 告警事件数据转换Asn类工具，用于调用传算法组件时转换数据
 */
public class AlarmSvrAsnUtil {
    /**
     * 转换数据
     * 
     * @param asn 通信对象
     * @param data 事件/告警数据
     */

    static void convertIPInfo(AsnOtherToSvrFaultRptStrc asn, AEData data) {
        // Null arguments leave asn untouched.
        if ((null == asn) || (null == data)) {
            return;
        }
        TETransNE transNE = TEServiceCenter.getTENEListIF().getNE(data.getNeID());
        // An unknown NE, or one with no device IP, gets empty bytes instead of null, so the field
        // is set whenever both arguments are present.
        if ((null != transNE) && (null != transNE.getDevIP())) {
            asn.strDevIP = transNE.getDevIP().getBytes();
        } else {
            asn.strDevIP = "".getBytes();
        }
    }

    /**
     * 转换数据
     * 
     * @param faultDateTm 传算法对象
     * @param alarmTime 告警时间
     */
    public static void convertTM(AsniFMSDateTimeStrc faultDateTm, Calendar alarmTime) {
        // faultDateTm must already exist; values are taken in the calendar's own time zone down to
        // seconds, and milliseconds are dropped.
        faultDateTm.sYear = BigInteger.valueOf(alarmTime.get(Calendar.YEAR));
        // Calendar months count from 0, so January (0) is sent as 1.
        faultDateTm.cMonth = BigInteger.valueOf(alarmTime.get(Calendar.MONTH) + 1);
        faultDateTm.cDay = BigInteger.valueOf(alarmTime.get(Calendar.DAY_OF_MONTH));
        faultDateTm.cHour = BigInteger.valueOf(alarmTime.get(Calendar.HOUR_OF_DAY));
        faultDateTm.cMinute = BigInteger.valueOf(alarmTime.get(Calendar.MINUTE));
        faultDateTm.cSecond = BigInteger.valueOf(alarmTime.get(Calendar.SECOND));
    }
}
