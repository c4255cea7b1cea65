/*
 * Removes from the NE's stored container the route-port entries whose delete operation succeeded,
 * then saves the container.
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

/**
 * Delete Routing Port
 */
public class TEDeleteIGMPSnpRoutePortBeanPlugin implements TEWNEMgrBusinessInterface
{
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        // The helper runs outside the try block, so an exception thrown here reaches the caller
        // instead of being logged.
        List<TEPtnIGMPSnpRoutePortMOPO> delSuccessMOList = TEIGMPSnoopingRoutePortDbMgr.getOperSucRouteMOList(
            inputData,
            outputData,
            3);
        if (delSuccessMOList.isEmpty())
        {
            return;
        }
        try
        {
            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            // With no stored container there is nothing to remove and nothing is written.
            if (null == container)
            {
                return;
            }
            Set<TEPtnIGMPSnpRoutePortMOPO> routeObjList = container.getPtnIGMPSnpRoutePortList();
            Iterator<TEPtnIGMPSnpRoutePortMOPO> routeObjIterator = routeObjList.iterator();

            TEPtnIGMPSnpRoutePortMOPO routeObjMOPO = null;
            // The loop stops after the first removal, so at most one stored entry is removed per
            // call, however many deletes succeeded.
            while (routeObjIterator.hasNext())
            {
                routeObjMOPO = routeObjIterator.next();
                // Matching relies on the list's contains, which compares entries with equals.
                if (delSuccessMOList.contains(routeObjMOPO))
                {
                    // Removing through the iterator keeps the Set iteration valid.
                    routeObjIterator.remove();
                    break;
                }
            }
            // The container is saved even when no stored entry matched.
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
            return;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("operate igmpsnooping DB: delete route port failed!");
        }
    }

}
