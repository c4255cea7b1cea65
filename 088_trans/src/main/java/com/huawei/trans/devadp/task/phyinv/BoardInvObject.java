package com.huawei.trans.devadp.task.phyinv;

import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * 单板信息
 * 
 * 
 * 
 */
public class BoardInvObject {
    /**
     * 单板
     */
    private Board iBoard;
    
    /**
     * RU信息
     */
    private RuModuleInfo ruModuleInfo;
    
    /**
     * @return the board
     */
    public Board getBoard() {
        return iBoard;
    }
    
    /**
     * @param iBoard the board to set
     */
    public void setBoard(Board iBoard) {
        this.iBoard = iBoard;
    }
    
    /**
     * @return the ruInfo
     */
    public RuModuleInfo getRuInfo() {
        return ruModuleInfo;
    }
    
    /**
     * @param ruInfo the ruInfo to set
     */
    public void setRuInfo(RuModuleInfo ruInfo) {
        this.ruModuleInfo = ruInfo;
    }
    
}
