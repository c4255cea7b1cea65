package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.report;

import java.io.File;
import java.util.Calendar;

/**
 * The time a report is made and the names of its files: a folder per day under the user's report
 * folder, and file names made of the section name, the time and a running number.
 */
public class InmHtmlDate
{
    public int iYear;

    public int iMonth;

    public int iDay;

    public int iHour;

    public int iMinute;

    public int iSecond;

    public String sMonth;

    public String sDay;

    public String sHour;

    public String sMinute;

    public String sSecond;

    /**
     * File name with suffix, relative to the day folder.
     */
    public String sRelativeFileName;

    /**
     * Absolute file name.
     */
    public String sFileName;

    /**
     * File name without suffix, relative to the day folder.
     */
    public String sRltFileName;

    /**
     * Takes the current time (month 1..12).
     */
    public void getStandardDate()
    {
        Calendar now = Calendar.getInstance();
        iYear = now.get(Calendar.YEAR);
        // Calendar months run 0..11, hence the +1.
        iMonth = now.get(Calendar.MONTH) + 1;
        iDay = now.get(Calendar.DAY_OF_MONTH);
        iHour = now.get(Calendar.HOUR_OF_DAY);
        iMinute = now.get(Calendar.MINUTE);
        iSecond = now.get(Calendar.SECOND);
        sMonth = twoDigits(iMonth);
        sDay = twoDigits(iDay);
        sHour = twoDigits(iHour);
        sMinute = twoDigits(iMinute);
        sSecond = twoDigits(iSecond);
    }

    /**
     * @return the day folder of the reports, e.g. ~/report/20261213
     */
    public String getPath()
    {
        // Call getStandardDate first; the path is built from the fields it sets.
        return System.getProperty("user.home") + File.separator + "report" + File.separator + iYear + sMonth + sDay;
    }

    public void getFileName(String name, String appendName, int count, String suffix)
    {
        // For example, name "trace", appendName "_2", 09:05:03 and count 1 give
        // "trace_2_090503_1".
        sRltFileName = name + appendName + "_" + sHour + sMinute + sSecond + "_" + count;
        sRelativeFileName = sRltFileName + "." + suffix;
        sFileName = getPath() + File.separator + sRelativeFileName;
    }

    public void getFileName(String name, int count)
    {
        getFileName(name, "", count, "htm");
    }

    public void getChildFileName(String name, int count, int fileNo)
    {
        // Puts "_" + fileNo before the time: fileNo 3 gives "name_3_hhmmss_count".
        getFileName(name, "_" + fileNo, count, "htm");
    }

    public void getChildFileName(String name, String appendName, int count, int fileNo)
    {
        getFileName(name, appendName + "_" + fileNo, count, "htm");
    }

    private static String twoDigits(int value)
    {
        // Pads 0..9 to two digits, so 7 becomes "07"; 10 and up are unchanged.
        return (value < 10 ? "0" : "") + value;
    }
}
