/*
 * Finds the VPWS PWs carried by each parent node's FDN through one batched IPwe3Service query,
 * then turns each PW into a path-tree node under its parent. Parent FDNs are gathered first and
 * the service returns a map from FDN string to PWs. Parents are walked in input order, so the
 * result lists children grouped by parent. A failed or empty query yields an immutable empty list.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathTransferInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;
import com.huawei.trans.devadp.serviceview.model.datatransfer.TEServicePathPWTransferImpl;
import com.huawei.trans.devicemgr.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFetchPWDataImpl extends TEAbsractFetchDataImpl
{
    private static final Logger logger = LoggerFactory.getLogger(TEFetchTunnelUnderRingDataImpl.class);
	@Override
	public List<TEPathTreeObject> getPathViewNodeList(List<TEPathTreeObject> parentNodeList) {
		List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>(parentNodeList.size());
        Map<String, Collection<VpwsPw>> pwsMap = null;
		final IPwe3Service service = Activator.getService(IPwe3Service.class);
		
        final Collection<String> fdnList = getFDNList(parentNodeList);
        
        try
        {
        	// A VMFException leaves the map null, so the check below turns a query failure into an
        	// empty result rather than an error.
        	pwsMap = service.queryVpwsPwListByStaticTunnelFdn(fdnList);
        }
        catch (VMFException e)
        {
            logger.error("query mpls pw failed from queryVpwsPwListByStaticTunnelFdn", e);
        }
            
        if(null == pwsMap || pwsMap.isEmpty())
        {
            logger.info("pw is null from queryVpwsPwListByStaticTunnelFdn");
            return Collections.<TEPathTreeObject>emptyList();
        }
        
        Collection<VpwsPw> pwList = null;
        for(TEPathTreeObject node : parentNodeList)
        {
            // Parents with no map entry are skipped; e.g. parents A and B with map {A: [p1, p2]}
            // give [p1', p2'].
            pwList  = pwsMap.get(node.getCurNode().getFdnStr());
            if(null == pwList)
            {
                continue;
            }
            
            for (VpwsPw pw : pwList)
            {
                TEServicePathTransferInf infTransf = new TEServicePathPWTransferImpl();
                // Each PW of the same parent is built from the original parent node.
                TEPathTreeObject pwNode = infTransf.transMOToNodeObject(node.getCurNode(), pw);
                nodeList.add(pwNode);
            }
            
        }
       
        // Mutable when non-empty, unlike the early empty return.
        return nodeList;
	}
	
}
