/*
 * Only a serialVersionUID of its own; all behaviour comes from BaseForceSwitchFrr.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

/**
 * 清除FRR强制切换
 */
public class ClearForceSwitchFrr extends BaseForceSwitchFrr {

    private static final long serialVersionUID = 6818724562097790566L;

}
