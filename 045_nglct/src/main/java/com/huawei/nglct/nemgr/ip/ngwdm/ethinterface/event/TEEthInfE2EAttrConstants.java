/*
 * Holds the integer attribute identifiers written into the attrID field of port-change report
 * entries. TEEthInfCreateMsg maps source attribute IDs onto 16 of these constants. It compares the
 * converted ID against ETHIF_ATTR_TAG with == to decide whether to append the VLAN and
 * USERPRIORITY entries. The values run 1 to 41 with 3 absent, followed by the ETHTF_-prefixed
 * constants 48 to 53. Because entries are matched by value, changing a number alters what the
 * report carries, and giving two constants the same value would make them indistinguishable in the
 * report.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.event;

/**
 * 
 * 存放具体事件内容的属性ID标识.
 * 
 *
 */
public final class TEEthInfE2EAttrConstants
{
    // e2e web 关联
    
    /**
     * ETH接口属性标识（TAG）
     */
    public static final int ETHIF_ATTR_TAG = 1;
    /**
     * ETH接口属性标识（VLANID）
     */
    public static final int ETHIF_ATTR_VLAN = 2;
    /**
     * ETH接口属性标识（USERPRIORITY）
     */
    public static final int ETHIF_ATTR_USERPRIORITY = 4;
    /**
     * ETH接口属性标识（FLOWCONTROL）
     */
    public static final int ETHIF_ATTR_FLOWCONTROL = 5;
    /**
     * ETH接口属性标识（ENABLE）
     */
    public static final int ETHIF_ATTR_ENABLE = 6;
    /**
     * ETH接口属性标识（WORKMODE）
     */
    public static final int ETHIF_ATTR_WORKMODE = 7;
    /**
     * ETH接口属性标识（LOOPBACK）
     */
    public static final int ETHIF_ATTR_LOOPBACK = 8;
    /**
     * ETH接口属性标识（BANDWIDTH）
     */
    public static final int ETHIF_ATTR_BANDWIDTH = 9;
    /**
     * ETH接口属性标识（MAXPKTLEN）
     */
    public static final int ETHIF_ATTR_MAXPKTLEN = 10;
    /**
     * ETH接口属性标识（PHYMACPARA）
     */
    public static final int ETHIF_ATTR_PHYMACPARA = 11;
    /**
     * ETH接口属性标识（MACLOOPBACK）
     */
    public static final int ETHIF_ATTR_MACLOOPBACK = 12;
    /**
     * ETH接口属性标识（PHYLOOPBACK）
     */
    public static final int ETHIF_ATTR_PHYLOOPBACK = 13;
    /**
     * ETH接口属性标识（LASERSWITCH）
     */
    public static final int ETHIF_ATTR_LASERSWITCH = 14;
    /**
     * ETH接口属性标识（ENCPROTOCOL）
     */
    public static final int ETHIF_ATTR_ENCPROTOCOL = 15;
    /**
     * ETH接口属性标识（PPTENABLE）
     */
    public static final int ETHIF_ATTR_PPTENABLE = 16;
    /**
     * ETH接口属性标识（SCRAMBLE）
     */
    public static final int ETHIF_ATTR_SCRAMBLE = 17;
    /**
     * ETH接口属性标识（REVERTCRC）
     */
    public static final int ETHIF_ATTR_REVERTCRC = 18;
    /**
     * ETH接口属性标识（FIELDLEN）
     */
    public static final int ETHIF_ATTR_FIELDLEN = 19;
    /**
     * ETH接口属性标识（FCSSEQ）
     */
    public static final int ETHIF_ATTR_FCSSEQ = 20;
    /**
     * ETH接口属性标识（LPTENABLE）
     */
    public static final int ETHIF_ATTR_LPTENABLE = 21;
    /**
     * ETH接口属性标识（FORWARDPRIORITY）
     */
    public static final int ETHIF_ATTR_FORWARDPRIORITY = 22;
    /**
     * ETH接口属性标识（FCMODE）
     */
    public static final int ETHIF_ATTR_FCMODE = 23;
    /**
     * ETH接口属性标识（PORTRPAUSE）
     */
    public static final int ETHIF_ATTR_PORTRPAUSE = 24;
    /**
     * ETH接口属性标识（BCEN）
     */
    public static final int ETHIF_ATTR_BCEN = 25;
    /**
     * ETH接口属性标识（BCLMT）
     */
    public static final int ETHIF_ATTR_BCLMT = 26;
    /**
     * ETH接口属性标识（NESTVLANID）
     */
    public static final int ETHIF_ATTR_NESTVLANID = 27;
    /**
     * ETH接口属性标识（NESTVLANPRI）
     */
    public static final int ETHIF_ATTR_NESTVLANPRI = 28;
    /**
     * ETH接口属性标识（SERVICEMODE）
     */
    public static final int ETHIF_ATTR_SERVICEMODE = 29;
    /**
     * ETH接口属性标识（PTTAG）
     */
    public static final int ETHIF_ATTR_PTTAG = 30;
    /**
     * ETH接口属性标识（CHANNEL_SHARE）
     */
    public static final int ETHIF_ATTR_CHANNEL_SHARE = 31;
    /**
     * ETH接口属性标识（FCMODEAUTO）
     */
    public static final int ETHIF_ATTR_FCMODEAUTO = 32;
    /**
     * ETH接口属性标识（EXHEADER）
     */
    public static final int ETHIF_ATTR_EXHEADER = 33;
    /**
     * ETH接口属性标识（PE_TYPE）
     */
    public static final int ETHIF_ATTR_PE_TYPE = 34;
    /**
     * ETH接口属性标识（ENCAP_TYPE）
     */
    public static final int ETHIF_ATTR_ENCAP_TYPE = 35;
    /**
     * ETH接口属性标识（LCAS）
     */
    public static final int ETHIF_ATTR_LCAS = 36;
    /**
     * ETH接口属性标识（ENTRYCHECK）
     */
    public static final int ETHIF_ATTR_ENTRYCHECK = 37;
    /**
     * ETH接口属性标识（PTPATTR）
     */
    public static final int ETHIF_ATTR_PTPATTR = 38;
    /**
     * ETH接口属性标识（SVENABLE）
     */
    public static final int ETHIF_ATTR_SVENABLE = 39;
    /**
     * ETH接口属性标识（STAGTYPE）
     */
    public static final int ETHIF_ATTR_STAGTYPE = 40;
    /**
     * ETH接口属性标识（PORTMAC）
     */
    public static final int ETHIF_ATTR_PORTMAC = 41;
    
    /**
     * LCAS保护倒换抑制超时时间
     */
    public static final int ETHTF_ATTR_LCAS_HO_TIME = 48;
    
    /**
     * LCAS等待恢复时间
     */
    public static final int ETHTF_ATTR_LCAS_WTR_TIME = 49;
    
    /**
     * ETH接口属性标识（MAC_NAME）
     */
    public static final int ETHTF_ATTR_MAC_NAME = 50;
    
    /**
     * eth的物理连接状态
     */
    public static final int ETHTF_ATTR_PORTSTATE = 51;
    /**
     * Vcg名称
     */
    public static final int ETHTF_ATTR_VCG_NAME = 52;
    /**
     *端口流量门限
     */
    public static final int ETHTF_ATTR_FLOWTH = 53;
    /**
     * Private constructor on a final class, so the class serves only as a holder of static
     * constants and is never instantiated.
     */
    private TEEthInfE2EAttrConstants()
    {
    
    }
}
