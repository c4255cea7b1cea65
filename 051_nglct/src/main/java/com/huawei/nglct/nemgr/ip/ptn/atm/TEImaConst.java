/*
 * Holds the package-private constants shared by the ATM/IMA classes: direction codes and the text
 * each maps to in TEImamgrUtils.parserDirection, NSCMD command codes, operation result codes and
 * board port type names. UPDIRECTION (1) is paired with "DOWNLINK" and DOWNDIRECTION (2) with
 * "UPLINK", exactly as the string constants are defined.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

/**
 * <p>
 * 常量的定义(NSCMD定义也在这里)
 * </p>
 * File:TEImaConst.java
 * 
 */
class TEImaConst {
    
    /**  数据方向-双向*/
    public static final int BIDIRECTION   = 0;

    
    /**  数据方向-下行*/
    public static final int UPDIRECTION   = 1;
    
    /**  数据方向-上行*/
    public static final int DOWNDIRECTION = 2;

    /** 双向 */
    public static final String BIDIRECTION_STR = "BIDIRECTIONAL";
 
    /** 下行 */
    public static final String UPDIRECTION_STR = "DOWNLINK";
    
    /** 上行 */
    public static final String DOWNDIRECTION_STR = "UPLINK";
    
    /** 业务属性CP 名称 */
    public static final String PTNCP_ATTR_IMAGROUP   = "PTNCP_ATTR_IMAGROUP";
    
    /** 使能打开 */
    public static final int ENABLE = 1;

    /** 获取ATM组信息 */
    public static final int NSCMD_PTN_ATM_GET_TRUNKIMAEN_EX  = 0x846E;
    
    /** 获取ATM组状态 */
    public static final int NSCMD_PTN_ATM_GET_IMASTATUS_EX   = 0x8472;
    
    /** 获取ATM组绑定成员 */
    public static final int NSCMD_PTN_ATM_GET_TRUNKMBR_EX    = 0x846B;
    
    /** 获取ATM链路组状态 */
    public static final int NSCMD_PTN_ATM_GET_IMALINKSTATUS_EX = 0x8473; 
    
    /** 操作成功 */
    public static final int OPERATION_SUCCESS = 0;
    
    /** 操作失败 */
    public static final int OPERATION_FAILED  = -1;
    
    /******板卡端口类型*********/
    public static final String E1 = "E1";

    /**
     * The port type names are compared as exact text, including the space in "Fractional E1".
     */
    public static final String FRACTIONE1 = "Fractional E1";

    public static final String VC12 = "VC12-xv";

}
