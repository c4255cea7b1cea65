/*
 * Runnable that refreshes one slot's logic ports, and for board type 1573 also queries port types;
 * queryRealMod2 then checks the board type and system status again.
 */
package com.huawei.nglct.tl1.nemanager;

public class TETL1QueryLogicPortRunnable implements Runnable
{
    int neID = -1;
    int slotID = -1;
    int boardType = -1;
    public TETL1QueryLogicPortRunnable(int neid,int slotid,int boardType)
    {
        neID = neid;
        slotID = slotid;
        this.boardType =boardType;
    }
    @Override
    public void run()
    {   
        TETL1QueryLogicPort.queryExistLogicPort(neID, slotID,boardType);
        //该单板类型还需查询端口类型
        if(boardType == 1573)
        {
            TETL1QueryLogicPort.queryRealMod2(neID, slotID);
        }
    }
}
