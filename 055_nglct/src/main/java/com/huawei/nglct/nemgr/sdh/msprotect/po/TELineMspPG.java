/*
 * Represents one MS protection group: its composite key (logical NE id plus line MSP id),
 * protection, protocol, switch and recovery settings, labels, and a set of TELineMspBoardMap
 * entries. getBoardMapList splits that set into work and protect lists by map type, and equals
 * reuses it to compare two groups by protect type plus the board maps on each side. hashCode
 * follows only protectType, which matches equals, so groups in hash collections are bucketed by
 * protect type before the board comparison runs.
 */
package com.huawei.nglct.nemgr.sdh.msprotect.po;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Description: PO class of MS volume protect group<br>
 */
public class TELineMspPG implements Serializable {

    private TELineMsgPGKey lineMsgPGKey;

    private String owner;

    private String protectLogicSysIDList;

    private int protectType;

    private int protocolType;

    private int psnID;

    private int recoverMode;

    private int sdflag;

    private int switchMode;

    private String userLabel;

    private int wrtTime;

    private String workLogicSysIDList;
 
    private int switchIndication;
 
    private int sdsfSWFlag;
    
    private int bakChnlDet;

    /**
     * Starts as an empty HashSet, so getBoardMapList finds no maps rather than null on a fresh
     * object; setLineMspBoardMap may replace it with null, which getBoardMapList also handles.
     */
    private Set<TELineMspBoardMap> lineMspBoardMap = new HashSet<TELineMspBoardMap>();


    public TELineMspPG() {
        super();
    }
    
    public TELineMspPG(TELineMsgPGKey lineMsgPGKey) {
        this.lineMsgPGKey = lineMsgPGKey;
    }

    public TELineMspPG(TELineMsgPGKey lineMsgPGKey, String cowner, int cpsnid, String cprotectLogicSysIdlist,
            int cprotectType, int cprotocolType, int crecoverMode, int csdflag, int cswitchMode, String cuserLabel,
            int cwrttime, String cworkLogicSysIdlist, int cswitchIndication, int csdsfSWFlag) {
        super();
        this.lineMsgPGKey = lineMsgPGKey;
        this.owner = cowner;
        this.psnID = cpsnid;
        this.protectLogicSysIDList = cprotectLogicSysIdlist;
        this.protectType = cprotectType;
        this.protocolType = cprotocolType;
        this.recoverMode = crecoverMode;
        this.sdflag = csdflag;
        this.switchMode = cswitchMode;
        this.userLabel = cuserLabel;
        this.wrtTime = cwrttime;
        this.workLogicSysIDList = cworkLogicSysIdlist;
        this.switchIndication=cswitchIndication;
        this.sdsfSWFlag=csdsfSWFlag;
    }

    public TELineMsgPGKey getLineMsgPGKey() {
        return lineMsgPGKey;
    }

    public void setLineMsgPGKey(TELineMsgPGKey lineMsgPGKey) {
        this.lineMsgPGKey = lineMsgPGKey;
    }

    /**
     * Builds a fresh key from the two ids and routes it through the key setter, replacing any key
     * object held before instead of changing it in place.
     */
    public void setLineMsgPGKey(int neid, int pgID) {
        TELineMsgPGKey lineMsgPGKey = new TELineMsgPGKey();
        lineMsgPGKey.setClogicNeId(neid);
        lineMsgPGKey.setLineMspId(pgID);
        setLineMsgPGKey(lineMsgPGKey);
    }

    public int getBakChnlDet() {
        return bakChnlDet;
    }

    public void setBakChnlDet(int bakChnlDet) {
        this.bakChnlDet = bakChnlDet;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getProtectLogicSysIDList() {
        return protectLogicSysIDList;
    }

    public void setProtectLogicSysIDList(String protectLogicSysIDList) {
        this.protectLogicSysIDList = protectLogicSysIDList;
    }

    public int getProtectType() {
        return protectType;
    }

    public void setProtectType(int protectType) {
        this.protectType = protectType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getPsnID() {
        return psnID;
    }

    public void setPsnID(int psnID) {
        this.psnID = psnID;
    }

    public int getRecoverMode() {
        return recoverMode;
    }

    public void setRecoverMode(int recoverMode) {
        this.recoverMode = recoverMode;
    }

    public int getSdflag() {
        return sdflag;
    }

    public void setSdflag(int sdflag) {
        this.sdflag = sdflag;
    }

    public int getSdsfSWFlag() {
        return sdsfSWFlag;
    }

    public void setSdsfSWFlag(int sdsfSWFlag) {
        this.sdsfSWFlag = sdsfSWFlag;
    }
    
    public int getSwitchIndication() {
        return switchIndication;
    }
    
    public void setSwitchIndication(int switchIndication) {
        this.switchIndication = switchIndication;
    }
    
    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getWorkLogicSysIDList() {
        return workLogicSysIDList;
    }

    public void setWorkLogicSysIDList(String workLogicSysIDList) {
        this.workLogicSysIDList = workLogicSysIDList;
    }

    public int getWrtTime() {
        return wrtTime;
    }

    public void setWrtTime(int wrtTime) {
        this.wrtTime = wrtTime;
    }

    public Set<TELineMspBoardMap> getLineMspBoardMap() {
        return lineMspBoardMap;
    }

    /**
     * Stores the given set by reference, so later changes through the caller's set also change
     * this group's maps and its equals result.
     */
    public void setLineMspBoardMap(Set<TELineMspBoardMap> lineMspBoardMap) {
        this.lineMspBoardMap = lineMspBoardMap;
    }

    /**
     * 
     * <p> Description: get the board map list
     * <p>
     *
     * @param eType 1 - work board maps, 0 - protect board maps, 2 - both
     * @return the matching board maps
     */
    public List getBoardMapList(int eType) {
        // Returned as is when the map set is null or empty, or when eType is not 0, 1 or 2;
        // callers always get a list, never null.
        List boardMapList = new ArrayList();
        Set boardMapSet = this.getLineMspBoardMap();
        if(null != boardMapSet && !boardMapSet.isEmpty()) {
            Iterator<TELineMspBoardMap> itr = boardMapSet.iterator();
            List workBoardMapList = new ArrayList();
            List protectBoardMapList = new ArrayList();
            while(itr.hasNext()) {
                TELineMspBoardMap boardMap = itr.next();
                // Only type 0 counts as protect; any other value, not just 1, falls into the work
                // list.
                if(0== boardMap.getBoardMapType()) {
                    protectBoardMapList.add(boardMap);
                } else {
                    workBoardMapList.add(boardMap);
                }
                
            }
            
            if(eType ==1) {
                boardMapList = workBoardMapList;
            } else if(eType ==0) {
                boardMapList = protectBoardMapList;
            } else if(eType == 2) {
                // Reuses the work list and appends the protect maps to it, so for eType 2 work
                // maps come first. Example: maps of types 0, 1 and 2 give two maps for eType 1,
                // one for eType 0 and all three for eType 2.
                boardMapList = workBoardMapList;
                boardMapList.addAll(protectBoardMapList);
            }  
            
        }
        
        return boardMapList;
    }
    
    
    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result
                + protectType;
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
        final TELineMspPG other = (TELineMspPG) obj;
        // The key, labels, owner and the other settings are not compared; only protectType and the
        // board maps decide equality.
        if (protectType != other.getProtectType()) {
            return false;
        }
        
        /**
         * 判断槽位和端口是否都相同
         */
        for(int i=0; i<2; i++) {//0-work, 1-protect
            // Pass 0 asks both groups for work maps (eType 1), pass 1 for protect maps (eType 0);
            // the lists are compared by size and containsAll, which relies on
            // TELineMspBoardMap.equals, so the ids inside each map do not matter.
            List<TELineMspBoardMap> tmpBoardMapList = this.getBoardMapList(i==0?1:0);
            List<TELineMspBoardMap> tmpOtherBoardMapList = other.getBoardMapList(i==0?1:0);
            
            if(tmpBoardMapList.size() != tmpOtherBoardMapList.size() || !tmpBoardMapList.containsAll(tmpOtherBoardMapList)) {
                return false;
            }
        }
        
        return true;

    }

}
