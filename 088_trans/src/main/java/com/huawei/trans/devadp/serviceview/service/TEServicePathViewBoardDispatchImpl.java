/*
 * Builds the top level of a board's path view. It asks IInterfaceService for the ports in one slot
 * of one NE, takes the first interface each port references, and turns it into a tree node whose
 * parent key names that NE and slot. The public entry copies the helper's result into a fresh
 * list. A failed or empty port query therefore reaches callers as an empty, mutable list instead
 * of null.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.inf.TEServicePathViewBoardDispatchInf;
import com.huawei.trans.devadp.serviceview.model.TEPathObjectKey;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.model.datatransfer.TEServicePathInfTransferImpl;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEServicePathViewBoardDispatchImpl implements TEServicePathViewBoardDispatchInf
{
    private static final Logger loggger = LoggerFactory.getLogger(TEServicePathViewBoardDispatchImpl.class);
    
    @Override
    public List<TEPathTreeObject> getPathView(int neID, int slotID)
    {
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>();
        List<TEPathTreeObject> mainInterfaceList = getMainInterfaceList(neID, slotID);
        // The helper returns null when no ports are found, so this guard keeps the result
        // non-null.
        if(null != mainInterfaceList)
        {
            nodeList.addAll(mainInterfaceList);
        }
        
        return nodeList;
    }
    
    private List<TEPathTreeObject> getMainInterfaceList(int neID, int slotID)
    {
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>();
        Collection<Port> portList = null;
        final IInterfaceService service = Activator.getService(IInterfaceService.class);
        try
        {
            // A VMFException is logged and leaves portList null, which the next check handles.
            portList = service.queryEthInfoListBySlot(neID, slotID, 1025);
        }
        catch (VMFException e)
        {
            loggger.error("", e);
        }
        
        if(null == portList || portList.isEmpty())
        {
            loggger.error("portList is null");
            return null;
        }
        
        // One key built from neID and slotID is shared as the parent of every interface node.
        TEPathObjectKey parentKey = new TEPathObjectKey(neID, slotID, "");
        for(Port port : portList)
        {
            port.getKeyRefMos(Interface.class);
            
            // Ports with no referenced interfaces are skipped, so there can be fewer nodes than
            // ports.
            if(CollectionUtils.isEmpty((port.getKeyRefMos(Interface.class))))
            {
                continue;
            }
            // only the first interface referenced by the port is shown
            Iterator<Interface> iter = port.getKeyRefMos(Interface.class).iterator();
            Interface aInterface = iter.next();
            
            TEServicePathTransferInf infTransf = new TEServicePathInfTransferImpl();
            // Nodes are added in the order the service returned the ports.
            TEPathTreeObject node = infTransf.transMOToNodeObject(parentKey, aInterface);
            
            nodeList.add(node);
        }
        
        return nodeList;
    }
}
