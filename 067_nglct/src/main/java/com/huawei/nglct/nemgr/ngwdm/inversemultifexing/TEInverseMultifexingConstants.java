package com.huawei.nglct.nemgr.ngwdm.inversemultifexing;

/**
 *  功能描述: 逆复用常量
 * 
 */
public class TEInverseMultifexingConstants
{
    /**
     * 上游方向
     */
    public static final int UP_DIRECTION = 1;
    
    /**
     * 下游方向
     */
    public static final int DOWN_DIRECTION = 2;
}
