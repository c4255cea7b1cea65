package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * 支路板对象
 */
public class TESDHIF1ABBoard {
    // 板卡类型
    int boardType;
    // 板卡的槽位号
    int boardSlotID;
    // 板卡端口号
    int boardPortID;
    // 当前模式
    int boardCurrentMode;
    // 网元ID
    int neID;

    /**
     * 构造函数
     */
    public TESDHIF1ABBoard() {
        // Defaults are no board type (-1), slot 0, port 1, mode 1 and no network element (-1).
        this.boardType = -1;
        this.boardSlotID = 0;
        this.boardPortID = 1;
        this.boardCurrentMode = 1;
        this.neID = -1;
    }

    /**
     * 构造函数 
     * @param neid 网元ID
     * @param boardType 板卡类型
     * @param boardSlotID 板卡槽位ID
     * @param boardPort 板卡端口ID
     * @param boardCurrentMode 板卡当前模式
     */
    public TESDHIF1ABBoard(int neid, int boardType, int boardSlotID, int boardPort, int boardCurrentMode) {
        this.neID = neid;
        this.boardType = boardType;
        this.boardSlotID = boardSlotID;
        this.boardPortID = boardPort;
        this.boardCurrentMode = boardCurrentMode;
    }

    /**
     * 设置板卡类型
     * @param boardType 板卡类型
     */
    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    /**
     * 返回板卡类型
     * @return 返回板卡类型
     */
    public int getBoardType() {
        return this.boardType;
    }

    /**
     * 设置当前模式
     * @param boardCurrentMode 需要设置的当前模式
     */
    public void setCurrentMode(int boardCurrentMode) {
        this.boardCurrentMode = boardCurrentMode;
    }

    /**
     * 返回当前模式
     * @return 返回当前模式
     */
    public int getCurrentMode() {
        return this.boardCurrentMode;
    }

    /**
     * 设置槽位ID
     * @param boardSlotID 需要设置的槽位ID
     */
    public void setBoardSlotID(int boardSlotID) {
        this.boardSlotID = boardSlotID;
    }

    /**
     * 返回槽位ID
     * @return 返回槽位ID
     */
    public int getBoardSlotID() {
        return this.boardSlotID;
    }

    /**
     * 设置端口ID
     * @param portID 需要设置的端口ID
     */
    public void setPortID(int portID) {
        this.boardPortID = portID;
    }

    /**
     * 返回端口ID
     * @return 返回端口ID
     */
    public int getPortID() {
        return this.boardPortID;
    }

    /**
     * 设置网元ID
     * @param neid 需要设置的网元ID
     */
    public void seNEID(int neid) {
        this.neID = neid;
    }

    /**
     * 返回网元ID
     * @return 返回网元ID
     */
    public int getNEID() {
        return this.neID;
    }

    /**
     * 判断是否是PDH模式
     * @param slotID 槽位ID
     * @return 匹配返回true
     */
    public boolean isPDHMode(int slotID) {
        return isPDHMode(slotID, false);
    }

    /**
     * 判断是不是PDH模式
     * @param slotID 槽位ID
     * @param bIsENC 是不是ENC盘
     * @return 匹配返回true
     */
    public boolean isPDHMode(int slotID, boolean bIsENC) {
        // 根据槽位上的板卡类型判断
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neID, slotID);
        if ((boardType == 1548) || (boardType == 2079)
            || (boardType == 2080)) {
            return bIsENC;
        }
        // Otherwise the slot counts as PDH only when it is this board's own slot and the current
        // mode is not 7.
        return ((slotID == this.boardSlotID) && (this.boardCurrentMode != 7)) ? true : false; // 判断是否为同槽位PDH板
    }
}
