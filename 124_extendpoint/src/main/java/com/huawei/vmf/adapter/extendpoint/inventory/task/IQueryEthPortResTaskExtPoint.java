package com.huawei.vmf.adapter.extendpoint.inventory.task;

import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;

/**
 * Extension point for the Ethernet port-resource query: filters (or completes) the ports found
 * for one NE.
 */
public interface IQueryEthPortResTaskExtPoint
{

    /**
     * Returns the ports of devID left for the query; the result replaces portList.
     */
    Collection<Port> getPortResList(int devID, Collection<Port> portList);

}
