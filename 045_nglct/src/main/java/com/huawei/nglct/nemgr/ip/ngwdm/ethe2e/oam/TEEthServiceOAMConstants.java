/*
 * Collects the constants for Ethernet service OAM on the management side: an upload item ID and
 * name, an invalid-VLAN marker, support and no-support flags, and four codes for whether MAC and
 * VCG match in both directions.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

/**
 * 网管侧EthService OAM常量定义
 */
public class TEEthServiceOAMConstants {

    //-------------------------------------------- 以太网端到端OAM相关--------------------------------------------
    // 上报标识
    public static final int ITEM_UPLOAD_ETH_SERVICE_OAM_ID = 721188;
    public static final String ITEM_UPLOAD_ETH_SERVICE_OAM_NAME = "EthService OAM";
    // vlan无效
    public static final int VLAN_INVALID = 65535;
    public static final int SERVICETYPE = 1;
    // 支持标记
    public static final int SUPPORT = 1;
    // 不支持标记
    public static final int NOSUPPORT = 0;
    // 双向MAC相同，双向VCG相同
    public static final int MACOK_VCGOK = 1;
    // 双向MAC相同，双向VCG不同
    public static final int MACOK_VCGNT = 2;
    // 双向MAC不同，双向VCG相同
    public static final int MACNT_VCGOK = 3;
    // 双向MAC不同，双向VCG不同
    public static final int MACNT_VCGNT = 4;

}
