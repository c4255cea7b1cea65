/*
 * Holds two public boolean switches, both fixed to true, for verification codes and tokens.
 */
package com.huawei.nglct.security;

/**
 * 验证码和token开关
 */
public class TEVerifyCodeFlag
{
    
    public static final boolean VERIFY_CODE_FLAG = true;
    
    public static final boolean VERIFY_TOKEN_FLAG = true;
    
}
