/*
 * Formats calendar values with SimpleDateFormat patterns cut from a shared date-time pattern, and
 * holds shared constants for year bounds, field-masking flags and time-selection modes. At class
 * load the first and last position of each field letter in dateFormat are found, and the span of
 * the date part is worked out from them. getHighTimeString formats that span and getLowTimeString
 * formats what follows it. Both go through getFormatDate, which also runs convertAM_PM. The
 * positions are computed once, so later changes to DATEFORMAT or dateFormat do not move them.
 */
package com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class InmCommonUtil
{
    ////////////////////////////////////////////////////////////////////////////////
    //   预定义的一些公共变量 : 
    ////////////////////////////////////////////////////////////////////////////////
    public  static final int SYSTEM_START_YEAR = 1990;
    public  static final int SYSTEM_END_YEAR = 2037;
    public  static final byte HAS_YF = 0; //是否屏蔽以下相关类型时间组件的标志，Y-年；M-月；D-日；T-时分秒；F-是否屏蔽
    public  static final byte HAS_YMF = 1;
    public  static final byte HAS_YMDF = 2;
    public  static final byte HAS_YMDTF = 3;
    public  static final byte HAS_TF = 4;
    
    public static  int SERVER_LOCAL_TIME_MODE = 0; //时间选择模式：服务器时间
    public static  int CLIENT_LOCAL_TIME_MODE = 1; //时间选择模式：客户端机器本地时间
    public static  int NE_LOCAL_TIME_MODE = 2; //时间选择模式：网元本地时间
    public static  int NOT_NE_ID = -1;

    // SimpleDateFormat 的模式字符
    public final static String patternChars = "GyMdkHmsSEDFwWahKzZ";
    
    public static  String DATEFORMAT = "yyyy-MM-dd HH:mm:ss.S";//属性数据的格式宏,全局变量

    /**
     * The indices below are read from this copy, while the formatting methods cut their patterns
     * from DATEFORMAT; both start out equal.
     */
    public static String dateFormat = DATEFORMAT;
    //////////////////////////////////////////////////////////////////////////////////
    // 解析时间格式字符串
    //////////////////////////////////////////////////////////////////////////////////
    public static int yearStartIndex = dateFormat.indexOf("y");
    public static int yearEndIndex = dateFormat.lastIndexOf("y");
    public static int monthStartIndex = dateFormat.indexOf("M");
    public static int monthEndIndex = dateFormat.lastIndexOf("M");
    /**
     * Falls back to 'D', day in year, when no 'd' exists; the hour pair falls back from 'H' to 'h'
     * the same way.
     */
    public static int dayStartIndex = dateFormat.indexOf("d")==-1?dateFormat.indexOf("D"):dateFormat.indexOf("d");
    public static int dayEndIndex = dateFormat.lastIndexOf("d")==-1?dateFormat.lastIndexOf("D"):dateFormat.lastIndexOf("d");
    public static int hourStartIndex = dateFormat.indexOf("H")==-1?dateFormat.indexOf("h"):dateFormat.indexOf("H");
    public static int hourEndIndex = dateFormat.lastIndexOf("H")==-1?dateFormat.lastIndexOf("h"):dateFormat.lastIndexOf("H");
    public static int minuteStartIndex = dateFormat.indexOf("m");
    public static int minuteEndIndex = dateFormat.lastIndexOf("m");
    public static int secondStartIndex = dateFormat.indexOf("s");
    public static int secondEndIndex = dateFormat.lastIndexOf("s");
    public static int millisecondStartIndex = dateFormat.indexOf("S");
    public static int millisecondEndIndex = dateFormat.lastIndexOf("S");
    ///////////////////////////////////////////////////////////////////////////////
    // 先计算年月日部分的起止位置，再计算时分秒部分的起止位置
    ///////////////////////////////////////////////////////////////////////////////
    private static int startDateIndex = monthStartIndex !=-1?
                                java.lang.Math.min(yearStartIndex,
                                                   dayStartIndex!=-1?java.lang.Math.min(monthStartIndex,dayStartIndex):monthStartIndex)
                                :yearStartIndex;
    private static int endDateIndex = monthEndIndex!=-1?
                                java.lang.Math.max(yearEndIndex,
                                                   dayEndIndex!=-1?java.lang.Math.max(monthEndIndex,dayEndIndex):monthEndIndex)
                                :yearEndIndex;
    private static int startTimeIndex = java.lang.Math.min(hourStartIndex,
                                                           secondStartIndex!=-1?java.lang.Math.min(minuteStartIndex,secondStartIndex):minuteStartIndex);
    private static int endTimeIndex = java.lang.Math.max(hourEndIndex,
                                                         secondEndIndex!=-1?java.lang.Math.max(minuteEndIndex,secondEndIndex):minuteEndIndex);

    /**
     * 按DATEFORMAT中的年月日部分格式化给定日期
     *
     * @param year int
     * @param month int
     * @param day int
     * @return String
     */
    public static String getHighTimeString(int year,int month,int day)
    {
        GregorianCalendar fLowerLimitDateTime = new GregorianCalendar(year,month,day);
        // Month is zero-based in GregorianCalendar, so month 0 prints as 01; the substring from 0
        // to 10 is yyyy-MM-dd.
        return getFormatDate(fLowerLimitDateTime, DATEFORMAT.substring(startDateIndex, endDateIndex + 1));
    }


    /**
     * 按DATEFORMAT中年月日之后的部分格式化给定日期时间
     *
     * @param year int
     * @param month int
     * @param day int
     * @param hour int
     * @param minute int
     * @param second int
     * @return String
     */
    public static String getLowTimeString(int year,int month,int day,int hour,int minute,int second)
    {
        GregorianCalendar fLowerLimitDateTime = new GregorianCalendar(year,month,day,hour,minute,second);
        // endDateIndex + 2 skips the last date letter and the one separator after it, so 9 + 2 =
        // 11 gives HH:mm:ss.S. Hour 13, minute 5 and second 7 then print as 13:05:07.0, because
        // this constructor leaves milliseconds at zero.
        return getFormatDate(fLowerLimitDateTime, DATEFORMAT.substring(endDateIndex + 2));
    }

    /**
     * 按给定样式格式化日期时间, 并替换上下午字符。
     * 若cf为空, 返回null。
     *
     * @param cf Calendar
     * @param strDateFormat String
     * @return String
     */
    public final static String getFormatDate(Calendar cf,String strDateFormat)
    {
        if (cf == null)
        {
            return null;
        }
        else
        	{
	        // A fresh formatter is made per call in the default locale, and that locale decides
	        // the am/pm text convertAM_PM looks for when a pattern contains 'a'.
	        SimpleDateFormat df = new SimpleDateFormat(strDateFormat);
	        java.util.Date fModemTime  = cf.getTime();
	        return convertAM_PM(df.format(fModemTime));
	        }
    }

    /**
     * 如果日期时间字符串中有日期时间风格的字符 "上午" -> "AM", "下午" -> "PM"
     * @param st String
     * @return String
     */
    public final static String convertAM_PM(String st)
    {
        int iAMIndex = st.indexOf("上午");
        int iPMIndex = st.indexOf("下午");
        // The branches are exclusive: when the morning marker is found, an afternoon marker in the
        // same text is left as it is.
        if (iAMIndex != -1 || iPMIndex != -1)
        {
            if (iAMIndex != -1)
            {
                st = st.replaceAll("上午", "AM");
            }
            else if (iPMIndex != -1)
            {
                st = st.replaceAll("下午", "PM");
            }
        }
        return st;
    }

}
