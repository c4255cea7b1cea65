package com.huawei.uflight.neframe.device;

/**
 * An object that reads from or writes to a network element (a poller, a deployer, an action).
 */
public interface IDeviceAccessObject
{
}
