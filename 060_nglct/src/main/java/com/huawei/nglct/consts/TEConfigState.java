package com.huawei.nglct.consts;

/**
 * <功能描述> 配置状态
 */
public class TEConfigState {
    /**
     * CS_NOTCONFIG：       未配置
     */
    public static final int CS_NOTCONFIG = 0;

    /**
     * CS_RESERVED：        预配置
     */
    public static final int CS_RESERVED = 1;

    /**
     * CS_CONFIGED：        已配置
     */
    public static final int CS_CONFIGED = 2;

    /**
     * MANCONFIG：          手工配置
     */
    public static final int MANCONFIG = 1;

    /**
     * NOTMANCFG：          非手工配置
     */
    public static final int NOTMANCFG = 0;
}
