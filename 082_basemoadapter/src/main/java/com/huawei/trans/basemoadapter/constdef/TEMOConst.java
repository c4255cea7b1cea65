package com.huawei.trans.basemoadapter.constdef;

/**
 * 网元模型常量定义.
 */

public final class TEMOConst {
    
    // *****************************************************************************
    // 按照专业构建基类
    /**
     * NE类前缀.
     */
    public static final String PREFIX_NE = "NE";
    
    /**
     * 机框类前缀.
     */
    public static final String PREFIX_FR = "FR";
    
    /**
     * 板卡类前缀.
     */
    public static final String PREFIX_CP = "CP";
    
    /**
     * Port类前缀.
     */
    public static final String PREFIX_PP = "PP";
    
    /**
     * 端口二级软管道类前缀.
     */
    public static final String PREFIX_SS = "SS";
    
    /**
     * 网关类型：IP.
     */
    public static final int GATEWAY_TYPE_IP = 1;
    
    /**
     * 网关类型：OSI.
     */
    public static final int GATEWAY_TYPE_OSI = 2;
    
    /**
     * 网关类型：SERIAL.
     */
    public static final int GATEWAY_TYPE_SERIAL = 3;
    
    /**
     * 网关类型：SSL.
     */
    public static final int GATEWAY_TYPE_SSL = 4;
    
    /**
     * 网关类型：USBSERIAL.
     */
    public static final int GATEWAY_TYPE_USBSERIAL = 5;
}
