/*
 * Reports which of two application variants this process runs as by comparing
 * VmfCommonContants.APP_NAME with fixed names.
 */
package com.huawei.vmf.qat.security.util;

import com.huawei.vmf.common.common.VmfCommonContants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Utils {
    
    /**
     * 封装二层应用名称
     */
    public static final String V8PTN_APP = "nemgr_v8ptn";
    
    /**
     * 虚城化传输应用名称
     */
    public static final String V8TRANS_APP = "nemgr_v8trans";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(Utils.class);
    
    /**
     * Both flags are computed once when the class loads; isPtn and isV8Trans only log and return
     * the cached values.
     */
    private static final boolean IS_PTNV8_APP = V8PTN_APP.equals(VmfCommonContants.APP_NAME);
    
    private static final boolean IS_V8TRANS_APP = V8TRANS_APP.equals(VmfCommonContants.APP_NAME);
    
    private Utils() {        
    }
    
    /**
     * 判断是否为虚城化封装二层
     * 
     * @return 若判断为封装二层，返回true，其余返回false
     */
    public static boolean isPtn() {
        LOGGER.debug("IS_PTNV8_APP is {}", IS_PTNV8_APP);
        return IS_PTNV8_APP;
    }
    
    /**
     * 判断是否为虚城化传输
     * 
     * @return 若判断为虚城化传输，返回true，其余返回false
     */
    public static boolean isV8Trans() {
        LOGGER.debug("IS_V8TRANS_APP is {}", IS_V8TRANS_APP);
        return IS_V8TRANS_APP;
    }

}
