/*
 * Describes one board mapping of an MS protection group: a west and an east side, each given by
 * slot, CP type, port and a VC4 string, plus a map type, record id, logical NE id and line MSP id.
 * Equality is defined by the board sides and map type alone, so TELineMspPG can compare sets of
 * these maps across groups whose ids differ. getBoardMapList in TELineMspPG reads boardMapType to
 * split maps into protect (0) and work (any other value).
 */
package com.huawei.nglct.nemgr.sdh.msprotect.po;

import java.io.Serializable;
import java.util.Objects;

/**
 * Description: PO class of MS volume protect group mapping board<br>
 */
public class TELineMspBoardMap implements Serializable {

    private int cid;
    
    private int clogicNeId;

    /**
     * Map type as read by TELineMspPG.getBoardMapList: 0 puts this map in the protect list, every
     * other value in the work list.
     */
    private int boardMapType;
    private int westSlotID;
    private int westCPType;
    /**
     * Reached through getWestPortID and setWestPortID; it takes part in both hashCode and equals.
     */
    private int WestPortID;
    private int eastSlotID;
    private int eastCPType;
    private int eastPortID;
    private String westVC4NoVect;
    private String eastVC4NoVect;
    private int lineMspID;
    public TELineMspBoardMap() {
        super();
    }
    
    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public TELineMspBoardMap(Integer cid) {
        super();
        this.cid = cid;
    }
    
    /**
     * Parameter order differs from field order: east values come before west values, and each side
     * lists CP type, port, then slot, then VC4 string.
     */
    public TELineMspBoardMap(int cid, int clogicNeId, int clineMspId, int cboardMapType, int ceastCptype, int ceastPortId,
            int ceastSlotId, String ceastVc4noVect, int cwestCptype, int cwestPortId, int cwestSlotId,
            String cwestVc4noVect) {
        super();
        this.cid = cid;
        this.clogicNeId = clogicNeId;
        this.lineMspID = clineMspId;
        this.boardMapType = cboardMapType;
        this.eastCPType = ceastCptype;
        this.eastPortID = ceastPortId;
        this.eastSlotID = ceastSlotId;
        this.eastVC4NoVect = ceastVc4noVect;
        this.westCPType = cwestCptype;
        this.WestPortID = cwestPortId;
        this.westSlotID = cwestSlotId;
        this.westVC4NoVect = cwestVc4noVect;
    }



    public int getCid() {
        return cid;
    }



    public void setCid(int cid) {
        this.cid = cid;
    }



    public int getClogicNeId() {
        return clogicNeId;
    }



    public void setClogicNeId(int clogicNeId) {
        this.clogicNeId = clogicNeId;
    }



    public int getBoardMapType() {
        return boardMapType;
    }

    public void setBoardMapType(int boardMapType) {
        this.boardMapType = boardMapType;
    }

    public int getEastCPType() {
        return eastCPType;
    }

    public void setEastCPType(int eastCPType) {
        this.eastCPType = eastCPType;
    }

    public int getEastPortID() {
        return eastPortID;
    }

    public void setEastPortID(int eastPortID) {
        this.eastPortID = eastPortID;
    }

    public int getEastSlotID() {
        return eastSlotID;
    }

    public void setEastSlotID(int eastSlotID) {
        this.eastSlotID = eastSlotID;
    }

    public String getEastVC4NoVect() {
        return eastVC4NoVect;
    }

    public void setEastVC4NoVect(String eastVC4NoVect) {
        this.eastVC4NoVect = eastVC4NoVect;
    }

    public int getLineMspID() {
        return lineMspID;
    }

    public void setLineMspID(int lineMspID) {
        this.lineMspID = lineMspID;
    }

    public int getWestCPType() {
        return westCPType;
    }

    public void setWestCPType(int westCPType) {
        this.westCPType = westCPType;
    }

    public int getWestPortID() {
        return WestPortID;
    }

    public void setWestPortID(int westPortID) {
        WestPortID = westPortID;
    }

    public int getWestSlotID() {
        return westSlotID;
    }

    public void setWestSlotID(int westSlotID) {
        this.westSlotID = westSlotID;
    }

    public String getWestVC4NoVect() {
        return westVC4NoVect;
    }

    public void setWestVC4NoVect(String westVC4NoVect) {
        this.westVC4NoVect = westVC4NoVect;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result
                + boardMapType;
        result = PRIME * result
                + westSlotID;
        result = PRIME * result
                + westCPType;
        result = PRIME * result
                + WestPortID;
        result = PRIME * result
                + eastSlotID;
        result = PRIME * result
                + eastCPType;
        result = PRIME * result
                + eastPortID;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TELineMspBoardMap other = (TELineMspBoardMap) obj;
        
        // cid, clogicNeId and lineMspID are ignored, so the same board layout stored under
        // different records or groups compares equal; Objects.equals treats two null VC4 strings
        // as equal.
        return this.boardMapType == other.getBoardMapType()
                && westSlotID == other.getWestSlotID() && westCPType == other.getWestCPType()
                && WestPortID == other.getWestPortID() && eastSlotID == other.getEastSlotID()
                && eastCPType == other.getEastCPType() && eastPortID == other.getEastPortID()
                && Objects.equals(westVC4NoVect, other.getWestVC4NoVect())
                && Objects.equals(eastVC4NoVect, other.getEastVC4NoVect());
    }
}
