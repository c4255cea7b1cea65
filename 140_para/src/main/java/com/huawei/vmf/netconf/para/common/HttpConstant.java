package com.huawei.vmf.netconf.para.common;

/**
 * This interface is used to define HTTP related constants.
 * 
 */
public interface  HttpConstant
{
    /**
     * The UTF-8 charset name.
     */
    public static final String UTF8 = "utf-8";

    /**
     * The set of Application json.
     */
    public static final String JSON = "application/json; charset=utf-8";
    
}
