package com.huawei.nglct.consts;

/**
 * <功能描述> 逻辑层基类常量
 */
public interface TEBaseConstants {
    /**
     * TE基本常量
     */
    int TE_SUCCEED = 0;
    
    /**
     * TE基本常量
     */
    int TE_FAILED = -1;
    
    /**
     * TE基本常量
     */
    int NULL_ID = 0;

    /**
     * TE基本常量
     */
    int INVALID_NEID = -1;
    
    /**
     * nmt服务的常量
     */
    public static final String FDN_NAME = "fdn";
    
    /**
     * nmt服务的常量
     */
    public static final String FUNCTION_NAME = "functionid";
    
    /**
     * nmt服务的常量
     */
    public static final String NEID_NAME = "neid";
    
    /**
     * nmt服务的常量
     */
    public static final String SLOTID_NAME = "slotid";
    
    /**
     * nmt服务的常量
     */
    public static final String PORTID_NAME = "portid";
}
