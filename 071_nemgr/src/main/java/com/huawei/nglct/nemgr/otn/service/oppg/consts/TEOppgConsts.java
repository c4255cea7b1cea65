/*
 * Holds int and string constants for OPPG handling: unit roles, group types, invalid-attribute
 * defaults, PPS command codes, protection group ID limits, working path and state values, switch
 * commands and, in a nested class, two sets of switch status codes.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.consts;

public class TEOppgConsts {
    public static final int TIME_OUT = 20;
    public static final int OPPG_INVALID = -1;

    public static final int OPPG_NE_NULLNEID = -2;

    /**
     * Unit role codes: the working unit is 2 and the protecting unit 1, not the other way round.
     */
    public static final int OPPG_UNIT_WORK = 0x02;
    public static final int OPPG_UNIT_PROTECT = 0x01;
    public static final int OPPG_UNIT_CTRL = 0x03;
    public static final int OPPG_UNIT_DETECT = 0x04;
    // OPPGpgType

    public static final int PGTYPE_CLIENT_1P1 = 0x03;
    public static final int PGTYPE_INTRA_BOARD_1P1 = 0x01;

    /**
     * 255 and 65535 are the largest unsigned 8-bit and 16-bit values.
     */
    public static final int DEFAULT_INVALID_ATTR_VALUE_255 = 0xff;
    public static final int DEFAULT_INVALID_ATTR_VALUE_65535 = 65535;

    /* create一个itg单元 */
    public static final int OPPG_CREATE_ITG = 1;

    /* create一个普通单元 */
    public static final int OPPG_CREATE_NORMAL = 0;

    /* PPS配置延时时间 */
    public static final int NSCMD_PPS_SET_DELAYTIME = 0x74df;

    /* PPS回切模式通过此命令设置 */
    public static final int NSCMD_PPS_SET_RESTORE_MODE = 0x74d7;

    /* 倒换请求对应的SD配置 */
    public static final int NSCMD_PPS_SET_SDEVENT = 0x74db;

    /* 倒换请求对应的SF配置 */
    public static final int NSCMD_PPS_SET_SFEVENT = 0x74dd;

    /**
     * Text of 4294967295, the largest unsigned 32-bit value.
     */
    public static final String MANAGE_RANGE_OUT = "4294967295";

    // 管控外设备
    public static final int OPPG_DEVICE_OUT_MANAGE = -1;
    /**
     * OPPG_DEVICE_OUT_MANAGE and OPPG_DEVICE_NULL share the value -1, so a check on one also
     * matches the other.
     */
    public static final int OPPG_DEVICE_NULL = -1;
    public static final int WDM_FUNC_UNIT_LPU = 0x00004000;
    /* 保护组ID范围 */
    public static final int PROTECTION_GROUPID_MIN = 1;
    public static final int PROTECTION_GROUPID_MAX = 65535;

    public static final String QX_DEFAULT_VAL = "0";

    // oppg 工作路径
    public static final int F_OPPG_WORKINGPATH_WORKUNIT = 0x01;
    public static final int F_OPPG_WORKINGPATH_PROTECTUNIT = 0x00;
    /**
     * 255 equals DEFAULT_INVALID_ATTR_VALUE_255 and F_OPPG_STATE_UNKNOWN.
     */
    public static final int F_OPPG_WORKINGPATH_WILLSTART = 255;
    public static final int F_OPPG_WORKINGPATH_UNKNOWN = 0xAA;

    // oppg pg状态
    public static final int F_OPPG_STATE_UNKNOWN = 255;

    /**********
     * 倒换命令
     *******************/
    public static final int OPPG_ASNSWITCH_CLEAR = 0;
    public static final int OPPG_ASNSWITCH_LOCK = 1;
    public static final int OPPG_ASNSWITCH_FORCE2WORK = 2;
    public static final int OPPG_ASNSWITCH_FORCE2PROTECT = 3;
    public static final int OPPG_ASNSWITCH_MAN2WORK = 4;
    public static final int OPPG_ASNSWITCH_MAN2PROTECT = 5;
    public static final int OPPG_ASNSWITCHNORTHIF_CLEAR = 6;// 0x06清除倒换（供北向）
    /**
     * Apart from CLSSWITCHCMD, these codes reuse the LCT status values below: 0x0f as
     * LCT_STATUS_LOCK, 0x0e as LCT_STATUS_FS and 7 as LCT_STATUS_MS.
     */
    public static final int CLSSWITCHCMD = 0x10;
    public static final int PROTECTIONLOCK = 0x0f;
    public static final int FORCESWITCH = 0x0e;
    public static final int MANULSWITCH = 7;

    /**
     * Two codings of the same switch states: LCT values are hex codes with gaps, while U2K values
     * run from 0 to 13 plus 255. No mapping between them is defined here; for example, lock is 0xF
     * (15) in one and 1 in the other.
     */
    public static final class SWITCH_STATUS_ENUM {
        public static final int LCT_STATUS_IDLE = 0x0;
        public static final int LCT_STATUS_AUTO = 0x4;
        public static final int LCT_STATUS_WTR = 0x5;
        public static final int LCT_STATUS_MS = 0x7;
        public static final int LCT_STATUS_SD = 0x9;
        public static final int LCT_STATUS_SF = 0xC;
        public static final int LCT_STATUS_FS = 0xE;
        public static final int LCT_STATUS_LOCK = 0xF;

        public static final int U2K_STATUS_IDLE = 0;
        public static final int U2K_STATUS_LOCK = 1;
        public static final int U2K_STATUS_FSM = 2;
        public static final int U2K_STATUS_FSS = 3;
        public static final int U2K_STATUS_MSM = 4;
        public static final int U2K_STATUS_MSS = 5;
        public static final int U2K_STATUS_WTR = 6;
        public static final int U2K_STATUS_AUTO = 7;
        public static final int U2K_STATUS_SD = 11;
        public static final int U2K_STATUS_SF = 12;
        public static final int U2K_STATUS_SWITCHING = 13;
        public static final int U2K_STATUS_UNKNOWN = 255;

    }
}
