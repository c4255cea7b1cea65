package com.huawei.nglct.nemgr.ngwdm.clock_v1r3c00;

import java.util.ArrayList;

/**
 *时钟透传单板信息类:
 */

public class TEClockPassObject 
{
    /**
     * The only constructor overwrites all of these defaults, so the -1 and "" values never reach a
     * caller.
     */
    private int neid = -1;              //网元ID

    private int slotID = -1;            //槽道ID

    private int boardType = -1;         //单板类型

    private String boardName = "";      //单板名称

    /**
     * Raw list that the constructor, setter and getter all share by reference.
     * TEGetClockPassResBean deduplicates and sorts it in place, so callers holding this list see
     * that change.
     */
    private ArrayList portList = new ArrayList();   //端口号列表

    /**
     * @return 返回 neid
     */
    public int getNeid() 
    {
        return neid;
    }

    /**
     * @param neid 要设置的 neid
     */
    public void setNeid(int neid) 
    {
        this.neid = neid;
    }

    /**
     * @return 返回 boardName
     */
    public String getBoardName()
    {
        return boardName;
    }

    /**
     * @param boardName 要设置的 boardName
     */
    public void setBoardName(String boardName) 
    {
        this.boardName = boardName;
    }

    /**
     * @return 返回 boardType
     */
    public int getBoardType() 
    {
        return boardType;
    }

    /**
     * @param type 要设置的 boardType
     */
    public void setBoardType(int type) 
    {
        this.boardType = type;
    }

    /**
     * @return 返回 portList
     */
    public ArrayList getPortList() 
    {
        // Raw ArrayList with no element type, so readers must cast each element themselves.
        return portList;
    }

    /**
     * @param portList 要设置的 portList
     */
    public void setPortList(ArrayList portList) 
    {
        // No copy and no null check: a null here makes getPortList return null.
        this.portList = portList;
    }

    /**
     * @return 返回 slotId
     */
    public int getSlotID() 
    {
        return slotID;
    }

    /**
     * @param slotId 要设置的 slotId
     */
    public void setSlotID(int slotId) 
    {
        this.slotID = slotId;
    }

    /**
     * portList is stored as given, which may be null or empty. Callers must check it before use.
     */
    public TEClockPassObject(int neid, int slot, int type, String boardName,
            ArrayList portList) 
    {
        this.neid = neid;       //设置neid
        this.slotID = slot;     //设置槽道号
        this.boardType = type;  //设置单板类型
        this.boardName = boardName; //设置单板名称
        this.portList = portList;   //设置端口列表
    }
}
