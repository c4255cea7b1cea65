/*
 * Models one SDH cross-connection on a network element, from a source point to a sink point. Each
 * point is given by slot, board type, port, VC4, path and TUG3/TUG2/TU12 numbers, and the
 * connection also carries its level, protection settings and display data. The label methods ask
 * the shared configuration manager for board types, names and port names, and ask the query cache
 * for IF1AB boards, then turn the fields into text. The static adjoin checks decide whether two
 * connections of the same level sit on consecutive ports, VC4s or paths at both ends. makeSrcTUG,
 * makeSnkTUG, makeSlotNo and getLineNo convert between a flat channel number and TUG coordinates,
 * and equals delegates to a replaceable comparator.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Description <br>
 * TESDHSingleXC is the data structure for payload
 */
public class TESDHSingleXC implements Cloneable {

    /**
     * The cross-connection ID
     */
    public int sdhXCID = 0;

    /**
     * The slot ID of the source board
     */
    public int srcSlotID = 0;

    /**
     * The board type of the source board
     */
    public int srcBoardType = 0;

    /**
     * The port No. of the source board
     */
    public int srcPort = 0;

    /**
     * The VC4 No. of the source board
     */
    public int srcVC4 = 0;

    /**
     * Path number inside a VC4. The label methods return it alone when an IF1AB board is in PDH
     * mode for the slot, and otherwise as the part after "VC4:v:" for VC3 and lower levels. The
     * VC12/VC3 adjoin checks need consecutive values on non-branch boards.
     */
    public int srcPathID = 0;
    /**
     * The No. of the source board
     */
    public int srcNO = 0;

    /**
     * The TUG3 No.
     */
    public int srcTug3 = 0;

    /**
     * The TUG2 No.
     */
    public int srcTug2 = 0;

    /**
     * The TU12 No.
     */
    public int srcTu12 = 0;

    /**
     * The TTP type of the source
     */
    public int srcTTpType = 0;

    /**
     * The slot ID of the sink board
     */
    public int snkSlotID = 0;

    /**
     * The board type of the sink board
     */
    public int snkBoardType = 0;

    /**
     * The port No. of the sink board
     */
    public int snkPort = 0;

    /**
     * The VC4 No. of the sink board
     */
    public int snkVC4 = 0;

    /**
     * The payload internal path ID
     */
    public int snkPathID = 0;

    /**
     * The No. of the sink board
     */
    public int snkNO = 0;

    /**
     * The TUG3 No.
     */
    public int snkTug3 = 0;

    /**
     * The TUG2 No.
     */
    public int snkTug2 = 0;

    /**
     * The TU12 No.
     */
    public int snkTu12 = 0;

    /**
     * The TTP type of the sink
     */
    public int snkTTpType = 0;

    /**
     * It can be 1:VC4 2:VC4-4C 3:VC4-8C 4:VC4-16C 5:VC4-64C 6:VC12 7:VC3
     */
    public int xcLevel = 0;

    /**
     * The protection group number
     */
    public int pgNo = 0;

    /**
     * The cross-connection flag
     */
    public int xcFlag = 0;

    /**
     * the snk board cell view
     */
    public String snkBoardCellView = null;

    /**
     * the src board cell view
     */
    public String srcBoardCellView = null;

    /**
     * Together with e1Pri, must be equal on two VC12 connections before isCanAdjoin reports them
     * adjoinable; e1Pri starts at -1.
     */
    public boolean isE1Pri = false;

    public int e1Pri = -1;

    public int serviceOrigin = 0;

    /**
     * Decides equals: two objects are equal only when this comparator returns 0.
     * setPayloadcomparator replaces it for one instance, and clone keeps the same comparator
     * reference.
     */
    private Comparator payloadcomparator = new com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHPayloadComparator();

    /**
     * the XC's WTR time
     */
    private int wtrTime = 600;

    /**
     * the protection group revert mode
     */
    private int revertMode = -1;

    /**
     * the protection group init criteria
     */
    private int initCriteria = 0;

    /**
     * the protection group hold-off time
     */
    private int holdoffTime = 0;

    private String circuitName;

    /**
     * Codes for xcLevel used by the label, adjoin, setData and TUG methods; a level outside 1 to 7
     * falls to each switch's default branch.
     */
    private static final int VC4 = 1;

    private static final int VC4_4C = 2;

    private static final int VC4_8C = 3;

    private static final int VC4_16C = 4;

    private static final int VC4_64C = 5;

    private static final int VC12 = 6;
    private static final int VC3 = 7;

    /**
     * Only stored and read back through isPumap and setPumap.
     */
    private boolean isPumap = false;

    /**
     * Number of channels per TUG3 in the flat numbering. makeSrcTUG, makeSnkTUG and makeSlotNo
     * divide or multiply by it, and getLineNo uses the same 21 as a literal.
     */
    private static final int TUG_COMMON_FLAG = 21;

    /**
     * Network element that every configuration and cache lookup queries; the no-argument
     * constructor leaves it 0 until setNeID is called.
     */
    private int neID;

    public TESDHSingleXC(int _neID) {
        neID = _neID;
    }

    public TESDHSingleXC() {
    }


    /**
     * Builds a "slot-board-port" label. The port name is first looked up with the extra argument
     * 61001; a non-empty result is shown as "port(name)", and an empty one is replaced by the
     * plain four-argument lookup. Branch boards other than type 1622 drop the port part. When the
     * slot maps to a subrack (ID 0 or more), the prefix is the subrack name plus the slot within
     * it; otherwise it is the raw slot ID. For example, slot 5, board name B and port 3 named N
     * with no subrack give "5-B-3(N)".
     */
    public String getBoardViewName(int neid, int slotid, int port) {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, slotid);
        String boardname = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neid, boardtype);

        String portname = TEConfigurationDataMgr.getInstance().getPortName(
                neid, slotid, boardtype, port, 61001);
        if (portname.equals("")) {
            portname = TEConfigurationDataMgr.getInstance().getPortName(neid,
                    slotid, boardtype, port);
        } else {
            portname = port + "(" + portname + ")";
        }

        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);

        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neid, slotid)
                && boardtype != 1622) {
            if (subrackid >= 0) {
                return TEBoardUtil.getSubrackNameFromSlot(neid, slotid) + "-"
                        + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                        + boardname;
            } else {
                return slotid + "-" + boardname;
            }

        }

        if (subrackid >= 0) {
            return TEBoardUtil.getSubrackNameFromSlot(neid, slotid) + "-"
                    + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + boardname + "-" + portname;
        }
        return slotid + "-" + boardname + "-" + portname;
    }

    /**
     * Same label without the port: "subrack-slot-board" when the slot belongs to a subrack,
     * otherwise "slot-board".
     */
    public String getBoardViewName(int neid, int slotid) {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                neid, slotid);
        String boardname = TEConfigurationDataMgr.getInstance()
                .getBoardTypeName(neid, boardtype);
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, slotid);
        if (subrackid >= 0) {
            return TEBoardUtil.getSubrackNameFromSlot(neid, slotid) + "-"
                    + TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-"
                    + boardname;
        }
        return slotid + "-" + boardname;
    }


    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object arg) {
        return (0 == payloadcomparator.compare(this, arg));
    }


    /**
     * Adds the identity fields to a base of 37, and int overflow simply wraps. Because addition
     * ignores order, swapping source and sink values gives the same hash: srcPort 1 with snkPort 2
     * hashes like srcPort 2 with snkPort 1. Path IDs, cell views, E1 fields, circuit name and
     * protection timers are left out.
     */
    public int hashCode() {
        int result = 37;
        result += sdhXCID;
        result += srcSlotID;
        result += srcBoardType;
        result += srcPort;
        result += srcVC4;
        result += srcNO;
        result += srcTug3;
        result += srcTug2;
        result += srcTu12;
        result += srcTTpType;
        result += snkSlotID;
        result += snkBoardType;
        result += snkPort;
        result += snkVC4;
        result += snkNO;
        result += snkTug3;
        result += snkTug2;
        result += snkTu12;
        result += snkTTpType;
        result += xcLevel;
        result += pgNo;
        result += xcFlag;
        result += neID;
        return result;
    }

    /**
     * Clone
     */
    public Object clone() {
        try {
            // super.clone already makes a shallow copy of every field, so the comparator, circuit
            // name and cell-view strings are shared with the original. The assignments below set
            // the int fields again to the same values.
            TESDHSingleXC clone = (TESDHSingleXC) super.clone();
            clone.holdoffTime = this.holdoffTime;
            clone.initCriteria = this.initCriteria;
            clone.pgNo = this.pgNo;
            clone.revertMode = this.revertMode;
            clone.sdhXCID = this.sdhXCID;
            clone.snkNO = this.snkNO;
            clone.snkSlotID = this.snkSlotID;
            clone.snkBoardType = this.snkBoardType;
            clone.snkTTpType = this.snkTTpType;
            clone.snkPort = this.snkPort;
            clone.snkVC4 = this.snkVC4;
            clone.snkTug3 = this.snkTug3;
            clone.snkTug2 = this.snkTug2;
            clone.snkTu12 = this.snkTu12;
            clone.snkPathID = this.snkPathID;
            clone.srcNO = this.srcNO;
            clone.srcSlotID = this.srcSlotID;
            clone.srcBoardType = this.srcBoardType;
            clone.srcTTpType = this.srcTTpType;
            clone.srcPort = this.srcPort;
            clone.srcVC4 = this.srcVC4;
            clone.srcTug3 = this.srcTug3;
            clone.srcTug2 = this.srcTug2;
            clone.srcTu12 = this.srcTu12;
            clone.srcPathID = this.srcPathID;
            clone.wtrTime = this.wtrTime;
            clone.xcFlag = this.xcFlag;
            clone.xcLevel = this.xcLevel;
            return clone;
        } catch (CloneNotSupportedException e) {
            TELogFactory.getNormalLogger().error("TESDHSingleXC.clone() fail!", e);
            // The failure is logged first, then raised as an unchecked InternalError, so callers
            // need no checked handling.
            throw new InternalError();
        }
    }

    /**
     * @return Returns the srcVC12Name.
     */
    public String getSrcVC12Name() {
        // Label for the source end. Branch boards other than types 1176, 1177 and 1622 show only
        // the port number. Otherwise, if any IF1AB board cached for this element reports the
        // source slot in PDH mode, the path ID is shown. Failing both, the VC4 number is shown: as
        // a range for concatenated levels (srcVC4 5 at VC4-8C gives "VC4:5-12"), and as
        // "VC4:v:path" for VC3 and every other level.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.getNeID(), this.getSrcSlotID());
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neID,
                this.srcSlotID)
                && boardtype != 1176
                && boardtype != 1177
                && boardtype != 1622) {
            return String.valueOf(this.srcPort);
        } else {
            boolean IF1InPDHMode = false;
            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
            // A null list counts as no board in PDH mode, and the loop stops at the first board
            // that reports PDH mode for this slot.
            ArrayList ifboardList = xcCacheInstance.getIF1ABList(this.neID);
            if (ifboardList != null) {
                int isize = ifboardList.size();
                for (int i = 0; i < isize; i++) {
                    TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard) ifboardList.get(i);
                    if (ifboard.isPDHMode(this.srcSlotID)) {
                        IF1InPDHMode = true;
                        break;
                    }
                }
            }
            if (IF1InPDHMode) {
                return String.valueOf(this.srcPathID);
            } else {
                if (this.xcLevel == VC4) {
                    return "VC4:" + this.srcVC4;
                } else if (this.xcLevel == VC4_4C) {
                    // The range end adds the number of VC4s minus one: 3, 7, 15 or 63 for 4, 8, 16
                    // or 64 concatenated VC4s.
                    return "VC4:" + this.srcVC4 + "-" + (this.srcVC4 + 3);
                } else if (this.xcLevel == VC4_8C) {
                    return "VC4:" + this.srcVC4 + "-" + (this.srcVC4 + 7);
                } else if (this.xcLevel == VC4_16C) {
                    return "VC4:" + this.srcVC4 + "-" + (this.srcVC4 + 15);
                } else if (this.xcLevel == VC4_64C) {
                    return "VC4:" + this.srcVC4 + "-" + (this.srcVC4 + 63);
                } else if (this.xcLevel == VC3) { // VC3
                    return "VC4:" + this.srcVC4 + ":" + this.srcPathID;
                } else {
                    return "VC4:" + this.srcVC4 + ":" + this.srcPathID;
                }
            }
        }

    }

    /**
     * @return Returns the snkVC12Name.
     */
    public String getSnkVC12Name() {

        // Mirrors getSrcVC12Name for the sink end, using snkSlotID, snkPort, snkVC4 and snkPathID;
        // for example, snkVC4 1 at VC4-4C gives "VC4:1-4".
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(this.getNeID(), this.getSnkSlotID());
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neID,
                this.snkSlotID)
                && boardtype != 1176
                && boardtype != 1177
                && boardtype != 1622) {
            return String.valueOf(this.snkPort);
        } else {
            boolean IF1InPDHMode = false;
            TESDHQueryDataCache xcCacheInstance = TESDHQueryDataCache.getInstance();
            ArrayList ifboardList = xcCacheInstance.getIF1ABList(this.neID);
            if (ifboardList != null) {
                int isize = ifboardList.size();
                for (int i = 0; i < isize; i++) {
                    TESDHIF1ABBoard ifboard = (TESDHIF1ABBoard) ifboardList.get(i);
                    if (ifboard.isPDHMode(this.snkSlotID)) {
                        IF1InPDHMode = true;
                        break;
                    }
                }
            }
            if (IF1InPDHMode) {
                return String.valueOf(this.snkPathID);
            } else {
                if (this.xcLevel == VC4) {
                    return "VC4:" + this.snkVC4;
                } else if (this.xcLevel == VC4_4C) {
                    return "VC4:" + this.snkVC4 + "-" + (this.snkVC4 + 3);
                } else if (this.xcLevel == VC4_8C) {
                    return "VC4:" + this.snkVC4 + "-" + (this.snkVC4 + 7);
                } else if (this.xcLevel == VC4_16C) {
                    return "VC4:" + this.snkVC4 + "-" + (this.snkVC4 + 15);
                } else if (this.xcLevel == VC4_64C) {
                    return "VC4:" + this.snkVC4 + "-" + (this.snkVC4 + 63);
                } else if (this.xcLevel == VC3) { // VC3
                    return "VC4:" + this.snkVC4 + ":" + this.snkPathID;
                } else {
                    return "VC4:" + this.snkVC4 + ":" + this.snkPathID;
                }
            }
        }
    }

    /**
     * 判断汇聚群路由两个交叉是否满足合并显示或者组链的条件 <br>
     * <p>
     * <li>指定时刻, 给定2个交叉, 判断是否满足合并显示或者组链的条件</li> <br>
     */
    public static boolean isCanAdjoin(TESDHSingleXC xc1, TESDHSingleXC xc2) {
        // Argument order does not matter: the pair adjoins if either connection directly precedes
        // the other, so isCanAdjoin(a, b) equals isCanAdjoin(b, a).
        return isCanAdjoinSingleDirection(xc1, xc2)
                || isCanAdjoinSingleDirection(xc2, xc1);
    }

    /**
     * @param xc2
     * @return true: is can adjoin, otherwise: false
     */
    private static boolean isCanAdjoinSingleDirection(
            TESDHSingleXC xc1,
            TESDHSingleXC xc2) {
        // Tests whether xc1 directly precedes xc2. The result stays false unless a level branch
        // sets it, so an unknown level is logged and returns false.
        boolean isCanAdjoin = false;
        // 交叉等级不同, 则不能合并
        if (xc1.xcLevel != xc2.xcLevel) {
            return false;
        }
        switch (xc1.xcLevel) {
            case VC4:
            case VC4_4C:
            case VC4_8C:
            case VC4_16C:
            case VC4_64C:
            // VC4等级
            {
                boolean isSrcCanAdjoin = false;
                boolean isDescCanAdjoin = false;
                // For VC4 levels, both ends must share slots with xc2. On a branch board the ports
                // must be consecutive; on other boards the port must match and the VC4 must be one
                // higher in xc2. For example, srcPort 2 with srcVC4 3, followed by srcPort 2 with
                // srcVC4 4, passes. The sink end is tested only when the source adjoins, and the
                // step is 1 for concatenated levels too.
                if ((xc1.srcSlotID == xc2.srcSlotID)
                        && (xc1.snkSlotID == xc2.snkSlotID)) {
                    if (TEConfigurationDataMgr.getInstance().isBranchBoard(
                            xc1.neID, xc1.srcSlotID)) {
                        if (xc1.srcPort == (xc2.srcPort - 1)) {
                            isSrcCanAdjoin = true;
                        }
                    } else if ((xc1.srcPort == xc2.srcPort)
                            && (xc1.srcVC4 == (xc2.srcVC4 - 1))) {
                        isSrcCanAdjoin = true;
                    }
                    if (isSrcCanAdjoin) {
                        if (TEConfigurationDataMgr.getInstance()
                                .isBranchBoard(xc1.neID, xc1.snkSlotID)) {
                            if (xc1.snkPort == (xc2.snkPort - 1)) {
                                isDescCanAdjoin = true;
                            }
                        } else if ((xc1.snkPort == xc2.snkPort)
                                && (xc1.snkVC4 == (xc2.snkVC4 - 1))) {
                            isDescCanAdjoin = true;
                        }
                    }
                }
                isCanAdjoin = isSrcCanAdjoin && isDescCanAdjoin;
            }
            break;
            case VC12: {
                // VC12 also needs the same slots and equal isE1Pri and e1Pri values. results[1]
                // can only be true when results[0] is.
                boolean[] results = getResults(xc1, xc2);
                boolean portJudge = false;
                if ((xc1.srcSlotID == xc2.srcSlotID)
                        && (xc1.snkSlotID == xc2.snkSlotID)
                        && results[1]
                        && (xc1.isE1Pri == xc2.isE1Pri)
                        && (xc1.e1Pri == xc2.e1Pri)) {
                    portJudge = true;
                }

                isCanAdjoin = (results[0]) && (results[1]) && portJudge;
            }
            break;
            case VC3: {
                // VC3 relies only on getResults, with no E1 priority check.
                boolean[] results = getResults(xc1, xc2);
                isCanAdjoin = (results[0]) && (results[1]);
            }
            break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TESDHSingleXC.isCanAdjoinSingleDirection() xc1.xcLevel:"
                                + xc1.xcLevel + " not in case!");
                break;
        }

        return isCanAdjoin;
    }

    /**
     * Returns {source adjoins, sink adjoins} for VC12 and VC3. The slot and branch-board rules
     * match the VC4 case, but on non-branch boards the port and VC4 must match and the path IDs be
     * consecutive, for example srcPathID 7 then 8. The sink flag is computed only when the source
     * flag is true.
     */
    private static boolean[] getResults(TESDHSingleXC xc1, TESDHSingleXC xc2) {
        boolean[] results;

        boolean isSrcCanAdjoin = false;
        boolean isDescCanAdjoin = false;
        if ((xc1.srcSlotID == xc2.srcSlotID)
                && (xc1.snkSlotID == xc2.snkSlotID)) {
            if (TEConfigurationDataMgr.getInstance().isBranchBoard(xc1.neID,
                    xc1.srcSlotID)) {
                if (xc1.srcPort == (xc2.srcPort - 1)) {
                    isSrcCanAdjoin = true;
                }
            } else if ((xc1.srcPort == xc2.srcPort)
                    && (xc1.srcVC4 == xc2.srcVC4)
                    && (xc1.srcPathID == (xc2.srcPathID - 1))) {
                isSrcCanAdjoin = true;
            }
            if (isSrcCanAdjoin) {
                if (TEConfigurationDataMgr.getInstance().isBranchBoard(xc1.neID,
                        xc1.snkSlotID)) {
                    if (xc1.snkPort == (xc2.snkPort - 1)) {
                        isDescCanAdjoin = true;
                    }
                } else if ((xc1.snkPort == xc2.snkPort)
                        && (xc1.snkVC4 == xc2.snkVC4)
                        && (xc1.snkPathID == (xc2.snkPathID - 1))) {
                    isDescCanAdjoin = true;
                }
            }
        }
        results = new boolean[]{isSrcCanAdjoin, isDescCanAdjoin};
        return results;
    }

    /**
     * Matches on slot, board type and port only; VC4, path and TUG numbers may differ.
     */
    boolean isSameSrc(TESDHSingleXC data) {
        return (srcSlotID == data.srcSlotID)
                && (srcBoardType == data.srcBoardType)
                && (srcPort == data.srcPort);
    }

    /**
     * Sets srcNO by level (1 for VC12, 2 for VC3, 3 otherwise) and then rewrites the source TUG
     * fields from it. VC12 gives TUG3 1, TUG2 1, TU12 1; VC3 sets srcTug3 to 2; VC4 levels set
     * srcVC4 to 3 and zero the TUG fields. For an unknown level only srcNO changes, because
     * makeSrcTUG ignores that level.
     */
    void setData() {
        if (xcLevel == VC12) // 如果是VC12等级，就是只有第一个TTP。
        {
            this.srcNO = 1;
        } else if (xcLevel == VC3) {
            this.srcNO = 2;
        }
        else {
            this.srcNO = 3;
        }
        makeSrcTUG(srcNO);
    }

    /**
     * Classifies the connection as 0, 1, 3, 5 or 6 from where its ends sit. For a source board of
     * type 1622, ports 5 to 25 inclusive decide first: both ports in range give 6, only the sink
     * in range gives 0, only the source in range gives 1, and both out of range fall through.
     * Then, a line board at both ends gives 5 when slot, port and VC4 match on both ends and 3
     * otherwise; a line board at the source only gives 0, at the sink only 1, and at neither 6.
     * For example, type 1622 with srcPort 3 and snkPort 10 gives 0.
     */
    public int getPayloadType() {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                neID, srcSlotID);

        if (boardtype == 1622) {
            if ((srcPort >= 5 && srcPort <= 25)
                    && (snkPort >= 5 && snkPort <= 25)) {
                return 6;
            } else if ((srcPort < 5 || srcPort > 25)
                    && (snkPort >= 5 && snkPort <= 25)) {
                if (pgNo != 0) {
                    return 0;
                } else {
                    return 0;
                }
            } else if ((srcPort >= 5 && srcPort <= 25)
                    && (snkPort < 5 || snkPort > 25)) {
                return 1;
            }
        }
        if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(neID,
                srcSlotID)) {
            if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(neID,
                    snkSlotID)) {
                if (srcSlotID == snkSlotID && srcPort == snkPort
                        && srcVC4 == snkVC4) {
                    return 5;
                } else {
                    return 3;
                }

            } else {
                return 0;

            }

        } else if (TEConfigurationDataMgr.getInstance().isSDHLineBoard(neID,
                snkSlotID)) {
            return 1;
        } else {
            return 6;
        }

    }

    public int getRevertMode() {
        return revertMode;
    }

    /**
     * Splits a flat number ucNo into source coordinates for the current level. VC4 levels store it
     * as srcVC4 and zero the TUG fields; VC3 stores it as srcTug3. VC12 splits it at 21 per TUG3
     * and 3 per TUG2: ucNo 25 gives TUG3 2, TUG2 2, TU12 1, and getLineNo(2, 2, 1) turns that back
     * into 25. ucNo is expected to start at 1, since 0 yields TU12 0. Other levels change nothing.
     */
    void makeSrcTUG(int ucNo) //重新生成新的时域交叉
    {
        switch (xcLevel) {
            case VC4:
            case VC4_4C:
            case VC4_8C:
            case VC4_16C:
            case VC4_64C: {
                srcTu12 = 0;
                srcTug2 = 0;
                srcTug3 = 0;
                srcVC4 = ucNo;
            }
            break;
            case VC12: {
                srcTug3 = (ucNo - 1) / TUG_COMMON_FLAG + 1;
                srcTug2 = ((ucNo - 1) % TUG_COMMON_FLAG) / 3 + 1;
                srcTu12 = ((ucNo - 1) % TUG_COMMON_FLAG) % 3 + 1;
            }
            break;
            case VC3: {
                srcTu12 = 0;
                srcTug2 = 0;
                srcTug3 = ucNo;
            }
            break;
            default:
                break;
        }
    }

    /**
     * Same split as makeSrcTUG, written to the sink fields.
     */
    void makeSnkTUG(int ucNo) //重新生成新的时域交叉
    {
        switch (xcLevel) {
            case VC4:
            case VC4_4C:
            case VC4_8C:
            case VC4_16C:
            case VC4_64C: {
                snkTu12 = 0;
                snkTug2 = 0;
                snkTug3 = 0;
                snkVC4 = ucNo;
            }
            break;
            case VC12: {
                snkTug3 = (ucNo - 1) / TUG_COMMON_FLAG + 1;
                snkTug2 = ((ucNo - 1) % TUG_COMMON_FLAG) / 3 + 1;
                snkTu12 = ((ucNo - 1) % TUG_COMMON_FLAG) % 3 + 1;
            }
            break;
            case VC3: {
                snkTu12 = 0;
                snkTug2 = 0;
                snkTug3 = ucNo;
            }
            break;
            default:
                break;
        }
    }

    /**
     * Derives srcNO and snkNO independently. A TTP type of 1 takes the low 8 bits of the port, so
     * port 0x0103 gives 3. Otherwise xcLevel is matched against 4097 and 4099, not the 1 to 7
     * codes above. 4097 computes (tu12-1)*21 + (tug2-1)*3 + tug3, so TU12 1, TUG2 2, TUG3 1 gives
     * 4; 4099 copies the TUG3 number; any other value sets 0.
     */
    void makeSlotNo() {
        if (this.srcTTpType == 1) {
            this.srcNO = srcPort & 0x00FF;
        } else {
            switch (this.xcLevel) {
                case 4097:
                    this.srcNO =
                            (srcTu12 - 1) * TUG_COMMON_FLAG
                                    + (srcTug2 - 1) * 3
                                    + srcTug3;
                    break;
                case 4099:
                    this.srcNO = srcTug3;
                    break;
                default:
                    this.srcNO = 0;
                    break;
            }
        }

        if (this.snkTTpType == 1) {
            this.snkNO = snkPort & 0x00FF;
        } else {
            switch (this.xcLevel) {
                case 4097:
                    this.snkNO =
                            (snkTu12 - 1) * TUG_COMMON_FLAG
                                    + (snkTug2 - 1) * 3
                                    + snkTug3;
                    break;
                case 4099:
                    this.snkNO = snkTug3;
                    break;
                default:
                    this.snkNO = 0;
                    break;
            }
        }
    }

    /**
     * @param srcBoardCellView
     *            The srcBoardCellView to set.
     */
    public void setSrcBoardCellView(String srcBoardCellView) {
        this.srcBoardCellView = srcBoardCellView;
    }

    /**
     * @return Returns the srcBoardCellView.
     */
    public String getSrcBoardCellView() {
        return srcBoardCellView;
    }

    /**
     * @param snkBoardCellView
     *            The snkBoardCellView to set.
     */
    public void setSnkBoardCellView(String snkBoardCellView) {
        this.snkBoardCellView = snkBoardCellView;
    }

    /**
     * @return Returns the snkBoardCellView.
     */
    public String getSnkBoardCellView() {
        return snkBoardCellView;
    }

    /**
     * @return Returns the holdoffTime.
     */
    public int getHoldoffTime() {
        return this.holdoffTime;
    }

    /**
     * @param holdoffTime
     *            The holdoffTime to set.
     */
    public void setHoldoffTime(int holdoffTime) {
        this.holdoffTime = holdoffTime;
    }

    /**
     * @return Returns the revertMode.
     */
    public int getIRevertMode() {
        // Returns the same field as getRevertMode.
        return revertMode;
    }

    /**
     * Sets the revert mode and resets the init criteria and hold-off time.
     *
     * @param iRevertMode
     *            The revertMode to set.
     */
    public void setRevertMode(int iRevertMode) {
        this.revertMode = iRevertMode;
        this.initCriteria = 0;
        this.holdoffTime = 0;
    }

    /**
     * @return Returns the wtrTime.
     */
    public int getWTRTime() {
        return wtrTime;
    }

    /**
     * @param wtrTime
     *            The wtrTime to set.
     */
    public void setWTRTime(int wtrTime) {
        this.wtrTime = wtrTime;
    }

    /**
     * @return Returns the pgNo.
     */
    public int getPgNo() {
        return pgNo;
    }

    /**
     * @param pgNo
     *            The pgNo to set.
     */
    public void setPgNo(int pgNo) {
        this.pgNo = pgNo;
    }

    /**
     * @return Returns the sdhXCID.
     */
    public int getSdhXCID() {
        return sdhXCID;
    }

    /**
     * @param sdhXCID
     *            The sdhXCID to set.
     */
    public void setSdhXCID(int sdhXCID) {
        this.sdhXCID = sdhXCID;
    }

    /**
     * @return Returns the snkBoardType.
     */
    public int getSnkBoardType() {
        return snkBoardType;
    }

    /**
     * @param snkBoardType
     *            The snkBoardType to set.
     */
    public void setSnkBoardType(int snkBoardType) {
        this.snkBoardType = snkBoardType;
    }

    /**
     * @return Returns the snkNO.
     */
    public int getSnkNO() {
        return snkNO;
    }

    /**
     * @param snkNO
     *            The snkNO to set.
     */
    public void setSnkNO(int snkNO) {
        this.snkNO = snkNO;
    }

    /**
     * @return Returns the snkPort.
     */
    public int getSnkPort() {
        return snkPort;
    }

    /**
     * @param snkPort
     *            The snkPort to set.
     */
    public void setSnkPort(int snkPort) {
        this.snkPort = snkPort;
    }

    /**
     * @return Returns the snkSlotID.
     */
    public int getSnkSlotID() {
        return snkSlotID;
    }

    /**
     * @param snkSlotID
     *            The snkSlotID to set.
     */
    public void setSnkSlotID(int snkSlotID) {
        this.snkSlotID = snkSlotID;
    }

    /**
     * @return Returns the snkTu12.
     */
    public int getSnkTu12() {
        return snkTu12;
    }

    /**
     * @param snkTu12
     *            The snkTu12 to set.
     */
    public void setSnkTu12(int snkTu12) {
        this.snkTu12 = snkTu12;
    }

    /**
     * @return Returns the snkTug2.
     */
    public int getSnkTug2() {
        return snkTug2;
    }

    /**
     * @param snkTug2
     *            The snkTug2 to set.
     */
    public void setSnkTug2(int snkTug2) {
        this.snkTug2 = snkTug2;
    }

    /**
     * @return Returns the snkTug3.
     */
    public int getSnkTug3() {
        return snkTug3;
    }

    /**
     * @param snkTug3
     *            The snkTug3 to set.
     */
    public void setSnkTug3(int snkTug3) {
        this.snkTug3 = snkTug3;
    }

    /**
     * @return Returns the snkVC4.
     */
    public int getSnkVC4() {
        return snkVC4;
    }

    /**
     * @param snkVC4
     *            The snkVC4 to set.
     */
    public void setSnkVC4(int snkVC4) {
        this.snkVC4 = snkVC4;
    }

    /**
     * @return Returns the srcBoardType.
     */
    public int getSrcBoardType() {
        return srcBoardType;
    }

    /**
     * @param srcBoardType
     *            The srcBoardType to set.
     */
    public void setSrcBoardType(int srcBoardType) {
        this.srcBoardType = srcBoardType;
    }

    /**
     * @return Returns the srcNO.
     */
    public int getSrcNO() {
        return srcNO;
    }

    /**
     * @param srcNO
     *            The srcNO to set.
     */
    public void setSrcNO(int srcNO) {
        this.srcNO = srcNO;
    }

    /**
     * @return Returns the srcPort.
     */
    public int getSrcPort() {
        return srcPort;
    }

    /**
     * @param srcPort
     *            The srcPort to set.
     */
    public void setSrcPort(int srcPort) {
        this.srcPort = srcPort;
    }

    /**
     * @return Returns the srcSlotID.
     */
    public int getSrcSlotID() {
        return srcSlotID;
    }

    /**
     * @param srcSlotID
     *            The srcSlotID to set.
     */
    public void setSrcSlotID(int srcSlotID) {
        this.srcSlotID = srcSlotID;
    }

    /**
     * @return Returns the srcTu12.
     */
    public int getSrcTu12() {
        return srcTu12;
    }

    /**
     * @param srcTu12
     *            The srcTu12 to set.
     */
    public void setSrcTu12(int srcTu12) {
        this.srcTu12 = srcTu12;
    }

    /**
     * @return Returns the srcTug2.
     */
    public int getSrcTug2() {
        return srcTug2;
    }

    /**
     * @param srcTug2
     *            The srcTug2 to set.
     */
    public void setSrcTug2(int srcTug2) {
        this.srcTug2 = srcTug2;
    }

    /**
     * @return Returns the srcTug3.
     */
    public int getSrcTug3() {
        return srcTug3;
    }

    /**
     * @param srcTug3
     *            The srcTug3 to set.
     */
    public void setSrcTug3(int srcTug3) {
        this.srcTug3 = srcTug3;
    }

    /**
     * @return Returns the srcVC4.
     */
    public int getSrcVC4() {
        return srcVC4;
    }

    /**
     * @param srcVC4
     *            The srcVC4 to set.
     */
    public void setSrcVC4(int srcVC4) {
        this.srcVC4 = srcVC4;
    }

    /**
     * @return Returns the xcFlag.
     */
    public int getXcFlag() {
        return xcFlag;
    }

    /**
     * @param xcFlag
     *            The xcFlag to set.
     */
    public void setXcFlag(int xcFlag) {
        this.xcFlag = xcFlag;
    }

    /**
     * @return Returns the xcLevel.
     */
    public int getXcLevel() {
        return xcLevel;
    }

    /**
     * @param xcLevel
     *            The xcLevel to set.
     */
    public void setXcLevel(int xcLevel) {
        this.xcLevel = xcLevel;
    }

    /**
     * 取得槽位模式
     *
     * @return 固定返回-1
     */
    public int getSlotTypeMode() {
        return -1;
    }

    /**
     * Replaces the comparator that equals uses, for this instance only.
     */
    public void setPayloadcomparator(Comparator payloadcomparator) {
        this.payloadcomparator = payloadcomparator;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    /**
     * @return
     */
    public String getCircuitName() {
        return circuitName;
    }

    /**
     * @param circuitName
     */
    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    /**
     * 获取源VC12编号
     *
     * @return 源VC12编号
     */
    public int getSrcLineNo() {
        // Flat VC12 number of the source end, computed from its TUG fields by getLineNo.
        return getLineNo(this.srcTug3, this.srcTug2, this.srcTu12);
    }

    /**
     * 获取宿VC12编号
     *
     * @return 宿VC12编号
     */
    public int getSnkLineNo() {
        return getLineNo(snkTug3, snkTug2, snkTu12);
    }

    /**
     * 根据TUG3,TUG2,TUG12号计算VC12号
     */
    public static int getLineNo(int tug3, int tug2, int tug12) {
        // Inverse of the VC12 split in makeSrcTUG: 21 per TUG3, 3 per TUG2, plus the TU12 number.
        // For example, (1, 1, 1) gives 1 and (3, 7, 3) gives 63. Inputs are 1-based, and zeros
        // give zero or negative results.
        return (tug3 - 1) * 21 + (tug2 - 1) * 3 + tug12;
    }

    /**
     * @return Returns the isPumap.
     */
    public boolean isPumap() {
        return isPumap;
    }

    /**
     * @param isPumap The isPumap to set.
     */
    public void setPumap(boolean isPumap) {
        this.isPumap = isPumap;
    }
}
