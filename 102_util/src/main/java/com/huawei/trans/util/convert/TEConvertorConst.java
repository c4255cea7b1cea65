package com.huawei.trans.util.convert;

/**
 * 
 * Title: TEConvertorConst Description: TEConvertorConst 
 *  
 */

public final class TEConvertorConst
{
    /** velocity convert constant */
    public static final String VELOCITY_CONVERT_NAME = "velocity";
}
