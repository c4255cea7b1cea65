/*
 * Concrete TEEventStateReg that registers itself with the TEReliableEventMgr singleton when
 * constructed; its getEventState returns false and adds nothing to the list.
 */
package com.huawei.nglct.core.reliableevent;

import java.util.List;

public class TENEEventStateReg extends TEEventStateReg
{

    public TENEEventStateReg(int neID, int evtStat)
    {
        super(neID, evtStat);
        TEReliableEventMgr.getInstance().registerEventState(this);
    }

    @Override
    public boolean getEventState(int eventID, int neID, List<Integer> evtState)
    {
        boolean result = false;
        
        return result;
    }

}
