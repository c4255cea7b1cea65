/*
 * Removes from the NE's stored container the SSM mappings whose delete operation succeeded, then
 * saves the container.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpSSMMOPO;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Delete SSM Mapping
 */
public class TEDeleteSSMMappingBeanPlugin implements TEWNEMgrBusinessInterface
{
    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        // An exception thrown by this helper is outside the try block and propagates to the
        // caller.
        List<TEPtnEtreeIGMPSnpSSMMOPO> delSuccessMOList = TEIGMPSnoopingSSMDbMgr.getOperSuccessSsmMOList(
            inputData,
            outputData);
        if (delSuccessMOList.isEmpty())
        {
            return;
        }
        try
        {
            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            if (null == container)
            {
                // Without a stored container nothing is removed or saved.
                return;
            }
            Set<TEPtnEtreeIGMPSnpSSMMOPO> ssmObjList = container.getPtnIGMPSnpSsmList();
            Iterator<TEPtnEtreeIGMPSnpSSMMOPO> ssmObjIterator = ssmObjList.iterator();
            TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPO = null;
            TEPtnEtreeIGMPSnpSSMMOPO ssmObjMOPOTemp = null;
            // Every stored entry is checked against every deleted item, so the cost is stored
            // count times deleted count, and several stored entries can be removed in one call.
            while (ssmObjIterator.hasNext())
            {
                ssmObjMOPO = ssmObjIterator.next();
                int size = delSuccessMOList.size();
                for (int i = 0; i < size; i++)
                {
                    ssmObjMOPOTemp = delSuccessMOList.get(i);
                    // An entry matches on service ID, group address and group mask, compared with
                    // ==, rather than through equals.
                    if ((ssmObjMOPO.getServiceID() == ssmObjMOPOTemp.getServiceID())
                        && (ssmObjMOPO.getGroupIPAddr() == ssmObjMOPOTemp.getGroupIPAddr())
                        && (ssmObjMOPO.getGroupIPAddrMask() == ssmObjMOPOTemp.getGroupIPAddrMask()))
                    {
                        // The break leaves only the inner loop, so the outer scan continues with
                        // the next stored entry after a removal.
                        ssmObjIterator.remove();
                        break;
                    }
                }
            }
            // The container is written back even if no entry matched.
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
            return;

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("operate igmpsnooping DB: delete igmpsnooping failed!");
        }
    }
    
}
