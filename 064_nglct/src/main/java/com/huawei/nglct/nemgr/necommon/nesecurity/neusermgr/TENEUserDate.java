/*
 * Holds a date and time as six int fields, each -1 until set. It converts them from a Calendar or
 * from an ASN date-time value, and back into an ASN date-time value.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;

import java.math.BigInteger;
import java.util.Calendar;

public class TENEUserDate {
    public int year = -1;
    public int month = -1;
    public int day = -1;
    public int hour = -1;
    public int minute = -1;
    public int second = -1;

    /**
     * Calendar months start at 0, so one is added; for January, MONTH returns 0 and month is
     * stored as 1.
     */
    public void toDate(Calendar cal) {
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
    }
    
    /**
     * Each field goes through String into a BigInteger, so fields never set come out as -1.
     */
    public AsnDateTimeType toAsnDateTimeType(){
    	AsnDateTimeType asnDate = new AsnDateTimeType();
    	asnDate.year = new BigInteger(String.valueOf(this.year));
    	asnDate.month = new BigInteger(String.valueOf(this.month));
    	asnDate.day = new BigInteger(String.valueOf(this.day));
    	asnDate.hour = new BigInteger(String.valueOf(this.hour));
    	asnDate.minute = new BigInteger(String.valueOf(this.minute));
    	asnDate.second = new BigInteger(String.valueOf(this.second));
    	return asnDate;
    }
    
    /**
     * A null argument leaves the fields as they were. The month is copied without any offset,
     * unlike the Calendar overload.
     */
    public void toDate(AsnDateTimeType dateTimeType) {
        if (dateTimeType != null)
        {
            year = dateTimeType.year.intValue();
            month = dateTimeType.month.intValue();
            day = dateTimeType.day.intValue();
            hour = dateTimeType.hour.intValue();
            minute = dateTimeType.minute.intValue();
            second = dateTimeType.second.intValue();
        }
    }
}
