/*
 * Holds string constants naming resource entries used in fault reports, covering distance, mail
 * date and theme, alarm, locate info, coordinates, time, address, handling and whether the fault
 * point is in a station. The private constructor stops instantiation.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

public final class TEMarineQFResConstants
{
    private TEMarineQFResConstants()
    {}
    
    public final static String DISTANCE_RES = "distance";
    
    public final static String DATE_RES = "send_mail_date";

    public final static String FAULT_MAILTHEME_RES = "fault_mailtheme";
    
    public final static String FAULT_ALARM_RES = "fault_alarm_res";

    public final static String FAULT_LOCATE_INFO_RES = "fault_locate_info";
    
    public final static String LAT_AND_LONG_RES = "lat_and_long";
    
    public final static String FAULT_TIME_RES = "fault_time";
    
    public final static String FAULT_ADDRESS_RES = "fault_address";
    
    public final static String FAULT_DISPOSE_RES = "fault_dispose";
    
    public final static String FAULT_IN_STATION = "faultpoint_in_station";
}
