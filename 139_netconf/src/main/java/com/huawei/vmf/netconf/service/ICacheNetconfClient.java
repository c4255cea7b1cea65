package com.huawei.vmf.netconf.service;

/**
 * A NETCONF client whose close hands its session back to a cache: directClose ends the session
 * itself instead.
 */
public interface ICacheNetconfClient
{
    /**
     * Use this when the session must not be handed back for reuse by later clients.
     */
    void directClose();
}
