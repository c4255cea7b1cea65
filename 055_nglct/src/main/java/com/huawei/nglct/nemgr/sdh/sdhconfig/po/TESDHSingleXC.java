/*
 * Models one SDH cross-connection as a mutable record of source and sink endpoint coordinates
 * (slot, board type, port, VC4 and TUG indices), protection settings and a bit-flag word. Equality
 * is delegated to a payload comparator, while hashCode sums a fixed set of endpoint fields.
 * Display names, payload codes and adjacency checks read board facts from the shared
 * TEConfigurationDataMgr singleton, and the PDH-mode check reads the TESDHQueryDataCache IF1AB
 * list. Both endpoints are turned into TESDHXCTTp objects for validation: the source is validated
 * first, and the sink only if the source returns 0.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig.po;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESDHTs;
import com.huawei.nglct.nelist.model.TESDHXCTTp;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHIF1ABBoard;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHPayloadComparator;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHQueryDataCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class TESDHSingleXC implements Serializable, Cloneable {

    private static final long serialVersionUID = -4074415085157305667L;

    /**
     * Internal identifier. It is left out of hashCode, but super.clone still copies it.
     */
    private int id;

    public int holdoffTime;

    public int initCriteria;

    public int pgno;

    public int revertMode;

    public int sdhxcid;

    /**
     * snkNO and the snk/src Tug3, Tug2 and Tu12 fields below are never set by the long
     * constructor, so they stay 0 there. They are still summed into hashCode and copied in clone.
     */
    public int snkNO = 0;

    public int snkSlotId;

    public int snkBoardType = 0;

    public int snkTtpType;

    public int snkPortId;

    public int snkVc4;

    public int snkTug3 = 0;

    public int snkTug2 = 0;

    public int snkTu12 = 0;

    public int snkTug;

    public int srcNO = 0;

    public int srcSlotId = 0;

    public int srcBoardType = 0;

    public int srcTtpType;

    public int srcPortId;

    public int srcVc4;

    public int srcTug3 = 0;

    public int srcTug2 = 0;

    public int srcTu12 = 0;

    public int srcTug;

    public int wtrtime;

    public int xcflag;

    public int logicNeId;

    public int level;

    /**
     * Starts at -1 rather than the int default of 0. No constructor or setter in this class
     * changes it.
     */
    public int switchState = -1;

    public int activateState;

    public int bindGroupNo;

    public int checkPointAndPriority;

    public int groupNo;

    public int groupType;

    public int payloadNeedReplicate;

    public int sncmpCheckPoint;

    public int sncmpPriority;

    public int sncmpProtUnitId;
    
    public int snkLogicSysId;

    public int srcLogicSysId;

    /**
     * Defaults to 1 for every constructor, because none of them assigns it.
     */
    public int sncpType = 1;

    /**
     * This field is transient, so it is null after deserialization and is recreated by equals when
     * needed.
     */
    private transient Comparator payloadcomparator = new TESDHPayloadComparator();

    /**
     * Display-only name. It is not part of hashCode and is not reassigned in clone, so the clone
     * shares the same String reference.
     */
    private String circuitName;

    /**
     * Level codes compared against the level field. Naming and adjacency branch on 1, 6 and 7; any
     * other level falls to the default branches.
     */
    private static final int VC4 = 1;

    private static final int VC12 = 6;

    private static final int VC3 = 7;
    
    public String snkBoardCellView = null;
    
    public String srcBoardCellView = null;

    public TESDHSingleXC() {
    }

    /**
     * Sets only the NE id. Every other field keeps its declared default: 0, except switchState -1
     * and sncpType 1.
     */
    public TESDHSingleXC(int _neID) {
        this.logicNeId = _neID;
    }

    /**
     * Copies the thirty arguments one to one. Board types, the NO/Tug3/Tug2/Tu12 fields, revert
     * settings other than those passed, and the cell views keep their declared defaults.
     */
    public TESDHSingleXC(int logicNeId, int sdhxcid, int pgno, int activateState, int bindGroupNo,
            int checkPointAndPriority, int groupNo, int groupType, int holdoffTime, int initCriteria,
            int level, int payloadNeedReplicate, int revertMode, int sncmpCheckPoint, int sncmpPriority,
            int sncmpProtUnitId, int snkLogicSysId, int snkPortId, int snkSlotId, int snkTtpType, int snkTug,
            int snkVc4, int srcLogicSysId, int srcPortId, int srcSlotId, int srcTtpType, int srcTug,
            int srcVc4, int wtrtime, int xcflag) {
        this.logicNeId = logicNeId;
        this.sdhxcid = sdhxcid;
        this.pgno = pgno;
        this.activateState = activateState;
        this.bindGroupNo = bindGroupNo;
        this.checkPointAndPriority = checkPointAndPriority;
        this.groupNo = groupNo;
        this.groupType = groupType;
        this.holdoffTime = holdoffTime;
        this.initCriteria = initCriteria;
        this.level = level;
        this.payloadNeedReplicate = payloadNeedReplicate;
        this.revertMode = revertMode;
        this.sncmpCheckPoint = sncmpCheckPoint;
        this.sncmpPriority = sncmpPriority;
        this.sncmpProtUnitId = sncmpProtUnitId;
        this.snkLogicSysId = snkLogicSysId;
        this.snkPortId = snkPortId;
        this.snkSlotId = snkSlotId;
        this.snkTtpType = snkTtpType;
        this.snkTug = snkTug;
        this.snkVc4 = snkVc4;
        this.srcLogicSysId = srcLogicSysId;
        this.srcPortId = srcPortId;
        this.srcSlotId = srcSlotId;
        this.srcTtpType = srcTtpType;
        this.srcTug = srcTug;
        this.srcVc4 = srcVc4;
        this.wtrtime = wtrtime;
        this.xcflag = xcflag;
    }

    /**
     * @return 返回 id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id
     *            设置 id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return 返回 logicNeId
     */
    public int getLogicNeId() {
        return logicNeId;
    }

    /**
     * @param logicNeId
     *            设置 logicNeId
     */
    public void setLogicNeId(int logicNeId) {
        this.logicNeId = logicNeId;
    }

    /**
     * @return 返回 sdhxcid
     */
    public int getSdhxcid() {
        return sdhxcid;
    }

    /**
     * @param sdhxcid
     *            设置 sdhxcid
     */
    public void setSdhxcid(int sdhxcid) {
        this.sdhxcid = sdhxcid;
    }

    /**
     * @return 返回 pgno
     */
    public int getPgno() {
        return pgno;
    }

    /**
     * @param pgno
     *            设置 pgno
     */
    public void setPgno(int pgno) {
        this.pgno = pgno;
    }

    /**
     * @return 返回 activateState
     */
    public int getActivateState() {
        return activateState;
    }

    /**
     * @param activateState
     *            设置 activateState
     */
    public void setActivateState(int activateState) {
        this.activateState = activateState;
    }

    /**
     * @return 返回 bindGroupNo
     */
    public int getBindGroupNo() {
        return bindGroupNo;
    }

    /**
     * @param bindGroupNo
     *            设置 bindGroupNo
     */
    public void setBindGroupNo(int bindGroupNo) {
        this.bindGroupNo = bindGroupNo;
    }

    /**
     * @return 返回 checkPointAndPriority
     */
    public int getCheckPointAndPriority() {
        return checkPointAndPriority;
    }

    /**
     * @param checkPointAndPriority
     *            设置 checkPointAndPriority
     */
    public void setCheckPointAndPriority(int checkPointAndPriority) {
        this.checkPointAndPriority = checkPointAndPriority;
    }

    /**
     * @return 返回 groupNo
     */
    public int getGroupNo() {
        return groupNo;
    }

    /**
     * @param groupNo
     *            设置 groupNo
     */
    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    /**
     * @return 返回 groupType
     */
    public int getGroupType() {
        return groupType;
    }

    /**
     * @param groupType
     *            设置 groupType
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * @return 返回 holdoffTime
     */
    public int getHoldoffTime() {
        return holdoffTime;
    }

    /**
     * @param holdoffTime
     *            设置 holdoffTime
     */
    public void setHoldoffTime(int holdoffTime) {
        this.holdoffTime = holdoffTime;
    }

    /**
     * @return 返回 initCriteria
     */
    public int getInitCriteria() {
        return initCriteria;
    }

    /**
     * @param initCriteria
     *            设置 initCriteria
     */
    public void setInitCriteria(int initCriteria) {
        this.initCriteria = initCriteria;
    }

    /**
     * @return 返回 level
     */
    public int getLevel() {
        return level;
    }

    /**
     * @param level
     *            设置 level
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * @return 返回 payloadNeedReplicate
     */
    public int getPayloadNeedReplicate() {
        return payloadNeedReplicate;
    }

    /**
     * @param payloadNeedReplicate
     *            设置 payloadNeedReplicate
     */
    public void setPayloadNeedReplicate(int payloadNeedReplicate) {
        this.payloadNeedReplicate = payloadNeedReplicate;
    }

    /**
     * @return 返回 sncmpCheckPoint
     */
    public int getSncmpCheckPoint() {
        return sncmpCheckPoint;
    }

    /**
     * @param sncmpCheckPoint
     *            设置 sncmpCheckPoint
     */
    public void setSncmpCheckPoint(int sncmpCheckPoint) {
        this.sncmpCheckPoint = sncmpCheckPoint;
    }

    /**
     * @return 返回 sncmpPriority
     */
    public int getSncmpPriority() {
        return sncmpPriority;
    }

    /**
     * @param sncmpPriority
     *            设置 sncmpPriority
     */
    public void setSncmpPriority(int sncmpPriority) {
        this.sncmpPriority = sncmpPriority;
    }

    /**
     * @return 返回 sncmpProtUnitId
     */
    public int getSncmpProtUnitId() {
        return sncmpProtUnitId;
    }

    /**
     * @param sncmpProtUnitId
     *            设置 sncmpProtUnitId
     */
    public void setSncmpProtUnitId(int sncmpProtUnitId) {
        this.sncmpProtUnitId = sncmpProtUnitId;
    }

    /**
     * @return 返回 snkLogicSysId
     */
    public int getSnkLogicSysId() {
        return snkLogicSysId;
    }

    /**
     * @param snkLogicSysId
     *            设置 snkLogicSysId
     */
    public void setSnkLogicSysId(int snkLogicSysId) {
        this.snkLogicSysId = snkLogicSysId;
    }

    /**
     * @return 返回 snkPortId
     */
    public int getSnkPortId() {
        return snkPortId;
    }

    /**
     * @param snkPortId
     *            设置 snkPortId
     */
    public void setSnkPortId(int snkPortId) {
        this.snkPortId = snkPortId;
    }

    /**
     * @return 返回 snkSlotId
     */
    public int getSnkSlotId() {
        return snkSlotId;
    }

    /**
     * @param snkSlotId
     *            设置 snkSlotId
     */
    public void setSnkSlotId(int snkSlotId) {
        this.snkSlotId = snkSlotId;
    }

    /**
     * @return 返回 snkTtpType
     */
    public int getSnkTtpType() {
        return snkTtpType;
    }

    /**
     * @param snkTtpType
     *            设置 snkTtpType
     */
    public void setSnkTtpType(int snkTtpType) {
        this.snkTtpType = snkTtpType;
    }

    /**
     * @return 返回 snkTug
     */
    public int getSnkTug() {
        return snkTug;
    }

    /**
     * @param snkTug
     *            设置 snkTug
     */
    public void setSnkTug(int snkTug) {
        this.snkTug = snkTug;
    }

    /**
     * @return 返回 snkVc4
     */
    public int getSnkVc4() {
        return snkVc4;
    }

    /**
     * @param snkVc4
     *            设置 snkVc4
     */
    public void setSnkVc4(int snkVc4) {
        this.snkVc4 = snkVc4;
    }

    /**
     * @return 返回 srcLogicSysId
     */
    public int getSrcLogicSysId() {
        return srcLogicSysId;
    }

    /**
     * @param srcLogicSysId
     *            设置 srcLogicSysId
     */
    public void setSrcLogicSysId(int srcLogicSysId) {
        this.srcLogicSysId = srcLogicSysId;
    }

    /**
     * @return 返回 srcPortId
     */
    public int getSrcPortId() {
        return srcPortId;
    }

    /**
     * @param srcPortId
     *            设置 srcPortId
     */
    public void setSrcPortId(int srcPortId) {
        this.srcPortId = srcPortId;
    }

    /**
     * @return 返回 srcSlotId
     */
    public int getSrcSlotId() {
        return srcSlotId;
    }

    /**
     * @param srcSlotId
     *            设置 srcSlotId
     */
    public void setSrcSlotId(int srcSlotId) {
        this.srcSlotId = srcSlotId;
    }

    /**
     * @return 返回 srcTtpType
     */
    public int getSrcTtpType() {
        return srcTtpType;
    }

    /**
     * @param srcTtpType
     *            设置 srcTtpType
     */
    public void setSrcTtpType(int srcTtpType) {
        this.srcTtpType = srcTtpType;
    }

    /**
     * @return 返回 srcTug
     */
    public int getSrcTug() {
        return srcTug;
    }

    /**
     * @param srcTug
     *            设置 srcTug
     */
    public void setSrcTug(int srcTug) {
        this.srcTug = srcTug;
    }

    /**
     * @return 返回 srcVc4
     */
    public int getSrcVc4() {
        return srcVc4;
    }

    /**
     * @param srcVc4
     *            设置 srcVc4
     */
    public void setSrcVc4(int srcVc4) {
        this.srcVc4 = srcVc4;
    }

    /**
     * @return 返回 wtrtime
     */
    public int getWtrtime() {
        return wtrtime;
    }

    /**
     * @param wtrtime
     *            设置 wtrtime
     */
    public void setWtrtime(int wtrtime) {
        this.wtrtime = wtrtime;
    }

    /**
     * @return 返回 xcflag
     */
    public int getXcflag() {
        return xcflag;
    }

    /**
     * @param xcflag
     *            设置 xcflag
     */
    public void setXcflag(int xcflag) {
        this.xcflag = xcflag;
    }

    /**
     * @return 返回 srcBoardType
     */
    public int getSrcBoardType() {
        return srcBoardType;
    }

    /**
     * @param srcBoardType
     *            设置 srcBoardType
     */
    public void setSrcBoardType(int srcBoardType) {
        this.srcBoardType = srcBoardType;
    }
    
    /**
     * Builds "slot-boardName-portName", or just "slot-boardName" when the slot holds a branch
     * board. For example, slot 5 on a non-branch board becomes "5-" plus the board name, then "-"
     * plus the port name. It uses the neid argument, not this record's logicNeId, and looks up the
     * port name even when the branch case discards it.
     */
    public String getBoardViewName(int neid ,int slotid,int port){
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);  
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotid)) {
            return slotid + "-" + boardname;
        }
        return slotid + "-" + boardname + "-" + portname;
    }
    @Override
	public boolean equals(Object obj) {
		// Equality is decided by the payload comparator returning 0, not by field-by-field
		// comparison. Because the comparator is transient, a deserialized instance has it null, so
		// it is recreated here before use.
		if (payloadcomparator == null) {
			payloadcomparator = new TESDHPayloadComparator();
		}
		// obj is passed to the comparator uncast, so how null or other types are handled is up to
		// the comparator. Any change to the comparator's fields should be matched in hashCode, so
		// that equal objects keep equal hashes.
		return (payloadcomparator.compare(this, obj) == 0);
	}
    
    @Override
    public int hashCode() {
        // Plain sum with no multipliers, so swapping source and sink values gives the same hash.
        // Overflow wraps silently. Fields such as revertMode, srcTug, snkTug and activateState do
        // not contribute.
        int result = 37;
        result += this.sdhxcid;
        result += this.srcSlotId;
        result += this.srcBoardType;
        result += this.srcPortId;
        result += this.srcVc4;
        result += this.srcNO;
        result += this.srcTug3;
        result += this.srcTug2;
        result += this.srcTu12;
        result += this.srcTtpType;
        result += this.snkSlotId;
        result += this.snkBoardType;
        result += this.snkPortId;
        result += this.snkVc4;
        result += this.snkNO;
        result += this.snkTug3;
        result += this.snkTug2;
        result += this.snkTu12;
        result += this.snkTtpType;
        result += level;
        result += pgno;
        result += xcflag;
        result += logicNeId;
        return result;  
    }

    @Override
    public Object clone() {
        TESDHSingleXC result;
        try {
            // super.clone() already makes a field-for-field shallow copy, including fields not
            // listed below such as id, circuitName, the cell views, the group fields and the
            // comparator. The explicit assignments rewrite the same values.
            result = (TESDHSingleXC) super.clone();
            result.holdoffTime = this.holdoffTime;
            result.initCriteria = this.initCriteria;
            result.pgno = this.pgno;
            result.revertMode = this.revertMode;
            result.sdhxcid = this.sdhxcid;
            result.snkNO = this.snkNO;
            result.snkSlotId = this.snkSlotId;
            result.snkBoardType = this.snkBoardType;
            result.snkTtpType = this.snkTtpType;
            result.snkPortId = this.snkPortId;
            result.snkVc4 = this.snkVc4;
            result.snkTug3 = this.snkTug3;
            result.snkTug2 = this.snkTug2;
            result.snkTu12 = this.snkTu12;
            result.snkTug = this.snkTug;
            result.srcNO = this.srcNO;
            result.srcSlotId = this.srcSlotId;
            result.srcBoardType = this.srcBoardType;
            result.srcTtpType = this.srcTtpType;
            result.srcPortId = this.srcPortId;
            result.srcVc4 = this.srcVc4;
            result.srcTug3 = this.srcTug3;
            result.srcTug2 = this.srcTug2;
            result.srcTu12 = this.srcTu12;
            result.srcTug = this.srcTug;
            result.wtrtime = this.wtrtime;
            result.xcflag = this.xcflag;
            result.level = this.level;
            result.activateState = this.activateState;
        } catch (CloneNotSupportedException ex) {
            // Logs the cause before converting to an unchecked error, so callers need no
            // checked-exception handling.
            TELogFactory.getNormalLogger().error("TESDHSingleXC.clone() fail!", ex);
            throw new InternalError(); //此代码应该永远不会执行,在程序运行期间如果抛出异常则应看是否是程序员提交过程有错
        }
        return result;
    }
    /**
     * Source timeslot label, chosen by the first matching rule. A branch board gives the port
     * number. Otherwise, if any IF1AB board reports PDH mode for the source slot, the result is
     * srcTug. Otherwise level VC4 gives "VC4:n", and every other level gives "VC4:n:tug"; for
     * example srcVc4=2, srcTug=17 at level 6 yields "VC4:2:17".
     */
    public String getSrcVC12Name() {
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(this.logicNeId, this.srcSlotId)) {
            return String.valueOf(this.srcPortId);
        }
        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        ArrayList ifboardList = xcCacheInstance.getIF1ABList(logicNeId);
        boolean IF1InPDHMode = false;
        // A null cache list is treated the same as no board in PDH mode. The loop stops at the
        // first match.
        if (ifboardList != null) {
            int isize = ifboardList.size();
            for (int i = 0; i < isize; i++) {
                TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard) ifboardList.get(i);
                if (ifboard.isPDHMode(srcSlotId)) {
                    IF1InPDHMode = true;
                    break;
                }
            }
        }

        if (IF1InPDHMode) {
            return String.valueOf(srcTug);
        }
        if (level == VC4) {
            return "VC4:" + srcVc4;
        }
        // The VC3 branch and the final return build the same string, so any level other than VC4
        // is labelled with both the VC4 index and the TUG index.
        if (level == VC3) {
            return "VC4:" + srcVc4 + ":" + srcTug;
        }

        return "VC4:" + srcVc4 + ":" + srcTug;

    }
    /**
     * Mirror of getSrcVC12Name using the sink slot, port, VC4 and TUG. The IF1AB list is still
     * looked up by this record's logicNeId, and only the slot tested changes.
     */
    public String getSnkVC12Name() {
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(this.logicNeId, this.snkSlotId)) {
            return String.valueOf(this.snkPortId);
        }

        TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
        ArrayList ifboardList = xcCacheInstance.getIF1ABList(logicNeId);
        boolean IF1InPDHMode = false;
        if (ifboardList != null) {
            int isize = ifboardList.size();
            for (int i = 0; i < isize; i++) {
                TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard) ifboardList.get(i);
                if (ifboard.isPDHMode(snkSlotId)) {
                    IF1InPDHMode = true;
                    break;
                }
            }
        }

        if (IF1InPDHMode) {
            return String.valueOf(snkTug);
        }
        if (level == VC4) {
            return "VC4:" + snkVc4;
        }
        if (level == VC3) {
            return "VC4:" + snkVc4 + ":" + snkTug;
        }

        return "VC4:" + snkVc4 + ":" + snkTug;
    }

    /**
     * 
     * 判断两个交叉是否相邻，判断最后的标准是由传入交叉顺序大小判断，无论传入二者的顺序,调用此方法判断是否相邻的结果都相同
     * 
     * @param xc1
     * @param xc2
     * @return
     */
    public static boolean isCanAdjoin(TESDHSingleXC xc1, TESDHSingleXC xc2) {
        // Order-independent: it is true when either record is exactly one step before the other,
        // so callers need not sort the pair first.
        return isCanAdjoinSingleDirection(xc1, xc2) || isCanAdjoinSingleDirection(xc2, xc1);
    }

    /**
     * 此方法仅作为{@link #isCanAdjoin(TESDHSingleXC, TESDHSingleXC)}私有方法,不应提供对外使用
     * 
     * @param xc1
     * @param xc2
     * @return
     */
    private static boolean isCanAdjoinSingleDirection(TESDHSingleXC xc1, TESDHSingleXC xc2) {
        // One-directional test that xc2 directly follows xc1. The levels must match and both the
        // source and sink slots must be equal. Level VC4 compares ports or VC4 indices, levels
        // VC12 and VC3 go to getResult, and any other level is logged and gives false.
        if (xc1.level != xc2.level) {
            return false;
        }
        switch (xc1.level) {
            case VC4:
                boolean result = false;
                boolean result1 = false;
                // result1 stays false unless the source side succeeds, so the sink side is only
                // evaluated, and only matters, after a source match.
                if (xc1.srcSlotId != xc2.srcSlotId || xc1.snkSlotId != xc2.snkSlotId) {
                    result = false;
                } else {
                    // Branch-board status is looked up using xc1's NE id for both records. On a
                    // branch board the port must rise by one, for example xc1 port 3 with xc2 port
                    // 4. On other boards the port must be equal and the VC4 index must rise by
                    // one, for example VC4 4 then 5.
                    if (TEConfigurationDataMgr.getInstance().isBranchBoard(xc1.logicNeId, xc1.srcSlotId)) {
                        result = xc1.srcPortId == xc2.srcPortId - 1;
                    } else {
                        result = xc1.srcPortId == xc2.srcPortId && xc1.srcVc4 == xc2.srcVc4 - 1;
                    }
                    if (result) {
                        // The same rule is applied to the sink endpoint, using its own
                        // branch-board status, which can differ from the source's.
                        if (TEConfigurationDataMgr.getInstance().isBranchBoard(xc1.logicNeId, xc1.snkSlotId)) {
                            result1 = xc1.snkPortId == xc2.snkPortId - 1;
                        } else {
                            result1 = xc1.snkPortId == xc2.snkPortId && xc1.snkVc4 == xc2.snkVc4 - 1;
                        }
                    }
                }
                return result && result1;
            case VC12:
                return getResult(xc1, xc2);
            case VC3:
                return getResult(xc1, xc2);
            default:
                TELogFactory.getNormalLogger().info(
                        "TESDHSingleXC.isCanAdjoinSingleDirection() xc1.level:" + xc1.level + " not in case!");
                break;
        }
        return false;
    }

    /**
     * Shared adjacency rule for VC12 and VC3. The slots must match. On a non-branch board the port
     * and VC4 must be equal and the TUG index must rise by one, for example xc1 srcTug 10 and xc2
     * srcTug 11. On a branch board the port must rise by one.
     */
    private static boolean getResult(TESDHSingleXC xc1, TESDHSingleXC xc2) {
        boolean result = false;
        boolean result1 = false;
        if (xc1.srcSlotId != xc2.srcSlotId || xc1.snkSlotId != xc2.snkSlotId) {
            result = false;
        } else {
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(xc1.logicNeId, xc1.srcSlotId)) {
                result = xc1.srcPortId == xc2.srcPortId - 1;
            } else {
                result = (xc1.srcPortId == xc2.srcPortId && xc1.srcVc4 == xc2.srcVc4 && xc1.srcTug == xc2.srcTug - 1);
            }
            // The sink is compared only after the source passes, and both must pass for the method
            // to return true.
            if (result) {
                if (TEConfigurationDataMgr.getInstance().isBranchBoard(xc1.logicNeId, xc1.snkSlotId)) {
                    result1 = xc1.snkPortId == xc2.snkPortId - 1;
                } else {
                    result1 = (xc1.snkPortId == xc2.snkPortId && xc1.snkVc4 == xc2.snkVc4 && xc1.snkTug == xc2.snkTug - 1);
                }
            }

        }
        return result && result1;
    }

    /**
     * Package-private comparison of the physical source only: slot, board type and port. VC4 and
     * TUG timeslots are ignored, so two cross-connections on different timeslots of one port count
     * as the same source.
     */
    boolean isSameSrc(TESDHSingleXC data) {
        return (srcSlotId == data.srcSlotId && srcBoardType == data.srcBoardType && srcPortId == data.srcPortId);
    }

    public int getRevertMode() {
        return revertMode;
    }

    /**
     * Returns a payload code based on whether each end sits on an SDH line board. Line to line at
     * the same slot, port and VC4 gives 5; any other line to line gives 3. Line to non-line gives
     * 0, non-line to line gives 1, and neither end on a line board gives 6.
     */
    public int getPayloadType() {
        if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(this.logicNeId, this.srcSlotId)) {
            if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(this.logicNeId, this.snkSlotId)) {
                if (srcSlotId == snkSlotId && srcPortId == snkPortId && srcVc4 == snkVc4) {
                    return 5;
                } else {
                    return 3;
                }
            } else {
                return 0;
            }
        } else {
            if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(this.logicNeId, this.snkSlotId)) {
                return 1;
            } else {
                return 6;
            }
        }
    }

    /**
     * @param srcBoardCellView
     *            设置 srcBoardCellView
     */
    public void setSrcBoardCellView(String srcBoardCellView) {
        this.srcBoardCellView = srcBoardCellView;
    }

    /**
     * @return 返回 srcBoardCellView
     */
    public String getSrcBoardCellView() {
        return this.srcBoardCellView;
    }
    
    /**
     * @param snkBoardCellView
     *            设置 snkBoardCellView
     */
    public void setSnkBoardCellView(String snkBoardCellView) {
        this.snkBoardCellView = snkBoardCellView;
    }

    /**
     * @return 返回 snkBoardCellView
     */
    public String getSnkBoardCellView() {
        return this.snkBoardCellView;
    }
    
    /**
     * @return 返回 iRevertMode
     */
    public int getIRevertMode() {
        // Returns the same field as getRevertMode; both accessors read revertMode.
        return revertMode;
    }

    /**
     * @param iRevertMode
     *            设置 revertMode
     */
    public void setRevertMode(int iRevertMode) {
        // Also resets initCriteria and holdoffTime to 0. Callers that need non-zero values for
        // those must set them after calling this, or the values are lost.
        this.revertMode = iRevertMode;
        this.initCriteria = 0;
        this.holdoffTime = 0;
    }

    /**
     * @return 返回 snkNO
     */
    public int getSnkNO() {
        return snkNO;
    }

    /**
     * @param snkNO
     *            设置 snkNO
     */
    public void setSnkNO(int snkNO) {
        this.snkNO = snkNO;
    }

    /**
     * @return 返回 snkTu12
     */
    public int getSnkTu12() {
        return snkTu12;
    }

    /**
     * @param snkTu12
     *            设置 snkTu12
     */
    public void setSnkTu12(int snkTu12) {
        this.snkTu12 = snkTu12;
    }

    /**
     * @return 返回 snkTug2
     */
    public int getSnkTug2() {
        return snkTug2;
    }

    /**
     * @param snkTug2
     *            设置 snkTug2
     */
    public void setSnkTug2(int snkTug2) {
        this.snkTug2 = snkTug2;
    }

    /**
     * @return 返回 snkTug3
     */
    public int getSnkTug3() {
        return snkTug3;
    }

    /**
     * @param snkTug3
     *            设置 snkTug3
     */
    public void setSnkTug3(int snkTug3) {
        this.snkTug3 = snkTug3;
    }

    /**
     * @return 返回 srcNO
     */
    public int getSrcNO() {
        return srcNO;
    }

    /**
     * @param srcNO
     *            设置 srcNO
     */
    public void setSrcNO(int srcNO) {
        this.srcNO = srcNO;
    }

    /**
     * @return 返回 srcTu12
     */
    public int getSrcTu12() {
        return srcTu12;
    }

    /**
     * @param srcTu12
     *            设置 srcTu12
     */
    public void setSrcTu12(int srcTu12) {
        this.srcTu12 = srcTu12;
    }

    /**
     * @return 返回 srcTug2
     */
    public int getSrcTug2() {
        return srcTug2;
    }

    /**
     * @param srcTug2
     *            设置 srcTug2
     */
    public void setSrcTug2(int srcTug2) {
        this.srcTug2 = srcTug2;
    }

    /**
     * @return 返回 srcTug3
     */
    public int getSrcTug3() {
        return srcTug3;
    }

    /**
     * @param srcTug3
     *            设置 srcTug3
     */
    public void setSrcTug3(int srcTug3) {
        this.srcTug3 = srcTug3;
    }

    /**
     * @return 返回 circuitName
     */
    public String getCircuitName() {
        return this.circuitName;
    }

    /**
     * @param circuitName
     *            设置 circuitName
     */
    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    /**
     * @return 返回 sncpType
     */
    public int getSncpType() {
        return sncpType;
    }

    /**
     * @param sncpType
     *            设置 sncpType
     */
    public void setSncpType(int sncpType) {
        this.sncpType = sncpType;
    }

    public TESDHXCTTp getSrcTTp() {
        // Builds a fresh TESDHXCTTp on every call from primitive field values and the shared
        // level. Changing the returned object never alters this record.
        TESDHXCTTp xcTTp = new TESDHXCTTp(srcLogicSysId, srcSlotId, srcPortId, getSrcTs(), srcTtpType, level);
        return xcTTp;
    }

    public TESDHXCTTp getSnkTTp() {
        // Sink counterpart of getSrcTTp, using the snk logic system id, slot, port, timeslot and
        // TTP type with the same level.
        TESDHXCTTp xcTTp = new TESDHXCTTp(snkLogicSysId, snkSlotId, snkPortId, getSnkTs(), snkTtpType, level);
        return xcTTp;
    }

    public TESDHTs getSrcTs() {
        // The timeslot is the pair (VC4 index, TUG index). The finer srcTug3, srcTug2 and srcTu12
        // fields are not passed in.
        return new TESDHTs(srcVc4, srcTug);
    }

    public TESDHTs getSnkTs() {
        return new TESDHTs(snkVc4, snkTug);
    }

    /**
     * 校验方法
     * 
     * @return
     */
    public int validate() {
        // Returns the first non-zero error code. The sink is checked only when the source returns
        // 0, so a source error hides any sink error, and 0 means both ends passed.
        int errCode = 0;
        errCode = getSrcTTp().validate();
        if (errCode == 0) {
            errCode = getSnkTTp().validate();
        }
        return errCode;
    }

	/**
	 * @param flagBits 标志位
	 * @return 标志位为1时，则返回true;标志位为0时，则返回false
	 */
	public boolean getXCFlagBits(int flagBits) {
		// Tests bit number flagBits of xcflag. For example, xcflag=5 (binary 101) gives true for
		// bit 2 and false for bit 1. Java masks an int shift count to its low five bits, so a
		// flagBits of 32 tests bit 0.
		return (this.xcflag & (1 << flagBits)) != 0;
	}

	/**
	 * @param flagBits 标志位
	 * @param bValue 标志位为true时，设为1;标志位为false时，设为0
	 */
	public void setXCFlagBits(int flagBits, boolean bValue) {
		// Setting bit 1 on xcflag 5 yields 7. Clearing bit 0 of 7 yields 6. Because xcflag is
		// summed into hashCode, changing a flag changes the hash of a record already stored in a
		// hash-based collection.
		if (bValue) {
			this.xcflag |= 1 << flagBits;
		} else {
			this.xcflag &= ~(1 << flagBits);
		}
	}
	
	
}
