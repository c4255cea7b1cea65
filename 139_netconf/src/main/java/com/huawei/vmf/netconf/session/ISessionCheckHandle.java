package com.huawei.vmf.netconf.session;

/**
 * A check that a NETCONF session of a device runs against it.
 */
public interface ISessionCheckHandle
{
}
