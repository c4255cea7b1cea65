/*
 * Adds the SSM mapping entries that the device operation reported as successful to the NE's stored
 * container, then saves the container.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpSSMMOPO;

import java.util.List;

/**
 * Create SSM Mapping
 */
public class TECreateSSMMappingBeanPlugin implements TEWNEMgrBusinessInterface
{
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
        if (null == container)
        {
            // A missing container is replaced by a new one, so the first successful mapping still
            // gets stored.
            container = new TEEthPtnSrvContainer();
        }
        try
        {
            List<TEPtnEtreeIGMPSnpSSMMOPO> operSuccessMOList = TEIGMPSnoopingSSMDbMgr.getOperSuccessSsmMOList(
                inputData,
                outputData);
            // No write happens when no mapping succeeded.
            if (operSuccessMOList.isEmpty())
            {
                return;
            }
            // The SSM collection is a Set, so entries equal to existing ones are not duplicated.
            container.getPtnIGMPSnpSsmList().addAll(operSuccessMOList);
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
            return;
        }
        catch (Exception e)
        {
            // The exception is swallowed and logged without its stack trace.
            TELogFactory.getNormalLogger().error("operate igmpsnooping DB: create igmpsnooping failed!");
        }
    }

}
