package com.huawei.trans.nglct.util;

/**
 * 设备管理错误码
 *
 */
public abstract class DevMgrErrorCode  {

    
    /**
     * 编码失败。
     */
    public static final int VMF_ENCODE_FAIL = 1107498881;
    
    /**
     * 解码失败。
     */
    public static final int VMF_DNCODE_FAIL = 1107498882;
    
    /**
     * 解析设备OS版本失败。
     */
    public static final int VMF_PARSE_DEVOSVER_FAIL = 1107498883;
    
    /**
     * 获取设备ID失败。
     */
    public static final int VMF_GET_DEVID_FAIL = 1107498884;
    
    /**
     * 设备连接失败。
     */
    public static final int VMF_ERR_DEVCONNECT_FAIL = 1107498885;
    
    /**
     * 不是传输网管设备。
     */
    public static final int VMF_ERR_ISNOT_EMSDEVICE = 1107498886;
    
    /**
     * 设备已纳管。
     */
    public static final int VMF_ERR_DEVICE_EXIST = 1107498869;
    
    /**
     * 设备已存在（按IP配置）。
     */
    public static final int VMF_ERR_DEVICE_EXIST_BY_IP_CONFIG = 603980087;
    
    /**
     * 设备版本不支持。
     */
    public static final int VMF_ERR_DEVVERSION_ERROR = 1107498868;
   
    /**
     * IP地址非法。
     */
    public static final int VMF_ERR_IPADDR_NOTVALID = 1107498872;

    /**
     * 设备正忙。
     */
    public static final int DEVICE_BUSY = 1107498877;
    
    /**
     * 修改许可失败。
     */
    public static final int CHANGE_LIC_ERROR = 1107492881;
    
    /**
     * 解析设备组件信息失败错误码。
     */
    public static final int VMF_PARSE_COMP_INFO_FAIL = 603980170;
   
}
