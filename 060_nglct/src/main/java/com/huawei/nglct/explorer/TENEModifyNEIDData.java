/*
 * Process-wide singleton that maps logical NE IDs to a login state value; it is created lazily
 * under a synchronized getInstance, while the map methods themselves are not synchronized.
 */
package com.huawei.nglct.explorer;

import java.util.HashMap;
import java.util.Map;

public class TENEModifyNEIDData {
    private static TENEModifyNEIDData instance = null;

    private Map<Integer, Integer> modifidNeIdMap = new HashMap<Integer, Integer>();

    private TENEModifyNEIDData() {
    }

    public synchronized static TENEModifyNEIDData getInstance() {
        if (instance == null) {
            instance = new TENEModifyNEIDData();
        }
        
        return instance;
    }
    
    /**
     * Has the same effect as setNeCurrState: an existing entry for the ID is replaced.
     */
    public void addModifyNeId(int logicNeId, int loginStat) {
        modifidNeIdMap.put(logicNeId, loginStat);
    }
    
    public void remove(int logicNeId) {
        modifidNeIdMap.remove(logicNeId);
    }
    
    public boolean contions(int logicNeId) {
        return modifidNeIdMap.containsKey(logicNeId);
    }
    
    public void clear() {
        modifidNeIdMap.clear();
    }
    
    /**
     * An ID absent from the map unboxes null and throws NullPointerException, so check contions
     * first.
     */
    public int getNeCurrState(int logicNeId) {
        return modifidNeIdMap.get(logicNeId);
    }
    
    public void setNeCurrState(int logicNeId,int logStat) {
        modifidNeIdMap.put(logicNeId, logStat);
    }

}
