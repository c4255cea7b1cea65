/*
 * Builds the child path view for a set of ports by running three fetchers in a fixed order and
 * joining their results: sub-interfaces, then rings, then tunnels.
 */
package com.huawei.trans.devadp.serviceview.service;

import com.huawei.trans.devadp.serviceview.inf.TEServicePathViewDataInf;
import com.huawei.trans.devadp.serviceview.inf.TEServicePathViewPortDispatchInf;
import com.huawei.trans.devadp.serviceview.model.TEPathTreeObject;

import java.util.ArrayList;
import java.util.List;

public class TEServicePathViewPortDispatchImpl implements TEServicePathViewPortDispatchInf
{
    
    @Override
    public List<TEPathTreeObject> getPathView(int neID, List<TEPathTreeObject> portList)
    {
        List<TEPathTreeObject> nodeList = new ArrayList<TEPathTreeObject>();
        final List<TEPathTreeObject> subInfPathViewList = getChildPathView(portList, new TEFetchSubInfDataImpl());
        final List<TEPathTreeObject> ringPathViewList = getChildPathView(portList, new TEFetchRingDataImpl());
        // The sub-interfaces are appended to the caller's portList. The tunnel fetch below
        // therefore covers both ports and sub-interfaces, while the ring fetch above saw only the
        // ports. Callers see portList grow, so they must pass a modifiable list.
        portList.addAll(subInfPathViewList);
        final List<TEPathTreeObject> tunnelUnderInfPathViewList = getChildPathView(portList, new TEFetchTunnelUnderInfDataImpl());
        
        List<TEPathTreeObject> tunnelPathViewList = new ArrayList<TEPathTreeObject>();
        
        tunnelPathViewList.addAll(tunnelUnderInfPathViewList);
        
        nodeList.addAll(subInfPathViewList);
        nodeList.addAll(ringPathViewList);
        nodeList.addAll(tunnelPathViewList);
        
        return nodeList;
    }
    
    /**
     * Delegates to the given fetcher, passing the list as it stands at call time.
     */
    private List<TEPathTreeObject> getChildPathView(List<TEPathTreeObject> portList, TEServicePathViewDataInf fetchDataInf)
    {
        return fetchDataInf.getPathViewNodeList(portList);
    }
}
