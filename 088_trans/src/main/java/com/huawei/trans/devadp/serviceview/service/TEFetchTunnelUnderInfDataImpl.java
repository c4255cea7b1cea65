/*
 * Finds the MPLS tunnels over each parent interface through one batched
 * IMplsService.getIfmTunnelInfo call, then builds a tunnel path-tree node for each one under its
 * parent. The reply maps FDN strings to tunnel MOs. Parents are walked in input order, so tunnels
 * are grouped by parent. Errors or an empty reply give an immutable empty list.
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

public class TEFetchTunnelUnderInfDataImpl extends TEAbsractFetchDataImpl
{
    private static final Logger loggger = LoggerFactory.getLogger(TEFetchTunnelUnderInfDataImpl.class);
    
    @Override
    public List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> parentNodeList)
    {
        final IMplsService service = Activator.getService(IMplsService.class); 
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>(parentNodeList.size());
        Map<String, Collection<? extends VmfMO>> tunnelMap = null;
        
        final Collection<String> fdnList = getFDNList(parentNodeList);
        
        try
        {
            // The VMFException is only logged; the map stays null and falls into the empty-result
            // branch.
            tunnelMap = service.getIfmTunnelInfo(fdnList);
        }
        catch (VMFException e)
        {
            loggger.error("query mpls tunnel failed from getTunnelUnderInfPathView", e);
        }
        
        if(null == tunnelMap || tunnelMap.isEmpty())
        {
            loggger.info("tunnel is null from getTunnelUnderInfPathView");
            return Collections.<TEPathTreeObject>emptyList();
        }
        
        Collection<? extends VmfMO> tunnelList = null;
        for(TEPathTreeObject node : parentNodeList)
        {
            // Parents whose FDN is missing from the map are skipped, so the result may hold fewer
            // groups than there are parents.
            tunnelList  = tunnelMap.get(node.getCurNode().getFdnStr());
            if(null == tunnelList)
            {
                continue;
            }
            
            // One transfer object serves all tunnels of this parent, unlike the per-item objects
            // in the other fetchers.
            TEServicePathTransferInf infTransf = new TEServicePathTunnelTransferImpl();
            for (VmfMO tunnel : tunnelList)
            {
                TEPathTreeObject tunnelNode = infTransf.transMOToNodeObject(node.getCurNode(), tunnel);
                nodeList.add(tunnelNode);
            }
            
        }
       
        // Returns a mutable list when anything was found.
        return nodeList;
    }

}
