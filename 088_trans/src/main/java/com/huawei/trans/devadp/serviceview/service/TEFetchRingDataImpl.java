/*
 * Finds the MPLS rings tied to each parent node's FDN with one batched
 * IMplsService.getIfmMplsRingInfo call, then converts every ring into a path-tree node under its
 * parent. The FDNs come from the shared base helper, and the reply is a map keyed by FDN string.
 * Parents are walked in input order, so rings are grouped by parent in the output. A query failure
 * or an empty reply gives an immutable empty list.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.model.datatransfer.TEServicePathSpringTransferImpl;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFetchRingDataImpl extends TEAbsractFetchDataImpl
{
    private static final Logger loggger = LoggerFactory.getLogger(TEFetchRingDataImpl.class);
    
    @Override
    public List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> parentNodeList)
    {
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>(parentNodeList.size());
        Map<String, Collection<MplsRing>> mplsRingMap = null;
        
        final Collection<String> fdnList = getFDNList(parentNodeList);
        
        final IMplsService service = Activator.getService(IMplsService.class);
        try
        {
            // On VMFException the map remains null and the empty-result branch below handles it;
            // the error is only logged.
            mplsRingMap = service.getIfmMplsRingInfo(fdnList);
        }
        catch (VMFException e)
        {
            loggger.error("query mpls spring failed from IMplsService", e);
        }
        
        if(null == mplsRingMap || mplsRingMap.isEmpty())
        {
            loggger.info("query mpls spring is null from IMplsService");
            return Collections.<TEPathTreeObject>emptyList();
        }
        
        Collection<MplsRing> springList = null;
        for(TEPathTreeObject node : parentNodeList)
        {
            // The lookup uses the same FDN string that was sent in the query, so a parent listed
            // twice yields its rings twice.
            springList  = mplsRingMap.get(node.getCurNode().getFdnStr());
            if(null == springList)
            {
                continue;
            }
            
            for (MplsRing aSpring : springList)
            {
                TEServicePathTransferInf infTransf = new TEServicePathSpringTransferImpl();
                // Every ring of one parent takes its parent key from that parent's node.
                TEPathTreeObject ringNode = infTransf.transMOToNodeObject(node.getCurNode(), aSpring);
                nodeList.add(ringNode);
            }
            
        }
        
        // Non-empty results are a mutable ArrayList, sized to the parent count as a first guess.
        return nodeList;
    }

}
