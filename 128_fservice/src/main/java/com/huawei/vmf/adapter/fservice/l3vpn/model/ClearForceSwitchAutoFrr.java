/*
 * Adds only a serialVersionUID; exact-class equals keeps it distinct from sibling classes.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

/**
 * 清除FRR强制切换
 */
public class ClearForceSwitchAutoFrr extends BaseForceSwitchFrr {

    private static final long serialVersionUID = -7376660486356844544L;

}
