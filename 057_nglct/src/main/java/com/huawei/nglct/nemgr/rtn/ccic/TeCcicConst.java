/*
 * Shared constants for CCIC handling: cascade type and board position codes as digit strings,
 * field lengths of CCIC data, a member-name prefix, a tail index offset, and command and attribute
 * names.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

public class TeCcicConst {
    // CCIC caocade subType
    /**
     * ccic hub: inner cascade
     */
    public static final String CCIC_TYPE_HUB_INNER = "0";

    /**
     * ccic hub: cascade
     */
    public static final String CCIC_TYPE_HUB_CASCADE = "1";
    /**
     * ccic tail: left/right
     */
    public static final String CCIC_TYPE_TAIL = "2";

    /**
     * CCIC board postion:left/right
     */
    public static final String CCIC_POSTION_LOCAL = "0";
    public static final String CCIC_POSTION_ADJOIN = "1";
    /**
     * The five field lengths below add up to this total: 2 + 4 + 2 + 2 + 2 = 12.
     */
    public static final int CCIC_DATA_LENGTH = 12;

    public static final int CCIC_DATA_POSTION_LENGTH = 2;

    public static final int CCIC_DATA_SLOTID_LENGTH = 4;

    public static final int CCIC_DATA_SUBSLOTID_LENGTH = 2;

    public static final int CCIC_DATA_PORTID_LENGTH = 2;

    public static final int CCIC_DATA_DIRECTION_LENGTH = 2;

    /**
     * ccic member name prefix
     */
    public static final String MEMBER_PREFIX = "member";
    /**
     * ccic tail index offset
     */
    public static final int CCIC_TYPE_TAIL_OFFSET = 20;
    /**
     * Each of these four strings holds exactly the text of its own name.
     */
    public static final String NSCMD_CFG_GET_IF_RUNNINGMODE = "NSCMD_CFG_GET_IF_RUNNINGMODE";
    public static final String NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID = "NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID";
    public static final String W32PORT_ATTR_IFRUNNINGMODE = "W32PORT_ATTR_IFRUNNINGMODE";
    public static final String IFPORT_ATTR_SERVICETYPE = "IFPORT_ATTR_SERVICETYPE";
}
