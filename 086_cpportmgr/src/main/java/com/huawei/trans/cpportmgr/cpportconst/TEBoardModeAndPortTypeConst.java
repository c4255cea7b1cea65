/*
 * Holds board mode and port type codes as strings, plus integer port-count constants, for callers
 * to compare against; the class is final and holds only static constants.
 */
package com.huawei.trans.cpportmgr.cpportconst;

public final class TEBoardModeAndPortTypeConst
{
    public static final String MUXPONDER_MODE = "179";
    
    public static final String TRANSPONDER_MODE = "180";

    public static final String ODU1UNCONV_MODE = "15";
    
    public static final String ONEANY2ODU2_MODE = "17";
    
    public static final String SDH_MODE = "173";
    
    public static final String SDH_WDM_MODE = "172";
    
    public static final String COLOR_PORT_TYPE = "8";

    public static final String GREY_PORT_TYPE = "10";
    
    public static final String CLIENT_COLOR_PORT_TYPE = "7";
    
    public static final String CLIENT_GREY_PORT_TYPE = "6";
    
    public static final String WDM_ELECTRICAL_PORT_TYPE = "9";
    
    /**
     * Port counts are plain ints, unlike the string-valued mode and type codes above.
     */
    public static final int NUM_ONE_PORT = 1;

    public static final int NUM_SEVEN_PORT = 7;
    
    public static final int NUM_ELEVEN_PORT = 11;
    
    public static final int NUM_TWELVE_PORT = 12;
}
