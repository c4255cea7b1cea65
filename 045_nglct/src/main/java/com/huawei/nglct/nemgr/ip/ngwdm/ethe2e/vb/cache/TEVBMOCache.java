/*
 * Holds VB managed objects in memory, keyed by NE, slot and VB number; initMOFromDB loads them
 * from the database one at a time, getMO reads them, and clear empties the cache.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.cache;

import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;

import java.util.HashMap;
import java.util.Map;

public class TEVBMOCache {
    private Map<TEVBCacheKey, TEEtherBridgeMOPO> moMap = new HashMap<>();
    
    public void initMOFromDB(int neID, int slotID, int vbID) {
        TEEtherBridgeMOPO vbMO = TEE2EVBUtil.getVBMOFromDB(neID, slotID, vbID);
        // Replaces any earlier entry for the same triple, and stores whatever the database call
        // returns, including null.
        moMap.put(new TEVBCacheKey(neID, slotID, vbID), vbMO);
    }
    
    public TEEtherBridgeMOPO getMO(int neID, int slotID, int vbID) {
        // A fresh key finds the entry because keys compare by value; null means either never
        // loaded or loaded as null.
        return moMap.get(new TEVBCacheKey(neID, slotID, vbID));
    }
    
    public void clear() {
        moMap.clear();
    }
}
