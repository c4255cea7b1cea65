/*
 * Runnable that logs the NE ID and then calls getModifyPortThread with the NE, slot and board type
 * given at construction.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TETL1QueryPortNameRunnable implements Runnable
{

    int neID;
    int slotID;
    int boardType;
    
    public TETL1QueryPortNameRunnable(int neid,int slotid,int boardType)
    {
        neID = neid;
        slotID = slotid;
        this.boardType = boardType;
    }
    
    @Override
    public void run()
    {
        TELogFactory.getNormalLogger().info(neID+"  QueryPortNameRunnable ");
        TEConfigurationDataMgr.getInstance().getModifyPortThread(neID, slotID, boardType);
    }

}
