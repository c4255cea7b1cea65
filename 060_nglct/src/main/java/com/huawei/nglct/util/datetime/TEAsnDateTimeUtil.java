/*
 * Copies date-time fields between the ASN date-time structure and a Calendar, in both directions,
 * one field at a time. The ASN month runs 1-12 and the Calendar month runs 0-11, so each direction
 * shifts it by one. No zone conversion takes place, and fields that are not copied, such as
 * milliseconds, keep their earlier values.
 */
package com.huawei.nglct.util.datetime;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.util.Calendar;

public class TEAsnDateTimeUtil {

    /**
     * 把一个ASN时间转成UTC时间（GMT）
     * @param utcAsnDateTime
     * @param utcTm
     */
    public static void AsnDatetime2UTC(AsnDateTimeType utcAsnDateTime,Calendar utcTm)
    {
        // With DST_OFFSET set to 0, the fields below are read without a daylight-saving shift.
        utcTm.set(Calendar.DST_OFFSET, 0);
        utcTm.set(Calendar.YEAR, utcAsnDateTime.year);
        // 月份0-11
        utcTm.set(Calendar.MONTH, (utcAsnDateTime.month - 1));
        utcTm.set(Calendar.DATE, utcAsnDateTime.day);
        utcTm.set(Calendar.HOUR_OF_DAY, utcAsnDateTime.hour);
        utcTm.set(Calendar.MINUTE, utcAsnDateTime.minute);
        utcTm.set(Calendar.SECOND, utcAsnDateTime.second);
    }

    /**
     * 把一个UTC时间(GMT)转成ASN时间
     * @param utcTm
     * @param utcAsnDateTime 
     */
    public static void UTC2AsnDatetime(Calendar utcTm,AsnDateTimeType utcAsnDateTime)
    {
        utcAsnDateTime.year = utcTm.get(Calendar.YEAR);
        // 月份0-11
        utcAsnDateTime.month = utcTm.get(Calendar.MONTH) + 1;
        utcAsnDateTime.day = utcTm.get(Calendar.DATE);
        utcAsnDateTime.hour = utcTm.get(Calendar.HOUR_OF_DAY);
        utcAsnDateTime.minute = utcTm.get(Calendar.MINUTE);
        utcAsnDateTime.second = utcTm.get(Calendar.SECOND);
    }
}
