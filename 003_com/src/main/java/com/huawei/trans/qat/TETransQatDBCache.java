/*
 * Decides whether a function node and tab pair may use the persistence DB cache by checking it
 * against a fixed list filled once when the class loads.
 */
package com.huawei.trans.qat;

import com.huawei.vmf.qat.extendpoint.persistence.IPersistenceDBCache;

import java.util.ArrayList;
import java.util.List;

public class TETransQatDBCache implements IPersistenceDBCache
{
    
    private static List<String> SUPPORT_FUNC = new ArrayList<String>();
    
    static 
    {
        // Each entry is funcNode, a pipe, then tabID, and the whole string must match exactly.
        SUPPORT_FUNC.add("ethernetIf]ifm]/ifm/interfaces/interface|ethifBaseAttr]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("ethernetIf]ifm]/ifm/interfaces/interface|flowControl]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("ethernetIf]ifm]/ifm/interfaces/interface|ethifL2Attr]/ethernet/ethernetIfs/ethernetIf");
        SUPPORT_FUNC.add("ethernetIf]ifm]/ifm/interfaces/interface|ethifL3Attr]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("ethernetIf]ifm]/ifm/interfaces/interface|ethifAdvAttr]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("virtualEthIf]ifm]/ifm/interfaces/interface|veIfBaseAttr]ifm]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("virtualEthIf]ifm]/ifm/interfaces/interface|veIfL3Attr]ifm]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("virtualEthIf]ifm]/ifm/interfaces/interface|veIfAdvAttr]ifm]/ifm/interfaces/interface");
        SUPPORT_FUNC.add("staticTunnel]mpls]/mpls/mplsTe/staticTunnels/staticTunnel|mplsStaticTnl]/mpls/mplsTe/staticTunnels/staticTunnel");
    }

    public boolean isSupportDBCache(String funcNode,String tabID)
    {        
        // Matches by exact, case-sensitive string equality; a null argument becomes the text null
        // and simply fails to match.
        return SUPPORT_FUNC.contains(funcNode + "|" + tabID);
    }

}
