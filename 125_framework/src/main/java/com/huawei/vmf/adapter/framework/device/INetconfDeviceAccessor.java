/*
 * Marker interface that makes NETCONF accessors device access objects; it adds no members.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.uflight.neframe.device.IDeviceAccessObject;

public interface INetconfDeviceAccessor extends IDeviceAccessObject
{

	
}
