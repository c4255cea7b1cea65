/*
 * Meta-info service for daylight-saving configuration. It defines field paths under
 * "/tm/ntpDstCfg" and value paths for DST type, start and end month, week day and week number.
 * Each value path is paired with a matching DstInfo enum constant in a two-column table. The
 * constructor registers seven such tables under field-name keys such as "startMonth". Year, day,
 * time, name, offset and enable fields get no table. Start and end week-number tables reuse the
 * same weekNum_ strings but map them to different enum types.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.tm.model.DstInfo;

public class DstInfoMetaInfo extends AbstractSchemaMetaInfoService

{
    /**
     * Every field path below is this prefix plus a segment; for example START_YEAR becomes
     * "/tm/ntpDstCfg/startYear".
     */
    public static final String NTP_DST_CFG = "/tm/ntpDstCfg";

    public static final String TYPE = NTP_DST_CFG + "/type";

    /**
     * Month value paths use their own "/tmNtpStartMonth" prefix rather than NTP_DST_CFG, so
     * startMonth_Jan is "/tmNtpStartMonth/Jan".
     */
    public static final String startMonth_Jan = "/tmNtpStartMonth" + "/Jan";

    public static final String startMonth_Feb = "/tmNtpStartMonth" + "/Feb";

    public static final String startMonth_Mar = "/tmNtpStartMonth" + "/Mar";

    public static final String startMonth_Apr = "/tmNtpStartMonth" + "/Apr";

    public static final String startMonth_May = "/tmNtpStartMonth" + "/May";

    public static final String startMonth_Jun = "/tmNtpStartMonth" + "/Jun";

    public static final String startMonth_Jul = "/tmNtpStartMonth" + "/Jul";

    public static final String startMonth_Aug = "/tmNtpStartMonth" + "/Aug";

    public static final String startMonth_Sep = "/tmNtpStartMonth" + "/Sep";

    public static final String startMonth_Oct = "/tmNtpStartMonth" + "/Oct";

    public static final String startMonth_Nov = "/tmNtpStartMonth" + "/Nov";

    public static final String startMonth_Dec = "/tmNtpStartMonth" + "/Dec";

    /**
     * None of these field paths has a table among those registered in the constructor.
     */
    public static final String START_YEAR = NTP_DST_CFG + "/startYear";

    public static final String IS_DST_ENABLED = NTP_DST_CFG + "/isDstEnabled";

    public static final String START_MONTH = NTP_DST_CFG + "/startMonth";

    public static final String START_DAY = NTP_DST_CFG + "/startDay";

    public static final String START_TIME = NTP_DST_CFG + "/startTime";

    public static final String END_YEAR = NTP_DST_CFG + "/endYear";

    public static final String END_DAY = NTP_DST_CFG + "/endDay";

    public static final String END_TIME = NTP_DST_CFG + "/endTime";

    /**
     * Start week-day values run Sun through Sat under "/tmNtpStartwkDay", giving seven entries.
     */
    public static final String startwkDay_Sun = "/tmNtpStartwkDay" + "/Sun";

    public static final String startwkDay_Mon = "/tmNtpStartwkDay" + "/Mon";

    public static final String startwkDay_Tue = "/tmNtpStartwkDay" + "/Tue";

    public static final String startwkDay_Wed = "/tmNtpStartwkDay" + "/Wed";

    public static final String startwkDay_Thu = "/tmNtpStartwkDay" + "/Thu";

    public static final String startwkDay_Fri = "/tmNtpStartwkDay" + "/Fri";

    public static final String startwkDay_Sat = "/tmNtpStartwkDay" + "/Sat";

    public static final String START_WEEK_DAY = NTP_DST_CFG + "/startWeekDay";

    public static final String START_WEEK_NUM = NTP_DST_CFG + "/startWeekNum";

    public static final String END_MONTH = NTP_DST_CFG + "/endMonth";

    /**
     * End-month values use the "/tmNtpEndMonth" prefix, so the same month has a different string
     * in the end table than in the start table.
     */
    public static final String endMonth_Jan = "/tmNtpEndMonth" + "/Jan";

    public static final String endMonth_Feb = "/tmNtpEndMonth" + "/Feb";

    public static final String endMonth_Mar = "/tmNtpEndMonth" + "/Mar";

    public static final String endMonth_Apr = "/tmNtpEndMonth" + "/Apr";

    public static final String endMonth_May = "/tmNtpEndMonth" + "/May";

    public static final String endMonth_Jun = "/tmNtpEndMonth" + "/Jun";

    public static final String endMonth_Jul = "/tmNtpEndMonth" + "/Jul";

    public static final String endMonth_Aug = "/tmNtpEndMonth" + "/Aug";

    public static final String endMonth_Sep = "/tmNtpEndMonth" + "/Sep";

    public static final String endMonth_Oct = "/tmNtpEndMonth" + "/Oct";

    public static final String endMonth_Nov = "/tmNtpEndMonth" + "/Nov";

    public static final String endMonth_Dec = "/tmNtpEndMonth" + "/Dec";

    public static final String DST_NAME = NTP_DST_CFG + "/dstName";

    public static final String DST_OFFSET = NTP_DST_CFG + "/dstOffset";

    /**
     * The path segments "Repeat-day" and "Repeat-week" contain hyphens where the Java names use
     * underscores.
     */
    public static final String dstType_OneYear = "/tmNtpDstType" + "/OneYear";

    public static final String dstType_Repeat_day = "/tmNtpDstType" + "/Repeat-day";

    public static final String dstType_Repeat_week = "/tmNtpDstType" + "/Repeat-week";

    public static final String END_WEEK_DAY = NTP_DST_CFG + "/endWeekDay";

    public static final String END_WEEK_NUM = NTP_DST_CFG + "/endWeekNum";

    /**
     * Only one set of week-number strings exists: first to fourth, plus last. Both
     * START_WEEK_NUM_ENUM_2 and END_WEEK_NUM_ENUM_2 use it.
     */
    public static final String weekNum_first = "/tmNtpWeekNum" + "/first";

    public static final String weekNum_second = "/tmNtpWeekNum" + "/second";

    public static final String weekNum_third = "/tmNtpWeekNum" + "/third";

    public static final String weekNum_fourth = "/tmNtpWeekNum" + "/fourth";

    public static final String weekNum_last = "/tmNtpWeekNum" + "/last";

    public static final String endwkDay_Sun = "/tmNtpEndwkDay" + "/Sun";

    public static final String endwkDay_Mon = "/tmNtpEndwkDay" + "/Mon";

    public static final String endwkDay_Tue = "/tmNtpEndwkDay" + "/Tue";

    public static final String endwkDay_Wed = "/tmNtpEndwkDay" + "/Wed";

    public static final String endwkDay_Thu = "/tmNtpEndwkDay" + "/Thu";

    public static final String endwkDay_Fri = "/tmNtpEndwkDay" + "/Fri";

    public static final String endwkDay_Sat = "/tmNtpEndwkDay" + "/Sat";

    /**
     * Each row is {getEnumStr(value path), enum constant}. The path constants are compile-time
     * constant expressions, so they are already set when these static initialisers call
     * getEnumStr.
     */
    private static final Object[][] TYPE_ENUM_2 = {

            {getEnumStr(dstType_OneYear), DstInfo.TYPE_ENUM.ONE_YEAR},
            {getEnumStr(dstType_Repeat_day), DstInfo.TYPE_ENUM.REPEAT_DAY},
            {getEnumStr(dstType_Repeat_week), DstInfo.TYPE_ENUM.REPEAT_WEEK}

    };

    /**
     * Twelve rows map the Jan to Dec start-month paths to START_MONTH_ENUM in calendar order.
     */
    private static final Object[][] START_MONTH_ENUM_2 = {

            {getEnumStr(startMonth_Jan), DstInfo.START_MONTH_ENUM.JAN},
            {getEnumStr(startMonth_Feb), DstInfo.START_MONTH_ENUM.FEB},
            {getEnumStr(startMonth_Mar), DstInfo.START_MONTH_ENUM.MAR},
            {getEnumStr(startMonth_Apr), DstInfo.START_MONTH_ENUM.APR},
            {getEnumStr(startMonth_May), DstInfo.START_MONTH_ENUM.MAY},
            {getEnumStr(startMonth_Jun), DstInfo.START_MONTH_ENUM.JUN},
            {getEnumStr(startMonth_Jul), DstInfo.START_MONTH_ENUM.JUL},
            {getEnumStr(startMonth_Aug), DstInfo.START_MONTH_ENUM.AUG},
            {getEnumStr(startMonth_Sep), DstInfo.START_MONTH_ENUM.SEP},
            {getEnumStr(startMonth_Oct), DstInfo.START_MONTH_ENUM.OCT},
            {getEnumStr(startMonth_Nov), DstInfo.START_MONTH_ENUM.NOV},
            {getEnumStr(startMonth_Dec), DstInfo.START_MONTH_ENUM.DEC}

    };

    private static final Object[][] START_WEEK_DAY_ENUM_2 = {

            {getEnumStr(startwkDay_Sun), DstInfo.START_WEEK_DAY_ENUM.SUN},
            {getEnumStr(startwkDay_Mon), DstInfo.START_WEEK_DAY_ENUM.MON},
            {getEnumStr(startwkDay_Tue), DstInfo.START_WEEK_DAY_ENUM.TUE},
            {getEnumStr(startwkDay_Wed), DstInfo.START_WEEK_DAY_ENUM.WED},
            {getEnumStr(startwkDay_Thu), DstInfo.START_WEEK_DAY_ENUM.THU},
            {getEnumStr(startwkDay_Fri), DstInfo.START_WEEK_DAY_ENUM.FRI},
            {getEnumStr(startwkDay_Sat), DstInfo.START_WEEK_DAY_ENUM.SAT}

    };

    /**
     * Five rows: FIRST, SECOND, THIRD, FOURTH and LAST, with no fifth-week entry.
     */
    private static final Object[][] START_WEEK_NUM_ENUM_2 = {

            {getEnumStr(weekNum_first), DstInfo.START_WEEK_NUM_ENUM.FIRST},
            {getEnumStr(weekNum_second), DstInfo.START_WEEK_NUM_ENUM.SECOND},
            {getEnumStr(weekNum_third), DstInfo.START_WEEK_NUM_ENUM.THIRD},
            {getEnumStr(weekNum_fourth), DstInfo.START_WEEK_NUM_ENUM.FOURTH},
            {getEnumStr(weekNum_last), DstInfo.START_WEEK_NUM_ENUM.LAST}

    };

    private static final Object[][] END_MONTH_ENUM_2 = {

            {getEnumStr(endMonth_Jan), DstInfo.END_MONTH_ENUM.JAN},
            {getEnumStr(endMonth_Feb), DstInfo.END_MONTH_ENUM.FEB},
            {getEnumStr(endMonth_Mar), DstInfo.END_MONTH_ENUM.MAR},
            {getEnumStr(endMonth_Apr), DstInfo.END_MONTH_ENUM.APR},
            {getEnumStr(endMonth_May), DstInfo.END_MONTH_ENUM.MAY},
            {getEnumStr(endMonth_Jun), DstInfo.END_MONTH_ENUM.JUN},
            {getEnumStr(endMonth_Jul), DstInfo.END_MONTH_ENUM.JUL},
            {getEnumStr(endMonth_Aug), DstInfo.END_MONTH_ENUM.AUG},
            {getEnumStr(endMonth_Sep), DstInfo.END_MONTH_ENUM.SEP},
            {getEnumStr(endMonth_Oct), DstInfo.END_MONTH_ENUM.OCT},
            {getEnumStr(endMonth_Nov), DstInfo.END_MONTH_ENUM.NOV},
            {getEnumStr(endMonth_Dec), DstInfo.END_MONTH_ENUM.DEC}

    };

    private static final Object[][] END_WEEK_DAY_ENUM_2 = {

            {getEnumStr(endwkDay_Sun), DstInfo.END_WEEK_DAY_ENUM.SUN},
            {getEnumStr(endwkDay_Mon), DstInfo.END_WEEK_DAY_ENUM.MON},
            {getEnumStr(endwkDay_Tue), DstInfo.END_WEEK_DAY_ENUM.TUE},
            {getEnumStr(endwkDay_Wed), DstInfo.END_WEEK_DAY_ENUM.WED},
            {getEnumStr(endwkDay_Thu), DstInfo.END_WEEK_DAY_ENUM.THU},
            {getEnumStr(endwkDay_Fri), DstInfo.END_WEEK_DAY_ENUM.FRI},
            {getEnumStr(endwkDay_Sat), DstInfo.END_WEEK_DAY_ENUM.SAT}

    };

    /**
     * These are the same strings as the start week-number table but with END_WEEK_NUM_ENUM
     * constants. The enum type decoded therefore depends only on which key, "startWeekNum" or
     * "endWeekNum", is looked up.
     */
    private static final Object[][] END_WEEK_NUM_ENUM_2 = {

            {getEnumStr(weekNum_first), DstInfo.END_WEEK_NUM_ENUM.FIRST},
            {getEnumStr(weekNum_second), DstInfo.END_WEEK_NUM_ENUM.SECOND},
            {getEnumStr(weekNum_third), DstInfo.END_WEEK_NUM_ENUM.THIRD},
            {getEnumStr(weekNum_fourth), DstInfo.END_WEEK_NUM_ENUM.FOURTH},
            {getEnumStr(weekNum_last), DstInfo.END_WEEK_NUM_ENUM.LAST}

    };

    /**
     * Keys here must match the field names used when asking this service to decode or encode. A
     * field such as "startYear" has no entry and no table.
     */
    public DstInfoMetaInfo()
    {

        // DST type table for one-year, repeat-by-day and repeat-by-week.
        enumMap.put("type", TYPE_ENUM_2);
        enumMap.put("startMonth", START_MONTH_ENUM_2);
        enumMap.put("startWeekNum", START_WEEK_NUM_ENUM_2);
        enumMap.put("startWeekDay", START_WEEK_DAY_ENUM_2);
        enumMap.put("endMonth", END_MONTH_ENUM_2);
        enumMap.put("endWeekNum", END_WEEK_NUM_ENUM_2);
        // The end week-day table is registered under "endWeekDay"; seven keys in all are put into
        // enumMap.
        enumMap.put("endWeekDay", END_WEEK_DAY_ENUM_2);
    }
}
