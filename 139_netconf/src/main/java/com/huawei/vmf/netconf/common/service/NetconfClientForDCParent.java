package com.huawei.vmf.netconf.common.service;

/**
 * Parent of the netconf client factories that are handed out as objects rather than used
 * through static methods.
 */
public abstract class NetconfClientForDCParent
{
}
