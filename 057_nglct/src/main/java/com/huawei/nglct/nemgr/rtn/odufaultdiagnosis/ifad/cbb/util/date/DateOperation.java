/*
 * A Date subclass that captures the millisecond value of a given Date, or of the current moment,
 * converts it back to a plain Date, and formats epoch milliseconds as local date-time text.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateOperation extends Date {
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * A null date throws NullPointerException at getTime.
     */
    public DateOperation(Date date) {
        setTime(date.getTime());
    }

    public DateOperation() {
        setTime(new Date().getTime());
    }

    public Date changeToDate() {
        return new Date(getTime());
    }

    /**
     * A new SimpleDateFormat is built per call because that class is not thread-safe; the Calendar
     * uses the JVM default time zone.
     */
    public static String transferMillionSecondsToData(long millionSecond) {
        DateFormat formatter = new SimpleDateFormat(TIME_FORMAT);

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(millionSecond);

        return formatter.format(calendar.getTime());
    }
}
