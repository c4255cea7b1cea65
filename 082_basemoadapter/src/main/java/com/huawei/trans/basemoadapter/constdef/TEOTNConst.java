package com.huawei.trans.basemoadapter.constdef;

/**
 * OTN常量定义.
 */
public final class TEOTNConst {

    // 公用值定义
    /**
     * COMMON INVALID.
     */
    public static final int COMMON_INVALID = -1;

    /**
     * 端口模式的取值：INVALID.
     */
    public static final int PORTMODE_INVALID = -1;

    /**
     * 交叉配置：静态交叉.
     */
    public static final int XCCFG_STATIC = 1;
    
    /**
     * 交叉配置：动态交叉.
     */
    public static final int XCCFG_DYNAMIC = 3;

    // 复用公用
    /**
     * NE属性字段：端口模式.
     */
    public static final String PORTATTR_PORTMODE = "cPortMode";

    /**
     * NE属性字段：板卡模式.
     */
    public static final String BOARDATTR_BOARDMODE = "W32BD_ATTR_SUBBDTYPE";

    /**
     * NE属性字段：速率类型.
     */
    public static final String PATHATTR_SPEED = "W32PORT_ATTR_LINE_CAPACITY";

    /**
     * NE属性字段：业务类型.
     */
    public static final String PATHATTR_OTN_SERVTYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    // OTN属性
    /**
     * NE属性字段：WDM编号.
     */
    public static final String PORTATTR_WDMNO = "W32PORT_ATTR_CFGWAVELENTYPE";

    /**
     * NE属性字段：波长号.
     */
    public static final String PORTATTR_WAVELENTYPE = "W32PORT_ATTR_WAVELENTYPE";

    /**
     * NE属性字段：波长类型.
     */
    public static final String PORTATTR_WORKBAND = "W32BRD_ATTR_CFGWDMTYPE";

    /**
     * NE属性字段：奇偶类型.
     */
    public static final String PORTATTR_ODDEVENTYPE = "W32PORT_ATTR_ODDEVENTYPE";

    /**
     * NE属性字段：FEC模式.
     */
    public static final String PORTATTR_FECMODE = "W32PORT_ATTR_FECMODE";

    /**
     * NE属性字段：FEC类型.
     */
    public static final String PORTATTR_FECTYPE = "W32PORT_ATTR_FECTYPE";

    /**
     * NE属性字段：FEC使能.
     */
    public static final String PORTATTR_FECENABLE = "W32PORT_ATTR_FECENABLE";

    /**
     * NE属性字段：Payload类型.
     */
    public static final String PORTATTR_PAYLOADTYPE = "W32PORT_ATTR_PAYLOADTYPE";

    /**
     * NE属性字段：TDC波长.
     */
    public static final String PORTATTR_TDCWAVELEN = "W32PORT_ATTR_WDM_TDCWAVELEN";

    /**
     * NE属性字段：TDC波段.
     */
    public static final String PORTATTR_TDCWAVEBAND = "W32PORT_ATTR_WDM_TDCWAVEBAND";

    // 支路属性
    /**
     * NE属性字段：Payload模式.
     */
    public static final String PORTATTR_PAYLOADMODE = "W32PORT_ATTR_PAYLOADMODE";

    /**
     * NE属性字段：使用标志.
     */
    public static final String PORTATTR_USEFLAG = "W32PORT_ATTR_PATHUSE";

    /**
     * NE属性字段：ODU TS模式.
     */
    public static final String PORTATTR_ODUTSMODE = "W32PORT_ATTR_OTN_ODUTSMODE";

}
