package com.huawei.vmf.adapter.fservice.inventory.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;

/**
 * The only method of the inventory service is one port query, and it is declared to throw
 * VMFException.
 */
public interface IInventoryService {

	/**
	 * Reads the ports that have an interface of the same name, matched on the given properties of
	 * the ports passed in.
	 */
	Collection<Port> queryWithInterface(Collection<Port> portList, String[] propertyNames) throws VMFException;
}
