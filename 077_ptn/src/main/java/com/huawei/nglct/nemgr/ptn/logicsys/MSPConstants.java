/*
 * Holds shared constants for MSP handling, including the two MSP type codes.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

public class MSPConstants
{
    public static final String PU = "0";

    // MSP Type definition
    public static final int   ONEPLUSONE             = 0;
    public static final int   ONETOMORE              = 1;
}
