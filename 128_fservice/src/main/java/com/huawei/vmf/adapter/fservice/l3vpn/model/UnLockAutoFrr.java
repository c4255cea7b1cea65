/*
 * Adds no fields or methods; all state and behaviour come from BaseForceSwitchFrr.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

public class UnLockAutoFrr extends BaseForceSwitchFrr {

    private static final long serialVersionUID = -1862744480370752348L;
}
