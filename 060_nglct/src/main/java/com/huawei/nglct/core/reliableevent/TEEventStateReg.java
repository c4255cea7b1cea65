/*
 * Abstract base that stores an ID and a state value in public fields, and leaves getEventState of
 * TEIEventStateListener for subclasses to implement.
 */
package com.huawei.nglct.core.reliableevent;

import java.util.List;

public abstract class TEEventStateReg implements TEIEventStateListener
{
    
    public int neID;
    
    public int eventState;
    
    
    public TEEventStateReg(int neID, int eventState) 
    {
        super();
        this.neID = neID;
        this.eventState = eventState;
    }

    public abstract 
    boolean getEventState(int eventID, int neID, List<Integer> evtState);
}
