/*
 * Finds the sub-interfaces of each parent main interface with one batched
 * IInterfaceService.querySubInfoListByMainIf call keyed by FDN. Each sub-interface becomes a
 * path-tree node whose parent is the main interface's node. Parents are processed in input order,
 * so sub-interfaces come out grouped by parent. A failed or empty query returns an immutable empty
 * list.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.model.datatransfer.TEServicePathInfTransferImpl;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFetchSubInfDataImpl extends TEAbsractFetchDataImpl
{
    private static final Logger loggger = LoggerFactory.getLogger(TEFetchSubInfDataImpl.class);
    
    @Override
    public List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> parentNodeList)
    {
        final IInterfaceService service = Activator.getService(IInterfaceService.class); 
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>(parentNodeList.size());
        Map<String, Collection<Interface>> subInfMap = null;
        
        final Collection<String> fdnList = getFDNList(parentNodeList);
        
        try
        {
            // A VMFException is logged and leaves the map null, which the next check maps to an
            // empty result.
            subInfMap = service.querySubInfoListByMainIf(fdnList);
        }
        catch (VMFException e)
        {
            loggger.error("query subInf failed from getSubInfPathView", e);
        }
        
        if(null == subInfMap || subInfMap.isEmpty())
        {
            loggger.info("subInf is null");
            return Collections.<TEPathTreeObject>emptyList();
        }
        
        Collection<Interface> aList = null;
        for(TEPathTreeObject node : parentNodeList)
        {
            // Parents without an entry contribute nothing; e.g. ports P1 and P2 with map {P2:
            // [s1]} yield only [s1'].
            aList  = subInfMap.get(node.getCurNode().getFdnStr());
            if(null == aList)
            {
                continue;
            }
            
            for (Interface aInf : aList)
            {
                TEServicePathTransferInf infTransf = new TEServicePathInfTransferImpl();
                // The sub-interface node is keyed from its parent's current node, which links it
                // under that port in the tree.
                TEPathTreeObject subNode = infTransf.transMOToNodeObject(node.getCurNode(), aInf);
                nodeList.add(subNode);
            }
            
        }
        
        return nodeList;
    }
}
