/*
 * Holds integer codes for network element capability attributes as public constants. ATTR_USER
 * through ATTR_IS_SUPPORT_ANY use the values 1 to 15. ATTR_SP and ATTR_NOT_SP use 1 and 0 for
 * CVLAN backup on or off, so ATTR_SP equals ATTR_USER and the two groups must not be compared with
 * each other.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

/**
 * Description> 网元能力属性
 * <br>
 */
public final class TECPSupportConstants {
    /**
     * 用户
     */
    public static final int ATTR_USER = 1;

    /**
     * VB（virtual bridge）
     */
    public static final int ATTR_VB = 2;

    /**
     * 静态路由
     */
    public static final int ATTR_STATIC_ROUTER = 3;

    /**
     * MPLS
     */
    public static final int ATTR_MPLS = 4;

    /**
     * QinQ
     */
    public static final int ATTR_QINQ = 5;

    /**
     * EVPL
     */
    public static final int ATTR_EVPL = 6;

    /**
     * 跟lct兼容的业务
     */
    public static final int ATTR_OLD_SERVICE = 7;

    /**
     * RPR
     */
    public static final int ATTR_RPR_RING = 8;

    /**
     * 静态业务
     */
    public static final int ATTR_STATIC_SERVICE = 9;

    /**
     * vlan增强
     */
    public static final int ATTR_VLAN_FILTER = 10;
    
    /**
     * RPR
     */
    public static final int ATTR_RPR = 11;
    
    /**
     * OAM
     */
    public static final int ATTR_OAM = 12;

    /**
     * 以太网资源可用性打开
     */
    public static final int ATTR_ETH_AVAIL = 13;

    /**
     * VB模式建链
     */
    public static final int ATTR_VB_MODE = 14;
    
    /**
     * 是否支持任意厂商
     */
    public static final int ATTR_IS_SUPPORT_ANY = 15;
    
    /**
     * CVLAN备份
     */
    public static final int ATTR_SP = 1;
    
    /**
     * CVLAN不备份
     */
    public static final int ATTR_NOT_SP = 0;

    /**
     * The private constructor keeps the class from being instantiated, so its constants are only
     * reached statically.
     */
    private TECPSupportConstants() {
        
    }
}
