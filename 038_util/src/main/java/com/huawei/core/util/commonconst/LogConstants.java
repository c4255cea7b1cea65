/*
 * Groups integer codes for logging: OT_* object types numbered 0 to 7, OT_DEV_* codes 1 to 4, an
 * NM apply code, ST_TM_* sub-types, a partial-failure operation code, a null resource value and a
 * maximum operation-info length.
 */
package com.huawei.core.util.commonconst;

public final class LogConstants {

    /**
     * These fields are public static but not final, so any code can reassign them at run time.
     */
    public static int OT_SYSTEM = 0;

    public static int OT_SECURITY = 1;

    public static int OT_TOPO = 2;

    public static int OT_FAULT = 3;

    public static int OT_DEVICE = 4;

    public static int OT_NETWORK = 5;

    public static int OT_INTFACE = 6;

    public static int OT_SDHAPPLY = 7;

    public static int OT_DEV_EXCHANGE = 0x1;

    public static int OT_DEV_APTITUDE = 0x2;

    public static int OT_DEV_HONET = 0x3;

    public static int OT_DEV_TRANSMIT = 0x4;

    public static int OT_NM_APPLY = 0xc9;

    public static int ST_TM_DEVICEMGR = 0x0001;

    public static int ST_TM_APPLYMGR = 0x0002;

    public static int ST_TM_SUBNETMGR = 0x0003;

    public static int ST_TM_INTERFACEMGR = 0x0004;

    public static int ST_TM_INVENTORYMGR = 0x0010;

    public static int OPER_SOME_FAIL = 0x00015001;

    public static int RES_SUB_NULL = -1;

    public static int OPERATE_INFO_MAX_LEN = 255;

}
