/*
 * Holds numeric error codes for LMSP operations, such as a missing LMSP.
 */
package com.huawei.trans.ptn.lmsp.common;

/**
 * PTN LMSP相关的错误码
 */
public abstract class LmspErrorCode 
{
    
    private final static String CONSTANT_STR = "";
    
    /** LMSP不存在*/
    public static final int PTN_LMSP_ERRCODE_LMSP_NOT_EXIST = 123456;
    
}
