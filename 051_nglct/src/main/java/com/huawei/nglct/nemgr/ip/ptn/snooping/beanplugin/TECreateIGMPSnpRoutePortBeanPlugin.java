/*
 * Adds the route-port entries that the device operation reported as successful to the NE's stored
 * container, then saves the container.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnIGMPSnpRoutePortMOPO;

import java.util.List;

/**
 * Create Routing Port
 */
public class TECreateIGMPSnpRoutePortBeanPlugin implements TEWNEMgrBusinessInterface
{
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
        if (null == container)
        {
            // With no stored container a new one is created, so the first successful creation is
            // still persisted.
            container = new TEEthPtnSrvContainer();
        }

        try
        {
            // This plugin passes 2 as the last argument; the delete plugin passes 3 to the same
            // helper.
            List<TEPtnIGMPSnpRoutePortMOPO> operSuccessMOList = TEIGMPSnoopingRoutePortDbMgr.getOperSucRouteMOList(
                inputData,
                outputData,
                2);

            // When nothing succeeded, the container is not written back.
            if (operSuccessMOList.isEmpty())
            {
                return;
            }
            // The target collection is a Set (as its use in the delete plugin shows), so entries
            // already present by equals are not added twice.
            container.getPtnIGMPSnpRoutePortList().addAll(operSuccessMOList);
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
            return;

        }
        catch (Exception e)
        {
            // Failures are only logged without the exception, and the caller gets no sign of them.
            TELogFactory.getNormalLogger().error("operate igmpsnooping DB: create igmpsnooping  routeport failed!");
        }
    }
}
