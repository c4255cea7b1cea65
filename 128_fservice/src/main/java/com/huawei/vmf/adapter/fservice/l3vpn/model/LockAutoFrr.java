package com.huawei.vmf.adapter.fservice.l3vpn.model;

/**
 * 锁定快速重路由配置模型
 *
 */
public class LockAutoFrr extends BaseForceSwitchFrr {
    /**
     * 序列ID
     */
    private static final long serialVersionUID = -4035701993866599774L;

}
