/*
 * Finds the MPLS tunnels of each parent ring through one batched
 * IMplsService.getMplsRingTunnelInfo call and converts each tunnel into a path-tree node under
 * that parent. The parents' FDN strings are both the query input and the map keys. Parents are
 * visited in input order, so tunnels come out grouped by parent. A failed or empty query yields an
 * immutable empty list.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.model.datatransfer.TEServicePathTunnelTransferImpl;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFetchTunnelUnderRingDataImpl extends TEAbsractFetchDataImpl
{
    private static final Logger loggger = LoggerFactory.getLogger(TEFetchTunnelUnderRingDataImpl.class);
    
    @Override
    public List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> parentNodeList)
    {
        final IMplsService service = Activator.getService(IMplsService.class); 
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>(parentNodeList.size());
        Map<String, Collection<? extends VmfMO>> tunnelMap = null;
        
        final Collection<String> fdnList = getFDNList(parentNodeList);
        
        try
        {
            // On VMFException the error is logged and the map stays null, so the caller sees an
            // empty list, not an exception.
            tunnelMap = service.getMplsRingTunnelInfo(fdnList);
        }
        catch (VMFException e)
        {
            loggger.error("query mpls tunnel failed from getTunnelUnderRingPathView", e);
        }
        
        if(null == tunnelMap || tunnelMap.isEmpty())
        {
            loggger.info("tunnel is null from getTunnelUnderRingPathView");
            return Collections.<TEPathTreeObject>emptyList();
        }
        
        Collection<? extends VmfMO> tunnelList = null;
        for(TEPathTreeObject node : parentNodeList)
        {
            // Example: rings R1 and R2 with map {R1: [t1], R2: [t2, t3]} give [t1', t2', t3'] in
            // that order.
            tunnelList  = tunnelMap.get(node.getCurNode().getFdnStr());
            if(null == tunnelList)
            {
                // A parent absent from the map adds no nodes.
                continue;
            }
            
            for (VmfMO tunnel : tunnelList)
            {
                TEServicePathTransferInf infTransf = new TEServicePathTunnelTransferImpl();
                // Each tunnel of a parent is built from the parent ring node.
                TEPathTreeObject tunnelNode = infTransf.transMOToNodeObject(node.getCurNode(), tunnel);
                nodeList.add(tunnelNode);
            }
            
        }
       
        // Non-empty results are a mutable ArrayList.
        return nodeList;
    }

}
