/*
 * Holds clock-source ids. TEClockUtility.getClockSourceName checks the same values, the first five
 * as literals and INNERCLOCK by name.
 */
package com.huawei.nglct.nemgr.ptn.clock;

public class TEClockConstant {
    public static final int extclockmode1 = 15728641;
    public static final int extclockmode2 = 15728642;
    public static final int adapttopclock = 65537;
    public static final int difftopclock1 = 65538;
    public static final int difftopclock2 = 65539;
    public static final int INNERCLOCK = 15794177;

}
