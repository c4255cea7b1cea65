/*
 * Holds one object's state change as NeStateSendMgr posts it: the object's UUID, the state type,
 * the state value and the time of the change.
 */
package com.huawei.trans.devicemgr.common;

public class ObjectStateEntity {
    
    private String id;
    
    private String statetype;
    
    private String statevalue;
    
    /**
     * Epoch milliseconds as a decimal string, set from the current time.
     */
    private String changeTime;
    
    public String getId() {
        return id;
    }
    
    public String getStatetype() {
        return statetype;
    }
    
    public String getStatevalue() {
        return statevalue;
    }
    
    public String getChangeTime() {
        return changeTime;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setStatetype(String statetype) {
        this.statetype = statetype;
    }
    
    public void setStatevalue(String statevalue) {
        this.statevalue = statevalue;
    }
    
    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }
}
