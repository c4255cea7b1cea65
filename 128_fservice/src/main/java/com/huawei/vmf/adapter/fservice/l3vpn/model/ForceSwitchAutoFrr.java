/*
 * Adds just a serialVersionUID; fields, keys, equals and toString come from BaseForceSwitchFrr.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

/*
 * FRR强制切换
 */
public class ForceSwitchAutoFrr extends BaseForceSwitchFrr {

    private static final long serialVersionUID = -7577663265459750388L;

}
