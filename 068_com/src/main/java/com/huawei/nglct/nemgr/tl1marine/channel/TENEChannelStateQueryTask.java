package com.huawei.nglct.nemgr.tl1marine.channel;

import java.util.List;
import java.util.TimerTask;

/**
 * Timer task that queries the state of the existing logic ports of one slot.
 */
public class TENEChannelStateQueryTask extends TimerTask
{
    private int neid=-1;
    
    private int slotID = -1;
    
    private List<?> mod2List=null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
        // Runs on the Timer's own thread, once per period, for the NE, slot and port types
        // captured at creation.
        TETL1QueryChannelState.queryExistLogicPortState(neid,slotID,mod2List);
    }
    public TENEChannelStateQueryTask(int neid,int slotID,List<?> mod2List)
    {
        this.neid = neid;
        this.slotID = slotID;
        this.mod2List = mod2List;
    }

}
