package com.huawei.vmf.adapter.extendpoint.mpls.task;

/**
 * Registered for the devices whose static tunnels and PW OAM follow the standard rules: its
 * presence switches the MPLS translators to them.
 */
public interface IStaticTunnelTaskExtPoint
{
}
