package com.huawei.nglct.nemgr.rtn.xpic;

/**
 *
 * 功能描述: xpic群页面创建
 *
 */
public class TEAvailableRes {
    
    /**
     * 可用槽位
     */
    private int slotID = -1;

    /**
     * 可用单板业务类型
     */
    private int boardType = -1;
    
    /**
     * 可用单板业务名称
     */
    private String boardName = "";

    /**
     * 可用槽位对应的网元ID
     */
    private int neid = -1;


    /**
     * 本类构造函数
     */
    public TEAvailableRes() {

    }

    /**
     * 本类构造函数
     * 
     * @param neid_RTN int
     * @param slotID_RTN int
     * @param boardType_RTN int
     * @param boardName_RTN String
     */
    public TEAvailableRes(int neid_RTN, int slotID_RTN, int boardType_RTN, String boardName_RTN) {
        // Every field defaults to -1 or empty, which marks a slot entry that has not been filled
        // in.
        this.neid = neid_RTN;
        this.slotID = slotID_RTN;
        this.boardType = boardType_RTN;
        this.boardName = boardName_RTN;
    }


    /**
     * get board type
     * 
     * @return boardType
     */
    public int getBoardType() {
        return boardType;
    }


    /**
     * set the boardtype property
     * 
     * @param boardType_RTN int
     */
    public void setBoardType(int boardType_RTN) {
        this.boardType = boardType_RTN;
    }


    /**
     * get slot Id
     * 
     * @return slotID
     */
    public int getSlotID() {
        return slotID;
    }


    /**
     * set the slot id property
     * 
     * @param slotID_RTN int
     */
    public void setSlotID(int slotID_RTN) {
        this.slotID = slotID_RTN;
    }


    /**
     * get neid 
     * 
     * @return neid
     */
    public int getNeid() {
        return neid;
    }


    /**
     * set neid
     * 
     * @param neid_RTN int
     */
    public void setNeid(int neid_RTN) {
        this.neid = neid_RTN;
    }


    /**
     * get board name
     * 
     * @return boardName
     */
    public String getBoardName() {
        return boardName;
    }


    /**
     * set the board name property
     * 
     * @param boardName_RTN String
     */
    public void setBoardName(String boardName_RTN) {
        this.boardName = boardName_RTN;
    }


}
