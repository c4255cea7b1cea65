/*
 * Wraps the list of object states that NeStateSendMgr posts to the state monitor service in one
 * request.
 */
package com.huawei.trans.devicemgr.common;

import java.util.List;

public class ObjectStateEntities {
    
    private List<ObjectStateEntity> objectstates;
    
    public List<ObjectStateEntity> getObjectstates() {
        return objectstates;
    }
    
    public void setObjectstates(List<ObjectStateEntity> objectstates) {
        this.objectstates = objectstates;
    }
}
