/*
 * Answers state queries for one ID with one fixed state. The constructor registers the new object
 * with the TEReliableEventMgr singleton, and release unregisters it, so release is the way to undo
 * that registration.
 */
package com.huawei.nglct.core.reliableevent;

import java.util.List;

public class TENEEventStateListener implements TEIEventStateListener
{
    
    protected int neID;
    
    protected Integer evtState;
    
    
    
    public TENEEventStateListener(int neID, Integer evtState) 
    {
        super();
        this.neID = neID;
        this.evtState = evtState;
        TEReliableEventMgr.getInstance().registerEventState(this);
    }

    public boolean getEventState(int eventID, int neID, List<Integer> evtState)
    {
        boolean result = false;
        
        // A query for any other neID leaves the list untouched and returns false.
        if(neID == this.neID)
        {
            // The list passed in is filled in place, so the caller reads the state from its own
            // list after a true result.
            evtState.add(this.evtState);
            result = true;
        }
        
        return result;
    }

   
    public void release()
    {
         TEReliableEventMgr.getInstance().unRegisterEventState(this);
    }

}
