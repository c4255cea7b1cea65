/*
 * Version flags: R, RC and RCB give the prefix length that getProcVer cuts, and ALL_VERSION
 * selects the whole string.
 */
package com.huawei.nglct.core.startup;

/**
 *
 * <dl> 用于表示版本标志
 * <dt><strong>Purpose</strong></dt>
 * <dd>用于表示版本标志</dd>
 *
 */
public class RcbVersionFlag 
{
    public static final int R_VERSION = 13;
    public static final int RC_VERSION = 16;
    public static final int RCB_VERSION = 20;
    public static final int ALL_VERSION = 21;
}
