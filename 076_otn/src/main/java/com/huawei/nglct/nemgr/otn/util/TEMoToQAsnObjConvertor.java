/*
 * Converts the NE manager's protection objects into QAsn OTN protection-group structures, and
 * converts a QAsn cross-connect back into a TEWDMEXC. Each public `convert` method builds a fresh
 * QAsnOTNPG or unit from a port protection group, an SNCP work/protection EXC pair, or a path MN
 * group or unit. Every group it builds gets a state whose unit ID and switch state are the unknown
 * markers. Path IDs go out through getQAsnPathList, which splits a simple path string into
 * level/path pairs, and come back through conertE2EOtnPathIDListToNePath. The port protection
 * conversion first checks that each selected unit's NE resolves to a physical ID, and returns null
 * otherwise.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGState;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnitList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Holds static conversion entry points; the private constructor blocks instantiation.
 */
public class TEMoToQAsnObjConvertor {
    /**
     * The unit IDs 1, 0 and 2 written inline for work, protection and control units in
     * convertOPPGToAsn have the same values as these three constants.
     */
    private static final int ASN_UNIT_WORK = 1;
    private static final int ASN_UNIT_PCT = 0;
    private static final int ASN_UNIT_CTR = 2;
    /**
     * Together with UNKNOWN_SWITCHSTATE, goes into every group state built here, because the
     * converters do not know the current switch state.
     */
    private static final int UNKNOWN_WORKPATH = 0xaa;
    private static final int UNKNOWN_SWITCHSTATE = 0xff;
    /**
     * Written as subSlotID for every path MN protection unit.
     */
    public static final int DEFAULT_SUBCARDID = 0xff;

    private static final int WORKSTATE_Q = 0;

    private static final int WORKSTATE_NE = 2;

    private static final int PROTECTSTATE = 1;

    private TEMoToQAsnObjConvertor() {
    }

    /**
     * Picks the first valid NE ID in the order work, protection, control, so work = -1 and
     * protection = 5 gives 5. Returns 0 when all three are -1 or -2, and convertOPPGToAsn then
     * returns null.
     */
    private static int getIndexNEID(TEWDMPortProtectionGroup oppgBase) {
        if (checkNeidValid(oppgBase.getWorkUnitNEID())) {
            return oppgBase.getWorkUnitNEID();
        } else {
            if (checkNeidValid(oppgBase.getPctUnitNEID())) {
                return oppgBase.getPctUnitNEID();
            } else {
                if (checkNeidValid(oppgBase.getCtrlUnitNEID())) {
                    return oppgBase.getCtrlUnitNEID();
                }
            }
        }

        return 0;
    }

    /**
     * oppg的所有有效单元网元都能转换为物理网元ID时返回true. -1表示未选;-2表示不需要使用
     * @param workNe 工作单元板neid
     * @param pctNe 保护单元板neid
     * @param ctrlNe 控制单元neid
     * @return 结果
     */
    public static boolean checkOppgAllOnNms(int workNe, int pctNe, int ctrlNe) {
        // Each flag starts true, so a unit that is unselected (-1) or not needed (-2) can never
        // make the result false.
        boolean isWorkOk = true;
        boolean isPctOk = true;
        boolean isCtrlOk = true;

        // 单元neid有效才处理
        if (checkNeidValid(workNe)) {
            if (convertNeIDtoPhyID(workNe) == null) {
                isWorkOk = false;
            }
        }

        if (checkNeidValid(pctNe)) {
            if (convertNeIDtoPhyID(pctNe) == null) {
                isPctOk = false;
            }
        }

        if (checkNeidValid(ctrlNe)) {
            if (convertNeIDtoPhyID(ctrlNe) == null) {
                isCtrlOk = false;
            }
        }

        return isWorkOk && isPctOk && isCtrlOk;

    }

    /**
     * Tries the local NE list first and returns that NE's real NEID as a string. Otherwise it asks
     * TEOppgUtil and accepts the answer only if the call succeeded and the ID is non-zero. Null
     * means no physical ID was found.
     */
    private static String convertNeIDtoPhyID(int neid) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne != null) {
            return String.valueOf(ne.getRealNEID());
        }

        Result<Integer> res = TEOppgUtil.getTransNePhyID(neid);
        if (res.isSucess() && res.getResultObj() != 0) {
            return res.getResultObj().toString();
        }
        return null;
    }

    private static boolean checkNeidValid(int neid) {
        return neid != -1 && neid != -2;
    }

    /**
     * Only for group type 14 are switch modes 0 and 1 swapped. Other values, and every mode for
     * other types, pass through unchanged. For example, (14, 0) gives 1 and (13, 0) gives 0.
     */
    private static int convertSwitchMode(int pgType, int sm) {
        if (pgType == 14) {
            if (sm == 0) {
                return 1;
            } else if (sm == 1) {
                return 0;
            }
        }
        return sm;
    }

    /**
     * Returns null when no unit has a valid NE ID or when any selected unit's NE has no physical
     * ID. Otherwise it returns a two- or three-unit group of type 13 or 14.
     */
    public static QAsnOTNPG convertOPPGToAsn(TEWDMPortProtectionGroup oppg) {
        QAsnOTNPG pg = new QAsnOTNPG();

        pg.oneID = 0; // 固定值0
        pg.serialID = 0;
        pg.neID = getIndexNEID(oppg);

        // Writes the empty name back onto the caller's object, so the input is changed even when
        // the method later returns null.
        if (oppg.getPgName() == null) {
            oppg.setPgName("");
        }

        pg.nExAttrList = new QAsnNVSList();
        QAsnNameAndValueString pgnameAtt = new QAsnNameAndValueString();
        pgnameAtt.name = "PGDescription".getBytes(StandardCharsets.UTF_8);
        String pgName = oppg.getPgName();
        if (null != pgName) {
            // Drops everything up to and including the first "|". "A|B|C" becomes "B|C", and a
            // name without "|" is kept whole because indexOf returns -1.
            pgnameAtt.value = pgName.substring(pgName.indexOf("|") + 1).getBytes(StandardCharsets.UTF_8);
        }
        pg.nExAttrList.add(pgnameAtt);

        // 在nms上才转换
        if (pg.neID == 0 || !checkOppgAllOnNms(oppg.getWorkUnitNEID(), oppg.getPctUnitNEID(), oppg.getCtrlUnitNEID())) {
            return null;
        }

        pg.pgID = oppg.getIndexPGID();
        // Group type 1 becomes 13; every other value becomes 14.
        pg.pgType = oppg.getPgType() == 1 ? 13 : 14;

        // pgPara
        QAsnOTNPGPara para = new QAsnOTNPGPara();
        para.restoreMode = oppg.getRestoreMode();
        para.restoreWTTime = oppg.getWtrTime();
        para.sdFlag = oppg.getSdFlag();

        // -1 means unset, and the delay fields then keep their defaults. The remaining time starts
        // from the work unit's delay.
        if (oppg.getWorkUnitDelayTime() != -1) {
            para.workUnitDelayTime = BigInteger.valueOf(oppg.getWorkUnitDelayTime().intValue());
            para.remainTime = oppg.getWorkUnitDelayTime().intValue();
        }
        if (oppg.getPctUnitDelayTime() != -1) {
            para.protectUnitDelayTime = BigInteger.valueOf(oppg.getPctUnitDelayTime().intValue());
        }
        // An unset mode ends up as convertSwitchMode(type, 0) would give: 1 for type 14 and 0 for
        // type 13.
        if (oppg.getSwitchMode() == -1) {
            if (pg.pgType == 14) {
                para.switchMode = 1;
            } else {
                para.switchMode = 0;
            }
        } else {
            para.switchMode = convertSwitchMode(pg.pgType, oppg.getSwitchMode());
        }

        pg.pgPara = para;

        // unitList
        QAsnOTNPGUnitList pgUnitList = new QAsnOTNPGUnitList();

        QAsnOTNPGUnit work = new QAsnOTNPGUnit();
        work.unitID = 1;
        // The stored slot ID yields both the relative shelf and the small slot number. The port is
        // turned into an absolute port using domain 3.
        work.slotID = TEBoardUtil.bigSlotToSmall(oppg.getWorkUnitSlotID());
        work.shelfID = TEBoardUtil.getRelativeShelfID(oppg.getWorkUnitSlotID());
        work.portID = TEDomainMgr.getAbsolutPort(3, oppg.getWorkUnitPortID());
        work.path = 1;
        work.neID = oppg.getWorkUnitNEID();

        QAsnNVSList workatts = new QAsnNVSList();
        QAsnNameAndValueString workatt = new QAsnNameAndValueString();
        // The board type goes in a "bdtype" attribute as a UTF-8 decimal string.
        workatt.name = "bdtype".getBytes(StandardCharsets.UTF_8);
        workatt.value = String.valueOf(oppg.getWorkUnitBDType()).getBytes(StandardCharsets.UTF_8);
        workatts.add(workatt);
        work.nExAttrList = workatts;

        pgUnitList.add(work);

        QAsnOTNPGUnit pct = new QAsnOTNPGUnit();
        pct.unitID = 0;
        pct.slotID = TEBoardUtil.bigSlotToSmall(oppg.getPctUnitSlotID());
        pct.shelfID = TEBoardUtil.getRelativeShelfID(oppg.getPctUnitSlotID());
        pct.portID = TEDomainMgr.getAbsolutPort(3, oppg.getPctUnitPortID());
        pct.path = 1;
        pct.neID = oppg.getPctUnitNEID();
        QAsnNVSList pctatts = new QAsnNVSList();
        QAsnNameAndValueString pctatt = new QAsnNameAndValueString();
        pctatt.name = "bdtype".getBytes(StandardCharsets.UTF_8);
        pctatt.value = String.valueOf(oppg.getPctUnitBDType()).getBytes(StandardCharsets.UTF_8);
        pctatts.add(pctatt);
        pct.nExAttrList = pctatts;
        pgUnitList.add(pct);

        // -2 leaves the control unit out entirely, so the list holds only work and protection. -1
        // still adds a control unit, but with fixed defaults and no board type attribute.
        if (oppg.getCtrlUnitNEID() != -2) {
            QAsnOTNPGUnit ctrl = new QAsnOTNPGUnit();
            ctrl.neID = oppg.getCtrlUnitNEID();
            ctrl.unitID = 2;

            if (ctrl.neID != -1) {
                // 保护组控制单元
                ctrl.slotID = TEBoardUtil.bigSlotToSmall(oppg.getCtrlUnitSlotID());
                ctrl.shelfID = TEBoardUtil.getRelativeShelfID(oppg.getCtrlUnitSlotID());
                ctrl.portID = TEDomainMgr.getAbsolutPort(3, oppg.getCtrlUnitPortID());
                ctrl.path = 1;
                QAsnNVSList ctratts = new QAsnNVSList();
                QAsnNameAndValueString ctratt = new QAsnNameAndValueString();
                ctratt.name = "bdtype".getBytes(StandardCharsets.UTF_8);
                ctratt.value = String.valueOf(oppg.getCtrlUnitBDType()).getBytes(StandardCharsets.UTF_8);
                ctratts.add(ctratt);
                ctrl.nExAttrList = ctratts;
            } else {
                // 未选控制单元，填默认值
                ctrl.slotID = 0;
                ctrl.shelfID = 0;
                ctrl.portID = 0x30000;
                ctrl.path = 0;
            }
            pgUnitList.add(ctrl);
        }

        pg.unitList = pgUnitList;

        // Marks the group's working unit and switch state as unknown.
        QAsnOTNPGState state = new QAsnOTNPGState();
        state.unitID = UNKNOWN_WORKPATH;
        state.switchState = UNKNOWN_SWITCHSTATE;

        pg.pgState = state;
        return pg;
    }

    /**
     * Builds a type 8 group from the work and protection EXCs. The group NE and group ID come from
     * the work EXC. No physical-ID check is made, so this never returns null.
     */
    public static QAsnOTNPG convertSNCPToAsn(TESncpAttrObj sncp) {
        TEWDMEXC workExc = sncp.getWorkEXC();
        TEWDMEXC pctExc = sncp.getPctEXC();
        QAsnOTNPG pg = new QAsnOTNPG();

        pg.oneID = 0; // 固定值0
        pg.serialID = 0;
        pg.neID = workExc.getDevID();
        pg.pgID = workExc.getPGID();
        pg.pgType = 8;
        QAsnNameAndValueString tmpValue = new QAsnNameAndValueString();
        tmpValue.name = "PGDescription".getBytes(StandardCharsets.UTF_8);
        // A null description is sent as empty bytes; otherwise the text after the first "|" is
        // kept, as for port groups.
        if (workExc.getPGDescription() == null) {
            tmpValue.value = "".getBytes(StandardCharsets.UTF_8);
        } else {
            String pgName = workExc.getPGDescription();
            tmpValue.value = pgName.substring(pgName.indexOf("|") + 1).getBytes(StandardCharsets.UTF_8);
        }
        pg.nExAttrList = new QAsnNVSList();
        pg.nExAttrList.add(tmpValue);

        QAsnOTNPGPara para = new QAsnOTNPGPara();
        para.restoreMode = workExc.getRetMode();
        // The wait-to-restore time is copied only when the restore mode is non-zero; otherwise it
        // keeps its default.
        if (para.restoreMode != 0) {
            para.restoreWTTime = workExc.getWTRTime();
        }
        para.sdFlag = workExc.getSDFlag();
        // A null or -1 mode is sent as 0xFF. Unlike port groups, no 0/1 swap is applied.
        if (workExc.getSwitchMode() == null || workExc.getSwitchMode() == -1) {
            para.switchMode = 0xFF;
        } else {
            para.switchMode = workExc.getSwitchMode();
        }
        // Each delay comes from its own EXC and is skipped when -1; the remaining time follows the
        // work delay.
        if (workExc.getDelayTime() != -1) {
            para.workUnitDelayTime = BigInteger.valueOf(workExc.getDelayTime());
            para.remainTime = workExc.getDelayTime();
        }
        if (pctExc.getDelayTime() != -1) {
            para.protectUnitDelayTime = BigInteger.valueOf(pctExc.getDelayTime());
        }
        pg.pgPara = para;

        QAsnOTNPGState state = new QAsnOTNPGState();
        state.unitID = UNKNOWN_WORKPATH;
        state.switchState = UNKNOWN_SWITCHSTATE;

        pg.pgState = state;

        // unitList
        QAsnOTNPGUnitList pgUnitList = new QAsnOTNPGUnitList();
        QAsnOTNPGUnit work = new QAsnOTNPGUnit();
        work.unitID = 1;
        work.slotID = TEBoardUtil.bigSlotToSmall(workExc.getSrcSlotID());
        work.shelfID = TEBoardUtil.getRelativeShelfID(workExc.getSrcSlotID());
        work.portID = TEDomainMgr.getAbsolutPort(3, workExc.getSrcPortID());
        // The source path ID is sent raw, plus a level/path list when getQAsnPathList can build
        // one.
        work.path = workExc.getSrcPathID();
        work.neID = workExc.getDevID();

        // 生成除neid外的cpid
        QAsnOTNLevelPathList pthList = getQAsnPathList(work.path);
        if (pthList != null) {
            work.oPathIDList = pthList;
        }

        QAsnNVSList atts = new QAsnNVSList();
        QAsnNameAndValueString att = new QAsnNameAndValueString();
        // The sink end is carried as three string attributes: small slot number, absolute port,
        // and raw sink path ID.
        att.name = "WXCPSNKSLOTATTR".getBytes(StandardCharsets.UTF_8);
        att.value = String.valueOf(TEBoardUtil.bigSlotToSmall(workExc.getSnkSlotID()))
            .getBytes(StandardCharsets.UTF_8);
        atts.add(att);

        att = new QAsnNameAndValueString();
        att.name = "WXCPSNKPORTATTR".getBytes(StandardCharsets.UTF_8);
        att.value = String.valueOf(TEDomainMgr.getAbsolutPort(3, workExc.getSnkPortID()))
            .getBytes(StandardCharsets.UTF_8);
        atts.add(att);
        att = new QAsnNameAndValueString();
        att.name = "WXCPSNKPATHATTR".getBytes(StandardCharsets.UTF_8);
        att.value = String.valueOf(workExc.getSnkPathID()).getBytes(StandardCharsets.UTF_8);
        atts.add(att);

        work.nExAttrList = atts;

        pgUnitList.add(work);

        // Mirrors the work unit, but reads every field from the protection EXC, including its own
        // NE ID.
        QAsnOTNPGUnit pct = new QAsnOTNPGUnit();
        pct.unitID = 0;
        pct.slotID = TEBoardUtil.bigSlotToSmall(pctExc.getSrcSlotID());
        pct.shelfID = TEBoardUtil.getRelativeShelfID(pctExc.getSrcSlotID());
        pct.portID = TEDomainMgr.getAbsolutPort(3, pctExc.getSrcPortID());
        pct.path = pctExc.getSrcPathID();
        pct.neID = pctExc.getDevID();
        QAsnOTNLevelPathList pctPthList = getQAsnPathList(pct.path);
        if (pctPthList != null) {
            pct.oPathIDList = pctPthList;
        }

        QAsnNVSList pctatts = new QAsnNVSList();

        QAsnNameAndValueString pctatt = new QAsnNameAndValueString();
        pctatt.name = "WXCPSNKSLOTATTR".getBytes(StandardCharsets.UTF_8);
        pctatt.value = String.valueOf(TEBoardUtil.bigSlotToSmall(pctExc.getSnkSlotID()))
            .getBytes(StandardCharsets.UTF_8);
        pctatts.add(pctatt);

        pctatt = new QAsnNameAndValueString();
        pctatt.name = "WXCPSNKPORTATTR".getBytes(StandardCharsets.UTF_8);
        pctatt.value = String.valueOf(TEDomainMgr.getAbsolutPort(3, pctExc.getSnkPortID()))
            .getBytes(StandardCharsets.UTF_8);
        pctatts.add(pctatt);
        pctatt = new QAsnNameAndValueString();
        pctatt.name = "WXCPSNKPATHATTR".getBytes(StandardCharsets.UTF_8);
        pctatt.value = String.valueOf(pctExc.getSnkPathID()).getBytes(StandardCharsets.UTF_8);
        pctatts.add(pctatt);

        pct.nExAttrList = pctatts;

        pgUnitList.add(pct);

        pg.unitList = pgUnitList;

        return pg;
    }

    /**
     * Fills only the group header, parameters and state; no units are added to unitList. The oneID
     * comes from the cache by NE ID, and the node counts as master when its managed-node value is
     * non-zero.
     */
    public static QAsnOTNPG convertMPNProtectionToAsnWithoutPU(TEOTNPathMNPG pg) {
        QAsnOTNPG pgQAsn = new QAsnOTNPG();

        int neID = pg.getDevID();
        pgQAsn.oneID = TEOneIDCache.getInstance().get(neID);
        pgQAsn.neID = neID;
        pgQAsn.pgID = pg.getIndexPGID();
        pgQAsn.pgType = 20;
        pgQAsn.pgLevel = 1;
        pgQAsn.isMasterNode = pg.getManagedNode() != 0;

        QAsnOTNPGPara para = new QAsnOTNPGPara();
        // The restore mode field is always 1; the group's own restore mode is sent as restoreWay
        // instead.
        para.restoreMode = 1;
        para.sdFlag = pg.getSdFlag();
        para.verifyType = 0;
        // Restore mode 0 leaves restoreWay, preJitterTime and restoreWTTime unset. Mode 2 with a
        // time string sends the parsed seconds; any other non-zero mode sends 0.
        if (pg.getRestoreMode() != 0) {
            para.restoreWay = BigInteger.valueOf(pg.getRestoreMode());
            para.preJitterTime = BigInteger.valueOf(pg.getAvoidShakeTime());
            if (pg.getRestoreMode() == 2 && pg.getRestoreWTTime() != null) {
                para.restoreWTTime = parseIntTime(pg.getRestoreWTTime());
            } else {
                para.restoreWTTime = 0;
            }
        }
        // tcm级别非0时才下发tcm信息
        if (pg.getTcmLevel() != 0) {
            para.tcmLevel = BigInteger.valueOf(pg.getTcmLevel());
        }
        pgQAsn.pgPara = para;

        QAsnOTNPGState state = new QAsnOTNPGState();
        state.unitID = UNKNOWN_WORKPATH;
        state.switchState = UNKNOWN_SWITCHSTATE;
        pgQAsn.pgState = state;

        return pgQAsn;
    }

    // 把时分秒格式的时间转换为秒
    private static Integer parseIntTime(String hourMinTime) {
        // 总秒数
        int sTime = 0;
        // hour - min - second
        String[] timeArr = hourMinTime.split("-");

        if (timeArr.length >= 2) {
            sTime = Integer.parseInt(timeArr[0]) * 3600;
            sTime += Integer.parseInt(timeArr[1]) * 60;
            if (timeArr.length == 3) {
                sTime += Integer.parseInt(timeArr[2]);
            }
            return sTime;
        }
        return null;
    }

    /**
     * The inverse of parseIntTime. For 5415 seconds, minute = 90, so hour = 1, minute = 30, second
     * = 5415 - 3600 - 1800 = 15, giving "01-30-15". For 75 seconds, minute = 1, which is under 60,
     * giving "00-01-15". Non-positive input gives "00-00-00", and 100 hours or more is clamped to
     * "99-59-59".
     */
    private String parseHMSTime(Integer restoreWTTime) {
        // 秒
        int time = restoreWTTime;
        // 时分秒
        String timeStr = null;

        int hour = 0;
        int minute = 0;
        int second = 0;

        if (time <= 0) {
            return "00-00-00";
        }
        // 分钟数目
        minute = time / 60;
        if (minute < 60) {
            second = time % 60;
            timeStr = "00" + "-" + unitFormat(minute) + "-" + unitFormat(second);
        } else {
            hour = minute / 60;
            if (hour > 99) {
                return "99-59-59";
            }
            minute = minute % 60;

            second = time - hour * 3600 - minute * 60;

            timeStr = unitFormat(hour) + "-" + unitFormat(minute) + "-" + unitFormat(second);
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits. Negative values and values of 10 or more are written as they are.
     */
    private String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Converts one path MN protection unit, the counterpart of convertMPNProtectionToAsnWithoutPU,
     * which leaves the unit list empty.
     */
    public static QAsnOTNPGUnit convertMPNPUToAsn(TEOTNPathMNPU pu) {

        // pg的单板信息
        QAsnOTNPGUnit puQAsn = new QAsnOTNPGUnit();

        puQAsn.unitID = pu.getPuID();
        puQAsn.slotID = TEBoardUtil.bigSlotToSmall(pu.getSlotID());
        puQAsn.subSlotID = DEFAULT_SUBCARDID;
        puQAsn.shelfID = TEBoardUtil.getRelativeShelfID(pu.getSlotID());
        puQAsn.portID = TEDomainMgr.getAbsolutPort(3, pu.getPortID());
        puQAsn.path = pu.getPathID();
        puQAsn.neID = pu.getDevID();
        // 获取e2e的path，即TP网元的cpid
        QAsnOTNLevelPathList pctPthList = getQAsnPathList(puQAsn.path);
        if (pctPthList != null) {
            puQAsn.oPathIDList = pctPthList;
        }

        // 0：工作 1：保护
        puQAsn.roleType = pu.getPuType() == 2 ? 0 : 1;
        puQAsn.unitPriority = pu.getPriority();

        QAsnOTNPGState puState = new QAsnOTNPGState();
        puQAsn.pgUnitState = puState;
        // The unit state carries the ID of this unit's protection unit and its current switch
        // request.
        puState.unitID = pu.getProtectpuID();
        puState.switchState = pu.getSwitchRequest();

        // 获取工作状态
        if (null == puState.poExAttrList) {
            puState.poExAttrList = new QAsnNVSList();
        }
        QAsnNameAndValueString oneIDStr = new QAsnNameAndValueString();
        // The work state goes in a "worktrailState" attribute as a decimal string.
        oneIDStr.name = "worktrailState".getBytes(StandardCharsets.UTF_8);
        oneIDStr.value = String.valueOf(pu.getWorkState()).getBytes(StandardCharsets.UTF_8);
        puState.poExAttrList.add(oneIDStr);

        return puQAsn;
    }

    /**
     * Looks up the simple path string, splits it on "-", then splits each part on ":" into a level
     * string and a path number. "10:17-20:2" gives two entries: level getLevelVal("10") with path
     * 17, and level getLevelVal("20") with path 2. Returns null when no string is found. A part
     * without ":" throws ArrayIndexOutOfBoundsException, and a non-numeric path throws
     * NumberFormatException.
     */
    public static QAsnOTNLevelPathList getQAsnPathList(int pathId) {
        // pathstr->simplePath值 10:17-20:2
        String pathStr = TEOAsnValueConvert.getSimplePathVal(pathId);

        if (pathStr != null) {
            // 10:17
            String[] pathParts = pathStr.split("-");

            QAsnOTNLevelPathList list = new QAsnOTNLevelPathList();
            for (String part : pathParts) {
                QAsnOTNLevelPath lp = new QAsnOTNLevelPath();
                String[] secParts = part.split(":");
                lp.level = TEOAsnValueConvert.getLevelVal(secParts[0]);
                lp.path = BigInteger.valueOf(Long.parseLong(secParts[1]));
                list.add(lp);
            }

            if (!list.isEmpty()) {
                return list;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * The inverse of getQAsnPathList. A one-entry list returns its path value directly, without a
     * level lookup. Longer lists are rebuilt as "level:path-level:path" and looked up in the model
     * show path manager. Callers must pass at least one entry, since an empty list reaches the
     * trimming step with an empty builder and throws StringIndexOutOfBoundsException.
     */
    public static int conertE2EOtnPathIDListToNePath(QAsnOTNLevelPathList pathList) {
        int path = 0;
        if (pathList.size() == 1) {
            QAsnOTNLevelPath pathUnit = (QAsnOTNLevelPath) pathList.get(0);
            path = pathUnit.path.intValue();
            return path;
        }

        // 拼装出拓扑显示需要的路径
        StringBuilder simplePathStr = new StringBuilder();
        Iterator<QAsnOTNLevelPath> iter = pathList.iterator();
        while (iter.hasNext()) {
            QAsnOTNLevelPath pathUnit = iter.next();
            simplePathStr.append(TEOAsnValueConvert.getLevelStrByPath(pathUnit.level)).append(":")
                    .append(pathUnit.path.intValue()).append("-");
        }
        // 去除最后一个多出的那个-
        String str = simplePathStr.substring(0, simplePathStr.length() - 1);
        path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(str);

        return path;
    }

    /**
     * Copies only slot, sub-slot, port and path for the source and sink ends. The NE ID goes to
     * the constructor, and ports are turned back into relative IDs.
     */
    public static TEWDMEXC convertAsnToTEWDMEXCSample(QAsnOTNXC asnXc) {
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(asnXc.neID));

        // source tp
        QAsnOTNXCTP xcSrcTp = asnXc.srcTTP;
        exc.setSrcSlotID(xcSrcTp.slotID);
        // Source and sink both call setSubrackID, so the sink's sub-slot (or 0 when absent) is the
        // value that remains.
        exc.setSubrackID(xcSrcTp.subSlotID == null ? 0 : xcSrcTp.subSlotID.intValue());
        exc.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        // 路径有记录就需要转换e2e路径
        exc.setSrcPathID(
                xcSrcTp.oPathIDList != null ? conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) : xcSrcTp.location1);

        // sink tp
        QAsnOTNXCTP xcSinkTp = asnXc.snkTTP;
        exc.setSnkSlotID(xcSinkTp.slotID);
        exc.setSubrackID(xcSinkTp.subSlotID == null ? 0 : xcSinkTp.subSlotID.intValue());
        exc.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        exc.setSnkPathID(
                xcSinkTp.oPathIDList != null ? conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) : xcSinkTp.location1);

        // 其它业务属性先不管
        return exc;
    }

    /**
     * 将oduflex服务速率转换为16位十六进制字符串，空值或非正数时返回"00"
     * @param rateStr 速率字符串
     * @return 网元侧速率
     */
    public static String convertOduflexSvrRateToNe(String rateStr) {
        String realRate = "00";
        if (rateStr == null || rateStr.trim().isEmpty()) {
            return realRate;
        }

        // Only the emptiness check trims, so a value with surrounding spaces, or any non-numeric
        // text, throws NumberFormatException here.
        long rate = Long.valueOf(rateStr);
        // Zero and negative rates keep the "00" result.
        if (rate > 0) {
            realRate = "0000000000000000" + Long.toHexString(rate);
            realRate = realRate.substring(realRate.length() - 16, realRate.length());
        }
        return realRate;
    }

}
