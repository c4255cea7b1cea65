/*
 * Holds shared constants for virtual bridge handling: bridge type codes, active and enable flags,
 * a default bridge ID, NE version levels, an invalid marker of -1, a forwarding error code, and
 * the param names isactive and flag.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

/**
 * 虚桥相关常量定义
 */

public final class TEE2EVBConstants {

    /**
     * 虚桥类型
     */
    public static final int VBTYPE_1Q = 1;
    public static final int VBTYPE_1D = 2;
    public static final int VBTYPE_1AD = 3;

    /**
     * 虚桥状态
     */
    public static final int FLAG_UNACTIVE = 0;
    public static final int FLAG_ACTIVE = 1;
    public static final int FLAG_ACTIVE_INVALID = 0xff;

    public static final int DEFUALT_VB_ID = 0;

    public static final int FLAG_ENABLE = 1;
    public static final int FLAG_DISABLE = 0;

    /**
     * NE版本
     */

    public static final int ETHLANSERVCIE_VERSION_ORGIN = 0;

    public static final int ETHLANSERVCIE_VERSION_V2R7C01 = 1;

    public static final int ETHLANSERVCIE_VERSION_V2R7C02 = 2;

    public static final int ETHLANSERVCIE_VERSION_V2R8C01 = 3;

    public static final int INVALID_VALUE = -1;

    public static final int BIDIRECTIONAL = 0;

    //端口与虚桥不在同一虚桥内
    public static final int FORWARD_PORT_NOT_BELONG_TO_VLAN = 0xd7a5;

    public static final String PARAM_IS_ACTIVE = "isactive";

    public static final String PARAM_FLAG = "flag"; 

    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private TEE2EVBConstants() {

    }


}
