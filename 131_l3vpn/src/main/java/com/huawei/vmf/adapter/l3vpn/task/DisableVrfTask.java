package com.huawei.vmf.adapter.l3vpn.task;

/**
 * Disables VRFs: like {@link DisableL3vpnTask}, every interface bound to them is set to admin
 * status DOWN.
 */
public class DisableVrfTask extends DisableL3vpnTask {
}
