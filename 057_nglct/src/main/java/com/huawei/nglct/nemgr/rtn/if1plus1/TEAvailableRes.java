/*
 * Plain value holder for a board that can be used in a 1+1 or TCS setup. It pairs an NE id and a
 * slot with the board's type code and name. Every numeric field starts at -1 and the name starts
 * as an empty string until it is set.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1;

/**
 * 1+1&TCS可用单板结构体
 * 
 */
public class TEAvailableRes {

    /**
     * 槽位号
     */
    private int slotID = -1;

    /**
     * 单板类型
     */
    private int boardType = -1;

    /**
     * 单板名称
     */
    private String boardName = "";

    /** NEID **/
    private int neid = -1;
    
    /** 
     * 无参构造函数
     **/
    public TEAvailableRes(){
    }

    /**
     * 有参构造函数
     * @param neid NEID
     * @param slotID 槽位号
     * @param boardType 单板类型
     * @param boardName 单板名称
     */
    public TEAvailableRes(int neid, int slotID, int boardType, String boardName){
        // The arguments are stored as given, with no checks, so passing a null boardName replaces
        // the empty-string default.
        this.neid = neid;
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardName = boardName;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int getNeid() {
        return neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

}
