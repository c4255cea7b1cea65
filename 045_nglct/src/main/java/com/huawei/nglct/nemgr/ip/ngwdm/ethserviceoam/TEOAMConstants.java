package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam;

/** 
 * 常量
 *
 */
public class TEOAMConstants
{
    /**
     * MP类型:MEG端点
     */
    public static final int MEP = 1;
    
    /**
     * MP类型:MEG中间点
     */
    public static final int MIP = 2;
    
    /**
     * 方向:双向
     */
    public static final int DOUBLE = 0;

    /**
     * 方向:WDM方向
     */
    public static final int INGRESS = 1;

    /**
     * 方向:IP方向
     */
    public static final int EGRESS = 2;

    /**
     * MP级别:0
     */
    public static final int MP_LEVEL_0 = 0;

    /**
     * MP级别:1
     */
    public static final int MP_LEVEL_1 = 1;
    
    /**
     * MP级别:2
     */
    public static final int MP_LEVEL_2 = 2;

    /**
     * MP级别:3
     */
    public static final int MP_LEVEL_3 = 3;

    /**
     * MP级别:4
     */
    public static final int MP_LEVEL_4 = 4;

    /**
     * MP级别:5
     */
    public static final int MP_LEVEL_5 = 5;

    /**
     * MP级别:6
     */
    public static final int MP_LEVEL_6 = 6;

    /**
     * MP级别:7
     */
    public static final int MP_LEVEL_7 = 7;
    
    /**
     * 连通性检测:关闭
     */
    public static final int CC_INACTIVE = 0;

    /**
     * 连通性检测:开启
     */
    public static final int CC_ACTIVE = 1;
}
