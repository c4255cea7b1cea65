/*
 * Refreshes the stored IGMP snooping router ports of one network element from a query result.
 * TEIGMPSnoopingRoutePortDbMgr.constructRoutePortObj converts the rows, and the element's
 * container, loaded or newly made, has its router port set replaced with them. Stored ports whose
 * action state is not 1, read through getDisabledRouteObjList, are then added, and the container
 * is written through TEIGMPSnoopingDbMgr. Failures are caught and logged.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnIGMPSnpRoutePortMOPO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEQueryIGMPSnpRoutePortBeanPlugin implements TEWNEMgrBusinessInterface {

    /**
     * {@inheritDoc}
     */
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        // Without rows the method returns before any database access.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }

        try {
            List<TEPtnIGMPSnpRoutePortMOPO> routePortObjMOPO = TEIGMPSnoopingRoutePortDbMgr.constructRoutePortObj(
                    outputData, 1);
            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            if (null == container) {
                container = new TEEthPtnSrvContainer();
            }

            // replace the stored route ports with the queried ones
            container.getPtnIGMPSnpRoutePortList().clear();
            if (!routePortObjMOPO.isEmpty()) {
                container.getPtnIGMPSnpRoutePortList().addAll(routePortObjMOPO);
            }

            // This runs after the replacement above, fetches the container again by neID and
            // filters that container's set in place; its result is merged into the rebuilt set,
            // where equal entries collapse because the collection is a Set.
            Set<TEPtnIGMPSnpRoutePortMOPO> disableRouteObjList = getDisabledRouteObjList(neID);

            // update disable data to DB
            if (null != disableRouteObjList && !disableRouteObjList.isEmpty()) {
                container.getPtnIGMPSnpRoutePortList().addAll(disableRouteObjList);
            }
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("operate igmp snnoping: query route port failed!");
        }
    }

    /*
     * returns the stored route ports whose action state is not 1
     */
    private Set<TEPtnIGMPSnpRoutePortMOPO> getDisabledRouteObjList(int neID) {
        TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
        if (null == container) {
            // Null tells the caller there is nothing to merge.
            return null;
        }

        Set<TEPtnIGMPSnpRoutePortMOPO> routeMoPoSet = container.getPtnIGMPSnpRoutePortList();
        Iterator<TEPtnIGMPSnpRoutePortMOPO> iterator = routeMoPoSet.iterator();
        while (iterator.hasNext()) {
            TEPtnIGMPSnpRoutePortMOPO routePortMO = iterator.next();
            // Removing through the iterator lets the set be filtered while it is traversed; a
            // direct remove on a standard set would make the next step throw
            // ConcurrentModificationException.
            if (routePortMO.getActState() == 1) {
                iterator.remove();
            }
        }

        return routeMoPoSet;
    }
}
