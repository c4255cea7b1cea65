package com.huawei.nglct.modulemgr;

/**
 *  模块状态信息
 */
public class ModuleState {
    /**
     * 模块还未初始化
     */
    public static final int MODULE_STATE_INIT = 0x00;
    /**
     * 模块已经初始化
     */
    public static final int MODULE_STATE_READY = 0x01;
    /**
     * 模块正在初始化
     */
    public static final int MODULE_STATE_INITIALIZING = 0x02;
    /**
     * 模块正在终止
     */
    public static final int MODULE_STATE_FINALIZING = 0x03;   
}
