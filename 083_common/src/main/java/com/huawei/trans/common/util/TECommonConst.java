/*
 * Integer codes for fault types, each labelled in its own comment, plus marker values: FB_ALL is
 * 0, and UNDEFINE and FB_INVALID share -1, so a check against one of those two also matches the
 * other. The class holds only public static final ints and no behaviour.
 */
package com.huawei.trans.common.util;

public class TECommonConst
{
    /**
     * 未定义
     */
    public static final int UNDEFINE = -1;
    
    /**
     * 其它故障
     */
    public static final int FB_OTHER = 30;
    
    /**
     * 所有
     */
    public static final int FB_ALL = 0;

    /**
     * 系统时钟故障
     */
    public static final int FB_SYS_CLK = 4153;

    /**
     * 激光器故障
     */
    public static final int FB_LASER = 912;

    /**
     * 环境故障
     */
    public static final int FB_ENV = 7;

    /**
     * 光通道故障
     */
    public static final int FB_OCH = 12;

    /**
     * OSC盘故障
     */
    public static final int FB_OSC = 14;

    /**
     * 光传输段故障
     */
    public static final int FB_OTS = 10;

    /**
     * 光复用段故障
     */
    public static final int FB_OMS = 11;
    
    /**
     * CTP WDM客户端口
     */
    public static final int FB_CTP_WDM_CLT = 200;
    
    /**
     * 公共控制类告警故障
     */
    public static final int FB_CSK = 122;
    
    /**
     * 无效故障
     */
    public static final int FB_INVALID = -1;
}
