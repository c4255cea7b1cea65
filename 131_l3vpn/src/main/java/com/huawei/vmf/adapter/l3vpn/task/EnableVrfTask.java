package com.huawei.vmf.adapter.l3vpn.task;

/**
 * Enables VRFs: like {@link EnableL3vpnTask}, every interface bound to them is set to admin status
 * UP.
 */
public class EnableVrfTask extends EnableL3vpnTask {
}
