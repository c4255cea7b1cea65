package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.List;

/*
 * 保存用户可选择的资源
 */
public class TEAvailableResForOPPG {

    /**
     * Minus one marks a field that has not been set.
     */
    private int slotID = -1; // slotID

    private int boardType = -1; // 单板类型

    private String boardName = ""; // 单板名称

    private List<TETransPort> portList = new ArrayList<TETransPort>(); // 单板的端口列表

    private int wdmFuncUnit = -1; // LDM or WDM 功能单元

    private int neid = -1; // NEID
    
    /**
     * linkSlot and linkPort are set only through setters; the constructor leaves them at -1.
     */
    private int linkSlot = -1;
    
    private int linkPort = -1;
    
    private int pgType = -1;

    /**
     * @param neid
     * @param slot
     * @param boardType
     * @param boardName
     * @param portList
     * @param wdmFuncUnit
     * @param pgType
     */
    public TEAvailableResForOPPG(int neid, int slot, int boardType, String boardName, List<TETransPort> portList,
            int wdmFuncUnit, int pgType) {
        super();
        this.neid = neid;
        this.slotID = slot;
        this.boardType = boardType;
        this.boardName = boardName;
        // The caller's list is stored as is, so later changes to it show up here.
        this.portList = portList;
        this.wdmFuncUnit = wdmFuncUnit;
        this.pgType = pgType;
    }

    @Override
    public String toString() {
        return "TEAvailableResForOPPG [boardName=" + boardName + ", boardType=" + boardType + ", linkPort=" + linkPort
                + ", linkSlot=" + linkSlot + ", neid=" + neid + ", portList=" + portList + ", slotID=" + slotID
                + ", wdmFuncUnit=" + wdmFuncUnit + ", pgType=" + pgType + "]";
    }

    /**
     * pgType is left out of both hashCode and equals, so two objects differing only in pgType
     * compare equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((boardName == null) ? 0 : boardName.hashCode());
        result = prime * result + boardType;
        result = prime * result + linkPort;
        result = prime * result + linkSlot;
        result = prime * result + neid;
        result = prime * result + ((portList == null) ? 0 : portList.hashCode());
        result = prime * result + slotID;
        result = prime * result + wdmFuncUnit;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TEAvailableResForOPPG other = (TEAvailableResForOPPG) obj;
        if (boardName == null) {
            if (other.boardName != null)
                return false;
        }
        else if (!boardName.equals(other.boardName))
            return false;
        if (boardType != other.boardType)
            return false;
        if (linkPort != other.linkPort)
            return false;
        if (linkSlot != other.linkSlot)
            return false;
        if (neid != other.neid)
            return false;
        // List equality depends on element order and on the equals of each port.
        if (portList == null) {
            if (other.portList != null)
                return false;
        }
        else if (!portList.equals(other.portList))
            return false;
        if (slotID != other.slotID)
            return false;
        if (wdmFuncUnit != other.wdmFuncUnit)
            return false;
        return true;
    }

    /**
     * The no-argument form keeps every numeric field at -1 and the name empty.
     */
    public TEAvailableResForOPPG() {
        super();
    }

    /**
     * @return  the slotID
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * @return  the boardType
     */
    public int getBoardType() {
        return boardType;
    }

    /**
     * @return  the boardName
     */
    public String getBoardName() {
        return boardName;
    }

    /**
     * @return  the portList
     */
    public List<TETransPort> getPortList() {
        return portList;
    }

    /**
     * @return  the wdmFuncUnit
     */
    public int getWdmFuncUnit() {
        return wdmFuncUnit;
    }

    /**
     * @return  the neid
     */
    public int getNeid() {
        return neid;
    }

    /**
     * @return  the linkSlot
     */
    public int getLinkSlot() {
        return linkSlot;
    }

    /**
     * @return  the linkPort
     */
    public int getLinkPort() {
        return linkPort;
    }

    /**
     * @return  the pgType
     */
    public int getPgType() {
        return pgType;
    }

    /**
     * @param slotID  the slotID to set
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    /**
     * @param boardType  the boardType to set
     */
    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    /**
     * @param boardName  the boardName to set
     */
    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    /**
     * @param portList  the portList to set
     */
    public void setPortList(List<TETransPort> portList) {
        this.portList = portList;
    }

    /**
     * @param wdmFuncUnit  the wdmFuncUnit to set
     */
    public void setWdmFuncUnit(int wdmFuncUnit) {
        this.wdmFuncUnit = wdmFuncUnit;
    }

    /**
     * @param neid  the neid to set
     */
    public void setNeid(int neid) {
        this.neid = neid;
    }

    /**
     * @param linkSlot  the linkSlot to set
     */
    public void setLinkSlot(int linkSlot) {
        this.linkSlot = linkSlot;
    }

    /**
     * @param linkPort  the linkPort to set
     */
    public void setLinkPort(int linkPort) {
        this.linkPort = linkPort;
    }

    /**
     * @param pgType  the pgType to set
     */
    public void setPgType(int pgType) {
        this.pgType = pgType;
    }

}
