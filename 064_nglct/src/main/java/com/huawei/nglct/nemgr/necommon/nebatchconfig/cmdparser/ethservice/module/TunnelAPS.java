/*
 * Holds the working and protection tunnel indexes used for each direction.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.cmdparser.ethservice.module;

public class TunnelAPS {

    public int workPostiveTunnelIndex;

    public int protectPostiveTunnelIndex;

    public int workNegitiveTunnelIndex;

    public int protectNegitiveTunnelIndex;
}
