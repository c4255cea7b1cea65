/*
 * Holds constants only; the private constructor keeps it from being instantiated.
 */
package com.huawei.vmf.adapter.common.global;

/**
 * 全局资源常量
 */
public final class GlobalRes {
    /** 用户配置信息中本模块（nemgr_vmf）的子系统名 */
    public static final String VMF_TDT_NAME = "NEMGR_VMF";

    private GlobalRes() {
    }
}
