/*
 * Shared numeric constants for the ERPS code: version markers, RPL-owner flag values, invalid slot
 * and port markers, an error code and NE command codes. TEE2EErpsConverter compares iIsRPLOwner
 * against RPL_OWNER_FLAG_TRUE to decide whether to copy the RPL port.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util;

public final class TEE2EErpsConstants {

    private TEE2EErpsConstants()
    {
    }

    public static final int ERPS_VERSION_ORGIN = 0;// 底层默认版本

    public static final int ERPS_VERSION_U2KV1R6C00 = 1;// U2000 V100R006C00版本
    public static final int ERPS_VERSION_U2KV1R8C00 = 2;// U2000 V100R008C00版本

    public static final int TE_ERR_ERPS_CREATE_SUCC_SET_FAIL = 1090615169;

    public static final int RPL_OWNER_FLAG_FALSE = 0;// 设置成非RPL_ownmer

    public static final int RPL_OWNER_FLAG_TRUE = 1;// 设置成RPL_ownmer

    /**
     * 0xFFFF is 65535, the largest unsigned 16-bit value.
     */
    public static final int INVALID_RPLSLOTID = 0xFFFF;// 无效的slotID

    public static final int INVALID_RPLPORTID = 0xFFFF;// 无效的portID

    public static final int TECMDCODE_NE_ERPS_CRT_ENTITY = 2179955;
    public static final int TECMDCODE_NE_ERPS_MODIFY_ENTITY = 2179959;

}
