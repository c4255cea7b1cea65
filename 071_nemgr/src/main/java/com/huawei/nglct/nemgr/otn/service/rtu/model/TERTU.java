/*
 * Holds one RTU record for a board, with its identity (board SN, NMS ID, RTU type, NE and slot
 * IDs) and its counts and times. getDBCompareKey builds the key that TERTUEvtProcQueue uses to
 * deduplicate reports. equals and hashCode compare a wider set of twelve fields, so two records
 * with the same key can still be unequal. copyNmsAttrsToMe carries one value over from another
 * record. Most fields are package-private boxed types whose VisitAttribute names their accessors;
 * isCurNet, rtuState and boardName are private and declared further down.
 */
package com.huawei.nglct.nemgr.otn.service.rtu.model;

import com.huawei.core.basemo.model.VisitAttribute;

import java.io.Serializable;

/**
 * 橡皮管单板RTU实体
 *
 */
public class TERTU implements Serializable  {   
    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 34391743809831318L;

    /**
     * 字符串 SN.
     */
    public static final String STR_SN = "boardSN";

    /**
     * 字符串 SN.
     */
    @VisitAttribute(name = STR_SN, getMethodName = "getBoardSN", setMethodName = "setBoardSN")
    String boardSN;

    /**
     * 字符串 PORTID.
     */
    public static final String STR_PORTID = "portID";

    /**
     * 字符串 PORTID.
     */
    @VisitAttribute(name = STR_PORTID, getMethodName = "getPortID", setMethodName = "setPortID")
    Integer portID;

    /**
     * 字符串 RTU_TYPE.
     */
    public static final String STR_RTU_TYPE = "rtuType";

    /**
     * 字符串 RTU_TYPE.
     */
    @VisitAttribute(name = STR_RTU_TYPE, getMethodName = "getRtuType", setMethodName = "setRtuType")
    Integer rtuType;

    /**
     * RTU组
     */
    @VisitAttribute(name = "rtuGroup", getMethodName = "getRtuGroup", setMethodName = "setRtuGroup")
    Integer rtuGroup = 255;

    /**
     * 已消耗RTU数目.
     */
    @VisitAttribute(name = "consumeNum", getMethodName = "getConsumeNum", setMethodName = "setConsumeNum")
    Integer consumeNum;

    /**
     * 未消耗RTU数目.
     */
    @VisitAttribute(name = "unconsumeNum", getMethodName = "getUnconsumeNum", setMethodName = "setUnconsumeNum")
    Integer unconsumeNum;

    /**
     * RTU总数目-剩余RTU数目.
     */
    @VisitAttribute(name = "leftNum", getMethodName = "getLeftNum", setMethodName = "setLeftNum")
    Integer leftNum = 0;

    /**
     * 开始消费RTU时间.
     */
    @VisitAttribute(name = "beginConsumeTime", getMethodName = "getBeginConsumeTime", setMethodName = "setBeginConsumeTime")
    Long beginConsumeTime;

    /**
     * 剩余0个RTU时的时间.
     */
    @VisitAttribute(name = "endConsumeTime", getMethodName = "getEndConsumeTime", setMethodName = "setEndConsumeTime")
    Long endConsumeTime;

    /**
     * 逻辑网元ID.
     */
    @VisitAttribute(name = "logicID", getMethodName = "getLogicID", setMethodName = "setLogicID")
    Integer logicID;

    /**
     * 字符串 PHYID.
     */
    public static final String STR_PHYID = "phyID";
    /**
     * 物理网元ID
     */
    @VisitAttribute(name = STR_PHYID, getMethodName = "getPhyID", setMethodName = "setPhyID")
    Integer phyID;

    /**
     * 字符串 slotID.
     */
    public static final String STR_SLOTID = "slotID";

    /**
     * 槽位ID
     */
    @VisitAttribute(name = STR_SLOTID, getMethodName = "getSlotID", setMethodName = "setSlotID")
    Integer slotID;

    /**
     * 字符串 nmsID.
     */
    public static final String STR_NMSID = "nmsID";

    /**
     * nmsID
     */
    @VisitAttribute(name = STR_NMSID, getMethodName = "getNmsID", setMethodName = "setNmsID")
    String nmsID;

    /**
     * Like boardName, this field takes part in equals, hashCode and toString but not in
     * getDBCompareKey.
     */
    @VisitAttribute(name = "bdRTUState", getMethodName = "getBdRTUState", setMethodName = "setBdRTUState")
    Integer bdRTUState;

    /**
     * Joins boardSN, nmsID and rtuType with '-' in that order; StringBuffer appends null as the
     * text "null", so boardSN "A1", nmsID null and rtuType 3 give "A1-null-3". Records that share
     * this string replace one another in the event queue, whatever their port, slot or counts.
     */
    public String getDBCompareKey() {
        StringBuffer sb = new StringBuffer();
        sb.append(boardSN);
        sb.append('-');
        sb.append(nmsID);
        sb.append('-');
        sb.append(rtuType);
        return sb.toString();
    }

    /**
     * 复制nms相关属性到本实体
     * @param rtu 实体
     */
    public void copyNmsAttrsToMe(TERTU rtu) {
        // Copies only beginConsumeTime from rtu and leaves every other field of this record as it
        // was; a null argument throws NullPointerException.
        this.beginConsumeTime = rtu.beginConsumeTime;
    }

    /**
     * 是否当前网络
     */
    private int isCurNet;

    /**
     * rtu状态
     */
    private int rtuState;

    /**
     * 单板名称
     */
    private String boardName;

    /**
     * 获取phy的字段名称
     * @return 字段名称
     */
    public static String getStrPhyid() {
        // Returns the same "phyID" text as STR_PHYID, giving static access to the field name used
        // in that field's VisitAttribute.
        return STR_PHYID;
    }

    /**
     * 获取hashcode
     * @return hashcode
     */
    @Override
    public int hashCode() {
        // Mixes the hashes of the same twelve fields that equals compares, using the usual
        // multiply-by-31 pattern with 0 for a null field. leftNum, both consume times, isCurNet
        // and rtuState are left out, so records that differ only in those hash and compare alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((boardName == null) ? 0 : boardName.hashCode());
        result = prime * result + ((boardSN == null) ? 0 : boardSN.hashCode());
        result = prime * result + ((consumeNum == null) ? 0 : consumeNum.hashCode());
        result = prime * result + ((logicID == null) ? 0 : logicID.hashCode());
        result = prime * result + ((nmsID == null) ? 0 : nmsID.hashCode());
        result = prime * result + ((phyID == null) ? 0 : phyID.hashCode());
        result = prime * result + ((portID == null) ? 0 : portID.hashCode());
        result = prime * result + ((rtuGroup == null) ? 0 : rtuGroup.hashCode());
        result = prime * result + ((rtuType == null) ? 0 : rtuType.hashCode());
        result = prime * result + ((slotID == null) ? 0 : slotID.hashCode());
        result = prime * result + ((unconsumeNum == null) ? 0 : unconsumeNum.hashCode());
        result = prime * result + ((bdRTUState == null) ? 0 : bdRTUState.hashCode());
        return result;
    }

    /**
     * 重写equals方法
     * @param obj obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-cut first, then a null check and an exact-class check, so an instance of
        // a subclass never equals a plain TERTU.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TERTU other = (TERTU)obj;
        // Each field block below counts two nulls as equal and otherwise uses the field's own
        // equals; the first mismatch returns false.
        if (boardName == null) {
            if (other.boardName != null) {
                return false;
            }
        }
        else if (!boardName.equals(other.boardName)) {
            return false;
        }
        if (boardSN == null) {
            if (other.boardSN != null) {
                return false;
            }
        }
        else if (!boardSN.equals(other.boardSN)) {
            return false;
        }
        if (consumeNum == null) {
            if (other.consumeNum != null) {
                return false;
            }
        }
        else if (!consumeNum.equals(other.consumeNum)) {
            return false;
        }
        if (logicID == null) {
            if (other.logicID != null) {
                return false;
            }
        }
        else if (!logicID.equals(other.logicID)) {
            return false;
        }
        if (nmsID == null) {
            if (other.nmsID != null) {
                return false;
            }
        }
        else if (!nmsID.equals(other.nmsID)) {
            return false;
        }
        if (phyID == null) {
            if (other.phyID != null) {
                return false;
            }
        }
        else if (!phyID.equals(other.phyID)) {
            return false;
        }
        if (portID == null) {
            if (other.portID != null) {
                return false;
            }
        }
        else if (!portID.equals(other.portID)) {
            return false;
        }
        if (rtuGroup == null) {
            if (other.rtuGroup != null) {
                return false;
            }
        }
        else if (!rtuGroup.equals(other.rtuGroup)) {
            return false;
        }
        if (rtuType == null) {
            if (other.rtuType != null) {
                return false;
            }
        }
        else if (!rtuType.equals(other.rtuType)) {
            return false;
        }
        if (slotID == null) {
            if (other.slotID != null) {
                return false;
            }
        }
        else if (!slotID.equals(other.slotID)) {
            return false;
        }
        if (unconsumeNum == null) {
            if (other.unconsumeNum != null) {
                return false;
            }
        }
        else if (!unconsumeNum.equals(other.unconsumeNum)) {
            return false;
        }
        if (bdRTUState == null) {
            if (other.bdRTUState != null) {
                return false;
            }
        }
        else if (!bdRTUState.equals(other.bdRTUState)) {
            return false;
        }
        // Reached only when all twelve compared fields match.
        return true;
    }

    /**
     * 重写toString方法
     * @return 结果
     */
    @Override
    public String toString() {
        // Builds a log string; boxed fields that are unset print as "null", and the two int fields
        // print as 0.
        return "TERTU [boardSN=" + boardSN + ", boardName=" + boardName + ", portID=" + portID + ", rtuType=" + rtuType
                + ", rtuGroup=" + rtuGroup + ", consumeNum=" + consumeNum + ", unconsumeNum=" + unconsumeNum
                + ", leftNum=" + leftNum + ", beginConsumeTime=" + beginConsumeTime + ", endConsumeTime="
                + endConsumeTime + ", phyID=" + phyID + ", slotID=" + slotID + ", nmsID=" + nmsID + ", isCurNet="
                + isCurNet + ", rtyState=" + rtuState + ", bdRTUState=" + bdRTUState + "]";
    }

    /**
     * 构造
     * @param boardSN 单板SN
     * @param rtuType RTU类型
     * @param nmsID nmsID
     */
    public TERTU(String boardSN, Integer rtuType, String nmsID) {
        // Sets just the three parts of getDBCompareKey. The other boxed fields stay null, except
        // rtuGroup (255) and leftNum (0), which keep their declared defaults.
        super();
        this.boardSN = boardSN;
        this.rtuType = rtuType;
        this.nmsID = nmsID;
    }

    /**
     * 构造
     */
    public TERTU() {

    }

    
    // Getter Methods
    
    /**
     * 获取boardSN
     * @return boardSN
     */
    public String getBoardSN() {
        return boardSN;
    }    

    public Integer getPortID() {
        return portID;
    }    
    
    /**
     * 获取rtuType
     * @return rtuType
     */  
    public Integer getRtuType() {
        return rtuType;
    }

    /**
     * Returns 255 until setRtuGroup is called; the trap handler always sets it from event
     * parameter 10.
     */
    public Integer getRtuGroup() {
        return rtuGroup;
    }    

    public Integer getConsumeNum() {
        return consumeNum;
    }    

    public Integer getUnconsumeNum() {
        return unconsumeNum;
    }   

    /**
     * leftNum starts at 0 rather than null, so this returns null only after setLeftNum(null).
     */
    public Integer getLeftNum() {
        return leftNum;
    }   

    public Long getBeginConsumeTime() {
        return beginConsumeTime;
    }   

    public Long getEndConsumeTime() {
        return endConsumeTime;
    }   

    /**
     * 获取logicID
     * @return LOGICID
     */
    public Integer getLogicID() {
        return logicID;
    }

    public Integer getPhyID() {
        return phyID;
    }

    public Integer getSlotID() {
        return slotID;
    }

    public String getNmsID() {
        return nmsID;
    }

    public Integer getBdRTUState() {
        return bdRTUState;
    }

    /**
     * isCurNet and rtuState are primitive ints, so they read 0 when never set. Most boxed getters
     * above return null in that case, except rtuGroup and leftNum.
     */
    public int getIsCurNet() {
        return isCurNet;
    }

    public int getRtuState() {
        return rtuState;
    }

    public String getBoardName() {
        return boardName;
    }

    /**
     * The queue key is computed once, inside addDataToQueue. Changing boardSN, nmsID or rtuType
     * after a record is queued does not move it to a new key.
     */
    public void setBoardSN(String boardSN) {
        this.boardSN = boardSN;
    }    

    public void setPortID(Integer portID) {
        this.portID = portID;
    }    

    public void setRtuType(Integer rtuType) {
        this.rtuType = rtuType;
    }    

    public void setRtuGroup(Integer rtuGroup) {
        this.rtuGroup = rtuGroup;
    }    

    public void setConsumeNum(Integer consumeNum) {
        this.consumeNum = consumeNum;
    }    

    public void setUnconsumeNum(Integer unconsumeNum) {
        this.unconsumeNum = unconsumeNum;
    }
    
    public void setLeftNum(Integer leftNum) {
        this.leftNum = leftNum;
    }

    /**
     * beginConsumeTime is the one value copyNmsAttrsToMe carries across; it affects neither equals
     * nor hashCode.
     */
    public void setBeginConsumeTime(Long beginConsumeTime) {
        this.beginConsumeTime = beginConsumeTime;
    }

    public void setEndConsumeTime(Long endConsumeTime) {
        this.endConsumeTime = endConsumeTime;
    }

    public void setLogicID(Integer logicID) {
        this.logicID = logicID;
    }

    /**
     * TERTUEvtProcQueue.run groups records by this value and unboxes it to int, so it must be set
     * before a record is queued.
     */
    public void setPhyID(Integer phyID) {
        this.phyID = phyID;
    }

    public void setSlotID(Integer slotID) {
        this.slotID = slotID;
    }

    public void setNmsID(String nmsID) {
        this.nmsID = nmsID;
    }

    public void setBdRTUState(Integer bdRTUState) {
        this.bdRTUState = bdRTUState;
    }

    /**
     * isCurNet, rtuState and boardName have no VisitAttribute annotation; of these three, only
     * boardName affects equals and hashCode.
     */
    public void setIsCurNet(int isCurNet) {
        this.isCurNet = isCurNet;
    } 

    public void setRtuState(int rtuState) {
        this.rtuState = rtuState;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

}
