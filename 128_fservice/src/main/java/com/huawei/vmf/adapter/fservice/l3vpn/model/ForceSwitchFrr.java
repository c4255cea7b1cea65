/*
 * Declares only a serialVersionUID; getClass-based equals separates it from the other subclasses.
 */
package com.huawei.vmf.adapter.fservice.l3vpn.model;

/*
 * FRR强制切换
 */
public class ForceSwitchFrr extends BaseForceSwitchFrr {

    private static final long serialVersionUID = -5142491315236599850L;

}
