/*
 * Shared constants for the PTP clock helpers. They include parameter key names for row parameters,
 * command name strings, sentinel values, special port and slot IDs, and the decimal offsets used
 * to pack shelf, slot and port into one clock ID. Every field is a public static final primitive
 * or string, so the class holds no state.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

public class TEPTPClockConstants {

    /**
     * Sentinel for a missing or failed ID. TEPTPClockUtil.getOIDByNEID returns it when the lookup
     * fails, and returns it at once when it is given this value as the NE ID.
     */
    public static final int         INVALID_VALUE                                = -1;

    public static final String      PARAM_STATIC_BMC                             = "staticBMC";

    public static final String      PARAM_GPORTID                                = "gportid";

    public static final String      PARAM_GID2                                   = "gid2";

    public static final String      PARAM_WORKMODE                               = "workmode";

    public static final String      PARAM_SLOTID                                 = "slotid";

    public static final String      PARAM_NEID                                   = "neid";

    public static final String      PARAM_PTPDOMAIN                              = "ptpdomain";

    /**
     * Fallback object name put into error results when the NE ID is not found in the NE list.
     */
    public static final String      UNKNOWN                                      = "UNKNOWN";

    public static final String      PARAM_CLOCKOFFSET                            = "clockoffset";

    public static final String      PARAM_CLOCKPRI2                              = "clockpri2";

    public static final String      PARAM_CLOCKPRI1                              = "clockpri1";

    public static final String      PARAM_CLOCKTYPE                              = "clocktype";

    public static final String      PARAM_TIMEPRECISION                          = "timeprecision";

    public static final String      PARAM_TIMELEVEL                              = "timelevel";

    public static final String      PARAM_INTERFACEID                            = "interfaceid";

    public static final String      PARAM_SRCIDLOW                               = "srcidlow";

    public static final String      PARAM_SRCIDHIGH                              = "srcidhigh";

    public static final String      PARAM_PORT                                   = "port";

    public static final String      PARAM_PORTSTATUS                             = "portstatus";

    public static final String      PARAM_PORTREALSTATUS                         = "portrealstatus";

    public static final String      PARAM_PORTWORKMODE                           = "portworkmode";

    public static final String      PARAM_LINKSTATUS                             = "linkstatus";

    public static final String      PARAM_SUBSLOTID                              = "subslotid";

    public static final String      LOCK_STATE                                   = "lockstate";

    /**
     * Each command constant holds a string equal to its own constant name, so the name text and
     * the value text are the same.
     */
    public static final String      NSCMD_CFG_GET_PTPTIMEATTR                    = "NSCMD_CFG_GET_PTPTIMEATTR";

    public static final String      NSCMD_CFG_GET_PTPDOMAIN                      = "NSCMD_CFG_GET_PTPDOMAIN";

    public static final String      NSCMD_CFG_GET_PTP_GRANDMASTER                = "NSCMD_CFG_GET_PTP_GRANDMASTER";

    public static final String      NSCMD_CFG_GET_PTP_STATICBMC_ENABLE           = "NSCMD_CFG_GET_PTP_STATICBMC_ENABLE";

    public static final String      NSCMD_CFG_GET_PTPMODE                        = "NSCMD_CFG_GET_PTPMODE";

    public static final String      NSCMD_CFG_GET_PTPSRCLINKSTAT                 = "NSCMD_CFG_GET_PTPSRCLINKSTAT";

    public static final String      NSCMD_CFG_GET_PTPPORTREALSTATE               = "NSCMD_CFG_GET_PTPPORTREALSTATE";

    public static final String      NSCMD_CFG_GET_PTPPORTSTATE                   = "NSCMD_CFG_GET_PTPPORTSTATE";

    public static final String      BDCMD_CFG_GET_PTPMODE                        = "BDCMD_CFG_GET_PTPMODE";

    public static final String      NSCMD_CFG_GET_PTPTIMESRCID                   = "NSCMD_CFG_GET_PTPTIMESRCID";

    public static final String      NSCMD_CFG_SET_PTPMODE                        = "NSCMD_CFG_SET_PTPMODE";

    public static final String      NSCMD_CFG_SET_PTP_SLAVEONLY                  = "NSCMD_CFG_SET_PTP_SLAVEONLY";

    public static final String      NSCMD_CFG_SET_PTPPORTSTATE                   = "NSCMD_CFG_SET_PTPPORTSTATE";

    public static final String      NSCMD_CFG_GET_SYSCLOCK_LOCKSTATE             = "NSCMD_CFG_GET_SYSCLOCK_LOCKSTATE";

    public static final String      NSCMD_CFG_GET_SYSTIME_LOCKSTATE              = "NSCMD_CFG_GET_SYSTIME_LOCKSTATE";

    public static final int         PORT_EXTCLOCK_2                              = 4;

    public static final int         PORT_EXTCLOCK_1                              = 2;

    public static final int         INNER_CLOCK_SOURCE_PORT_ID                   = 0;

    public static final int         OUTER_CLOCK_SOURCE_SLOT_ID                   = 240;

    /**
     * Invalid-value markers kept as text rather than numbers, so a comparison against them has to
     * be a string comparison.
     */
    public static final String      INVALID_STRING_FFFFFFFF                      = "FFFFFFFF";

    public static final String      INVLIAD_INTERFACEID_FFFF                     = "FFFF";

    public static final int         INVALID_SUB_SLOTID                           = 255;

    /**
     * The next three offsets build a decimal clock ID as outer flag + shelf * 1000000 + slot *
     * 1000 + port. TEPTPMOConverter decodes it the same way: 1002003004 gives shelf 2, slot 3 and
     * port 4. Slot and port must each stay below 1000, and shelf below 1000, or the fields
     * overlap.
     */
    public static final int         CLOCK_ID_SLOT_OFFSET                         = 1000;

    public static final int         CLOCK_ID_SHELF_OFFSET                        = 1000000;

    public static final int         CLOCK_ID_OUTER_CLOCK_FLAG                    = 1000000000;

    /**
     * One of two error codes that TEPTPClockUtil treats as meaning the NE user is not logged in.
     * The other is the literal 37926 in the same checks.
     */
    public static final int USER_NOT_LOGIN=37126;
}
