/*
 * Timer task that, each time it runs, hands its stored element id, slot id and mod2 list to
 * TETL1QueryChannelState.queryExistLogicPortState to query existing logic port state.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import java.util.List;
import java.util.TimerTask;

public class TENEChannelStateQueryTask extends TimerTask {
    private int neid = -1;

    private int slotID = -1;

    private List mod2List = null;

    public TENEChannelStateQueryTask(int neid, int slotID, List mod2List) {
        this.neid = neid;
        this.slotID = slotID;
        this.mod2List = mod2List;
    }

    @Override
    public void run() {
        TETL1QueryChannelState.queryExistLogicPortState(neid, slotID, mod2List);
    }

}
