package com.huawei.nglct.nelist.model.circuitpack;

import java.util.List;

/**
 * Plain bean for a board type with its name, port list and a path range given by pathNum and
 * pathBegin.
 */
public class TESupportODUkSPRingBoardTypeBean {
    private int boardType = 0;
    private String boardTypeName = "";
    private List portList = null;
    private int pathNum = 0;
    private int pathBegin = 0;

    public TESupportODUkSPRingBoardTypeBean() {

    }

    public TESupportODUkSPRingBoardTypeBean(int boardType, String boardTypeName, List portList, int pathNum, int pathBegin) {
        this.boardType = boardType;
        this.boardTypeName = boardTypeName;
        // The port list is stored by reference, and the caller's later changes show through.
        this.portList = portList;
        this.pathNum = pathNum;
        this.pathBegin = pathBegin;
    }

    /**
     * @return the boardType
     */
    public int getBoardType() {
        return boardType;
    }

    /**
     * @param boardType the boardType to set
     */
    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    /**
     * @return the boardTypeName
     */
    public String getBoardTypeName() {
        return boardTypeName;
    }

    /**
     * @param boardTypeName the boardTypeName to set
     */
    public void setBoardTypeName(String boardTypeName) {
        this.boardTypeName = boardTypeName;
    }

    /**
     * @return the portList
     */
    public List getPortList() {
        // Returns the stored list itself, not a copy; null when the no-argument constructor was
        // used and no list has been set.
        return portList;
    }

    /**
     * @param portList the portList to set
     */
    public void setPortList(List portList) {
        // Keeps the given list by reference; null is accepted.
        this.portList = portList;
    }

    /**
     * @return the pathNum
     */
    public int getPathNum() {
        return pathNum;
    }

    /**
     * @param pathNum the pathNum to set
     */
    public void setPathNum(int pathNum) {
        this.pathNum = pathNum;
    }

    /**
     * @return the pathBegin
     */
    public int getPathBegin() {
        return pathBegin;
    }

    /**
     * @param pathBegin the pathBegin to set
     */
    public void setPathBegin(int pathBegin) {
        this.pathBegin = pathBegin;
    }
}
