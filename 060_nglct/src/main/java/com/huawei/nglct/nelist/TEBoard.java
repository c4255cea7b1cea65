/*
 * Defines the board contract used by the NE list: owning NE id, slot, type, fiber loop, protection
 * group number, sub-board list, port lookup, mode, DPS status, state and top alarm level.
 * TEBeforeBackupToCFbean compares boards with physical boards through getSlotID and getBoardType
 * alone.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;

import java.util.ArrayList;
import java.util.List;

/**
 * Comparable is used raw, so implementations receive compareTo(Object) and must cast the argument
 * themselves.
 */
public interface TEBoard extends Cloneable, Comparable {

    public int getTopAlmLevel();

    public void setTopAlmLevel(int topAlmLevel);

    /**
     * 设置单板所属的网元ID
     * 
     * @param neid
     */
    public void setNEID(int neid);

    /**
     * 获取单板所属的网元ID
     */
    public int getNEID();

    /**
     * 获取单板槽位ID
     */
    public int getSlotID();

    /**
     * 获取单板类型
     */
    public int getBoardType();

    /**
     * 获取单板光纤环路
     */
    public int getBoardLoop();

    /**
     * 获取单板倒换组号
     */
    public int getBoardPG();

    /**
     * 获取子卡列表
     */
    public List getSubBoardList();

    /**
     * 获取单板名称
     */
    public String getBoardName();

    /**
     * 获取单板类型名称
     */
    public String getBoardTypeName();

    /**
     * The setter and remover take ArrayList, while getSubBoardList returns a List, and the add
     * methods accept List<TESubBoard> or a single TESubBoard.
     */
    public void setSubBoardList(ArrayList subBoardList);

    public void addSubBoardList(List<TESubBoard> subBoardList);

    public void addSubBoard(TESubBoard subBoard);

    public void removeSubBoardList(ArrayList subBoardList);

    public void removeSubBoard(TESubBoard subBoard);

    public int getBoardMode();

    public void setBoardMode(int boardMode);

    public boolean isWDMBoard();

    public ArrayList getPortList(int portType);

    /**
     * The lookup key is an int even though the parameter is named portName.
     */
    public TEPort getPort(int portName);

    public void setSlotID(int slotID);

    public void setBoardType(int boardType);

    public void setBoardLoop(int boardLoop);

    public void setBoardPG(int boardPG);

    public byte getDpsStatus();

    public void setDpsStatus(byte dpsStatus);

    public int getState();

    public void setState(int state);

    /**
     * Redeclared public so clone can be called through the interface, since Object.clone is
     * protected. The result is an Object and callers cast it.
     */
    public Object clone();
}
