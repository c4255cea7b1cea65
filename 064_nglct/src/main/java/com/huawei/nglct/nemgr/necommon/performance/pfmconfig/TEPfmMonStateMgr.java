/*
 * Lazily created singleton holding the shared map from monitored object to per-event-type states;
 * TEPfmMonStateBean fills it after queries and reads it on set requests.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmconfig;

import java.util.HashMap;

public class TEPfmMonStateMgr {
    HashMap<?, ?> pfmMonStateMap = new HashMap();
    private static TEPfmMonStateMgr instance=null;
    private TEPfmMonStateMgr(){}
    
    public synchronized static TEPfmMonStateMgr getInstance(){
        if(instance==null){
            instance =new TEPfmMonStateMgr();
        }
        return instance;
    }
    
    public HashMap<?, ?> getPfmMonStateMap() {
        return pfmMonStateMap;
    }

    public void setPfmMonStateMap(HashMap<?, ?> pfmMonStateMap) {
        this.pfmMonStateMap = pfmMonStateMap;
    }
}
