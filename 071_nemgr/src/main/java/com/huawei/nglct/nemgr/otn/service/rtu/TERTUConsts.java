/*
 * Shared constants for the RTU service: function and attribute names, command and notification
 * codes, flags, string lengths, batch settings and marker values. They hold no logic, and each
 * one's meaning comes only from the code that reads it.
 */
package com.huawei.nglct.nemgr.otn.service.rtu;

public class TERTUConsts {
    /**
     * The NE and board pairs carry the same function and attribute strings, so either pair looks
     * up the same entry.
     */
    public static final String NEPNP_RTU_FUNCTION = "TE_FUNC_CFG_WDM_UNIT";
    public static final String NEPNP_RTU_FUNCTION_UNIT = "OTN_ATTR_SUPPORT_RTU_LICENSE"; // NE RTU功能的属性字段
    public static final String BDPNP_RTU_FUNCTION = "TE_FUNC_CFG_WDM_UNIT";
    public static final String BDPNP_RTU_FUNCTION_UNIT = "OTN_ATTR_SUPPORT_RTU_LICENSE"; // BDNERAL RTU功能的属性字段
    public static final String ISWHOLENET = "isWholeNet";
    public static final int RTUTYPE_PORT_10GE_SFP = 0x0101;

    public static final int TECMDCODE_RTU_LICENSE_GET_FROM_NM = 0x0021_4B91;
    public static final int TECMDCODE_RTU_LICENSE_GET_FROM_NE = 0x0021_4B90;

    public static final int QCMD_DC_UPGRADE_SYNC_NETID = 0x00b02d63;

    public static final int QCMD_GET_RTU_TIMESLOT = 0x00b02d52;
    public static final int QCMD_SET_RTU_STATE = 0x00b02d49;

    /**
     * IS_CURRENT_NMS and NOT_CURRENT_NMS form a 1/0 flag pair.
     */
    public static final int IS_CURRENT_NMS = 1;
    public static final int NOT_CURRENT_NMS = 0;
    public static final int TN_Q_NTF_MODIFY_XCLICESE_INFO = 0x00212784;

    public static final int NETID_STRING_LENGTH = 40;
    public static final int BOARD_SN_STRING_LENGTH = 33;
    public static final char LINE_SPLITE = '-';
    public static final int IS_SUB_NET = 0;

    public static final int TECMDCODE_RTU_LICENSE_CLEAR = 0x00214BE6;//清除License

    public static final int BATCH_QX_GET_TIME_OUT = 20;
    public static final int BATCH_NUMBER = 80;
    /**
     * INVALID_VALUE is the string "-1", so it must be compared with string equality, not against
     * an int.
     */
    public static final String INVALID_VALUE = "-1";
    public static final String PUB_PROC_CONDITION = "Where";

    public static final String INVALID_BOARD_SN = "INVALID"; // 格式化后的board sn，内容INVALID

    public static final int TECMDCODE_RTU_REPLACE_NETID = 0x0021_4CBA;

}
