/*
 * Converts OPPG port protection groups into AsnWdmPGState report entries, either from a stored
 * TEWDMPortProtectionGroup or from a device query result row. The row path first rebuilds a
 * TEWDMPortProtectionGroup from named row parameters and runs the same encode used for stored
 * groups. It then overwrites the working path, switch state and unit states with the row's values,
 * mapped from LCT_* codes to U2K_* codes through the nested constant classes. Each group's
 * protection, working and control units become AsnPGBDMapUnit entries, and the row path also
 * returns an error detail built from the first nonzero row error.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.oppg;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGBDMapUnit;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnPGErrDetail;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmPGState;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.List;

/**
 * Translates OPPG port protection groups to ASN structures
 */
public final class PortProtectionTranslator {
    // PG unit types
    public static final int UNIT_TYPE_PROTECTIN = 0;
    /**
     * Together with UNIT_TYPE_PROTECTIN, these equal the typeFlag values 0, 1 and 2 that
     * encodeBdList writes for the protection, working and control units, although encodeBdList
     * writes the literals.
     */
    public static final int UNIT_TYPE_WROK = 1;
    public static final int UNIT_TYPE_CTRL = 2;

    // Reported protection types
    public static final int BISFPATHPROTECT = 6;
    /**
     * convertPctType returns one of these or BISFPATHPROTECT, both as the reported protectionType
     * and as the error detail's groupNO.
     */
    public static final int TEWDM_PGTYPE_OPPG_OLP = 256;
    public static final int TEWDM_PGTYPE_OPPG_INNERBOARD = 512;
    public static final int TEWDM_PGTYPE_OPPG_CLIENT = 1024;

    /**
     * Pairs each LCT_* switching request with the U2K_* value that convertSwitchStatus returns.
     * The same number can name different states in the two sets, such as 4 for LCT_STATUS_AUTO and
     * for U2K_STATUS_MSM, so always know which set a value belongs to before comparing it.
     */
    public static final class SWITCH_STATUS_ENUM {
        // LCT
        public static final int LCT_STATUS_IDLE = 0;
        public static final int LCT_STATUS_AUTO = 4;
        public static final int LCT_STATUS_WTR = 5;
        public static final int LCT_STATUS_MS = 7;
        public static final int LCT_STATUS_SD = 9;
        public static final int LCT_STATUS_SF = 12;
        public static final int LCT_STATUS_FS = 14;
        public static final int LCT_STATUS_LOCK = 15;
        // U2K
        public static final int U2K_STATUS_IDLE = 0;
        public static final int U2K_STATUS_LOCK = 1;
        public static final int U2K_STATUS_FSM = 2;
        public static final int U2K_STATUS_FSS = 3;
        public static final int U2K_STATUS_MSM = 4;
        public static final int U2K_STATUS_MSS = 5;
        public static final int U2K_STATUS_WTR = 6;
        public static final int U2K_STATUS_AUTO = 7;
        public static final int U2K_STATUS_SD = 11;
        public static final int U2K_STATUS_SF = 12;
        public static final int U2K_STATUS_SWITCHING = 13;
        public static final int U2K_STATUS_UNKNOWN = 255;
    };

    /**
     * The same LCT_*-to-U2K_* pairing for a unit's channel state, used by convertChannelStatus; SD
     * and SF swap their numbers 1 and 2 between the sets.
     */
    public static final class CHANNEL_STATUS_ENUM {
        // LCT
        public static final int LCT_STATUS_NORMAL = 0;
        public static final int LCT_STATUS_SD = 1;
        public static final int LCT_STATUS_SF = 2;
        public static final int LCT_STATUS_UNKNOWN = 255;
        // U2K
        public static final int U2K_STATUS_UNKNOWN = 0;
        public static final int U2K_STATUS_SF = 1;
        public static final int U2K_STATUS_SD = 2;
        public static final int U2K_STATUS_NORMAL = 4;
    }

    /**
     * Fills the group identity, name, protection type and unit list from the stored group. It then
     * sets fixed values for the working path, switch state, direction, current work path and both
     * unit states. The row-based encode calls this first and overwrites only the state fields its
     * row supplies, so these fixed values are what a report carries when no state is known.
     */
    public static void encode(TEWDMPortProtectionGroup mo, AsnWdmPGState rspAsn) {
        rspAsn.mainNEID = BigInteger.valueOf(mo.getDevID().intValue());
        rspAsn.groupID = BigInteger.valueOf(mo.getIndexPGID().intValue());
        encodeGroupName(mo, rspAsn);
        encodeProtectionType(mo, rspAsn);
        encodeBdList(mo, rspAsn);
        // 0xaa is not 1, so when a row gives a switchingRequest but no currentWorkingPath, forced
        // and manual switches map to U2K_STATUS_FSS and U2K_STATUS_MSS.
        rspAsn.workingPath = BigInteger.valueOf(0xaa);
        rspAsn.switchState = BigInteger.valueOf(0xff);
        rspAsn.owspproDirection = BigInteger.ZERO;
        rspAsn.owspcurWorkPath = BigInteger.ZERO;

        rspAsn.workUnitState = BigInteger.valueOf(0);
        rspAsn.protectUnitState = BigInteger.valueOf(0);
    }

    private static void encodeGroupName(TEWDMPortProtectionGroup mo, AsnWdmPGState rspAsn) {
        // A null or all-blank name leaves groupName at the AsnWdmPGState default; a name with
        // surrounding spaces is encoded untrimmed.
        if (null != mo.getPgName() && !mo.getPgName().trim().equals("")) {
            rspAsn.groupName = AsnUtil.getBytes(mo.getPgName());
        }
    }

    private static void encodeProtectionType(TEWDMPortProtectionGroup mo, AsnWdmPGState rspAsn) {
        rspAsn.protectionType = BigInteger.valueOf(convertPctType(mo.getPgType()));
    }

    /**
     * Adds up to three AsnPGBDMapUnit entries in this order: protection (typeFlag 0), working (1),
     * control (2). A unit is skipped when its NE id is null or -2. For NE id -1 the port is
     * reported as -1. Otherwise the board's abstract port id is used when the lookup returns a
     * positive value, and the raw port id is used if not. Example with NE 5, port 3: a lookup
     * result of 7 gives portID 7, and a result of 0 gives 3.
     */
    private static void encodeBdList(TEWDMPortProtectionGroup mo, AsnWdmPGState rspAsn) {
        AsnPGBDMapUnit AsnBdUnit = null;

        if ((null != mo.getPctUnitNEID()) && (-2 != mo.getPctUnitNEID().intValue())) {
            AsnBdUnit = new AsnPGBDMapUnit();
            rspAsn.bdMapList.add(AsnBdUnit);
            AsnBdUnit.typeFlag = BigInteger.valueOf(0);
            AsnBdUnit.neID = BigInteger.valueOf(mo.getPctUnitNEID().intValue());
            // Slot and path are unboxed without null checks, so any unit with a listed NE id needs
            // both of them set.
            AsnBdUnit.slotID = BigInteger.valueOf(mo.getPctUnitSlotID().intValue());
            int abPortId = mo.getPctUnitPortID();
            if (mo.getPctUnitNEID().intValue() == -1) {
                abPortId = -1;
            } else {
                if (TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getPctUnitNEID(), mo.getPctUnitBDType(),
                    mo.getPctUnitPortID()) > 0) {
                    abPortId = TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getPctUnitNEID(), mo.getPctUnitBDType(),
                        mo.getPctUnitPortID());
                }
            }
            AsnBdUnit.portID = BigInteger.valueOf(abPortId);
            AsnBdUnit.pathID = BigInteger.valueOf(mo.getPctUnitPathID().intValue());
        }

        if ((null != mo.getWorkUnitNEID()) && (-2 != mo.getWorkUnitNEID().intValue())) {
            AsnBdUnit = new AsnPGBDMapUnit();
            rspAsn.bdMapList.add(AsnBdUnit);
            AsnBdUnit.typeFlag = BigInteger.valueOf(1);
            AsnBdUnit.neID = BigInteger.valueOf(mo.getWorkUnitNEID().intValue());
            AsnBdUnit.slotID = BigInteger.valueOf(mo.getWorkUnitSlotID().intValue());
            int abPortId = mo.getWorkUnitPortID();
            if (mo.getWorkUnitNEID().intValue() == -1) {
                abPortId = -1;
            } else {
                if (TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getWorkUnitNEID(), mo.getWorkUnitBDType(),
                    mo.getWorkUnitPortID()) > 0) {
                    abPortId = TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getWorkUnitNEID(), mo.getWorkUnitBDType(),
                        mo.getWorkUnitPortID());
                }
            }
            AsnBdUnit.portID = BigInteger.valueOf(abPortId);
            AsnBdUnit.pathID = BigInteger.valueOf(mo.getWorkUnitPathID().intValue());
        }

        if ((null != mo.getCtrlUnitNEID()) && (-2 != mo.getCtrlUnitNEID().intValue())) {
            AsnBdUnit = new AsnPGBDMapUnit();
            rspAsn.bdMapList.add(AsnBdUnit);
            AsnBdUnit.typeFlag = BigInteger.valueOf(2);
            AsnBdUnit.neID = BigInteger.valueOf(mo.getCtrlUnitNEID().intValue());
            AsnBdUnit.slotID = BigInteger.valueOf(mo.getCtrlUnitSlotID().intValue());
            int abPortId = mo.getCtrlUnitPortID();
            if (mo.getCtrlUnitNEID().intValue() == -1) {
                abPortId = -1;
            } else {
                if (TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getCtrlUnitNEID(), mo.getCtrlUnitBDType(),
                    mo.getCtrlUnitPortID()) > 0) {
                    abPortId = TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getCtrlUnitNEID(), mo.getCtrlUnitBDType(),
                        mo.getCtrlUnitPortID());
                }
            }
            AsnBdUnit.portID = BigInteger.valueOf(abPortId);
            AsnBdUnit.pathID = BigInteger.valueOf(mo.getCtrlUnitPathID().intValue());
        }
    }

    /**
     * Rebuilds a group from one query result row for neID, encodes it into rspAsn and returns an
     * error detail, or null when the row has no error with a code other than "0". When rowParam is
     * null or has no params, rspAsn is left untouched; QueryWDMPGTask adds it only when mainNEID
     * is set.
     */
    public static AsnPGErrDetail encode(int neID, RowParams rowParam, AsnWdmPGState rspAsn) {
        AsnPGErrDetail asnErrUnit = null;
        TEWDMPortProtectionGroup mo = null;

        if ((null != rowParam) && (0 != rowParam.getParamCount())) {
            mo = new TEWDMPortProtectionGroup();
            mo.setDevID(neID);

            // groupId, protectionType and the three *returnNeId values must be numeric. Otherwise
            // Integer.parseInt throws NumberFormatException and the row is not encoded.
            int groupId = Integer.parseInt(rowParam.getParam("groupId").getValue());
            mo.setIndexPGID(groupId);
            mo.setPgType(Integer.parseInt(rowParam.getParam("protectionType").getValue()));

            // An NE id of -2, the same value encodeBdList treats as absent, skips copying that
            // unit. Other unit fields that are missing or empty become -1 through getParamValue.
            int neId = Integer.parseInt(rowParam.getParam("preturnNeId").getValue());
            if (-2 != neId) {
                mo.setPctUnitNEID(neId);
                mo.setPctUnitSlotID(getParamValue(rowParam.getParam("pslotId")));
                mo.setPctUnitBDType(getParamValue(rowParam.getParam("pboardType")));
                mo.setPctUnitPortID(getParamValue(rowParam.getParam("pportId")));
                mo.setPctUnitPathID(getParamValue(rowParam.getParam("ppathId")));
            }

            neId = Integer.parseInt(rowParam.getParam("wreturnNeId").getValue());
            if (-2 != neId) {
                mo.setWorkUnitNEID(neId);
                mo.setWorkUnitSlotID(getParamValue(rowParam.getParam("wslotId")));
                mo.setWorkUnitBDType(getParamValue(rowParam.getParam("wboardType")));
                mo.setWorkUnitPortID(getParamValue(rowParam.getParam("wportId")));
                mo.setWorkUnitPathID(getParamValue(rowParam.getParam("wpathId")));
            }

            neId = Integer.parseInt(rowParam.getParam("cwreturnNeId").getValue());
            if (-2 != neId) {
                mo.setCtrlUnitNEID(neId);
                mo.setCtrlUnitSlotID(getParamValue(rowParam.getParam("cwslotId")));
                mo.setCtrlUnitBDType(getParamValue(rowParam.getParam("cwboardType")));
                mo.setCtrlUnitPortID(getParamValue(rowParam.getParam("cwportId")));
                mo.setCtrlUnitPathID(getParamValue(rowParam.getParam("cwpathId")));
            }
            // The row carries no name, so it is read from the stored group with the same NE and
            // group id. When no group is stored this is null, and groupName stays unset.
            mo.setPgName(getPGName(neID, groupId));

            encode(mo, rspAsn);
            // Each of the four state fields is overwritten only when its parameter is present and
            // non-empty; otherwise the value set by encode stays.
            Param param = rowParam.getParam("currentWorkingPath");
            if (null != param && null != param.getValue() && !"".equals(param.getValue())) {
                rspAsn.workingPath = BigInteger.valueOf(Integer.parseInt(param.getValue()));
            }

            param = rowParam.getParam("switchingRequest");
            if (null != param && null != param.getValue() && !"".equals(param.getValue())) {
                // The mapping depends on the working path decided just above, so
                // currentWorkingPath must be handled first. Example: switchingRequest 14 with
                // currentWorkingPath 1 gives U2K_STATUS_FSM (2); with currentWorkingPath 2 it
                // gives U2K_STATUS_FSS (3).
                rspAsn.switchState = BigInteger.valueOf(convertSwitchStatus(Integer.parseInt(param.getValue()),
                    rspAsn.workingPath != null ? rspAsn.workingPath.intValue() : 1));
            }
            param = rowParam.getParam("workingPathStatus");
            if (null != param && null != param.getValue() && !"".equals(param.getValue())) {
                rspAsn.workUnitState = BigInteger.valueOf(convertChannelStatus(Integer.parseInt(param.getValue())));
            }
            param = rowParam.getParam("protectionPathStatus");
            if (null != param && null != param.getValue() && !"".equals(param.getValue())) {
                rspAsn.protectUnitState = BigInteger.valueOf(convertChannelStatus(Integer.parseInt(param.getValue())));
            }

        }

        // Because of the break, only the first row error whose code is not "0" is reported, and
        // its code must parse as an integer. When no group was built, groupID and groupNO are 0.
        if ((null != rowParam) && (0 != rowParam.getRowErrorsCount())) {
            for (RowErrors rowError : rowParam.getRowErrors()) {
                if ((null != rowError.getErrorMessage()) && !("0".equals(rowError.getErrorMessage().getErrorcode()))) {
                    asnErrUnit = new AsnPGErrDetail();
                    asnErrUnit.mainNEID = BigInteger.valueOf(neID);
                    asnErrUnit.groupID = BigInteger.valueOf(null == mo ? 0 : mo.getIndexPGID().intValue());
                    asnErrUnit.groupNO = BigInteger.valueOf(null == mo ? 0 : convertPctType(mo.getPgType()));
                    asnErrUnit.pgResult.isSuccess = false;
                    asnErrUnit.pgResult.retCode =
                        BigInteger.valueOf(Integer.valueOf(rowError.getErrorMessage().getErrorcode()));
                    asnErrUnit.pgResult.reason = AsnUtil.getBytes(rowError.getErrorMessage().getErrorinfo());
                    break;
                }
            }
        }
        return asnErrUnit;
    }

    /**
     * Maps the stored group type to the reported protection type. 1 and 6 give
     * TEWDM_PGTYPE_OPPG_INNERBOARD (512), 4 gives TEWDM_PGTYPE_OPPG_OLP (256) and 5 gives
     * BISFPATHPROTECT (6). Any other value, such as 3, gives TEWDM_PGTYPE_OPPG_CLIENT (1024).
     */
    private static int convertPctType(int pgType) {
        int pType = TEWDM_PGTYPE_OPPG_CLIENT;
        switch (pgType) {
            case 1:
                pType = TEWDM_PGTYPE_OPPG_INNERBOARD;
                break;

            case 4:
                pType = TEWDM_PGTYPE_OPPG_OLP;
                break;

            case 6:
                pType = TEWDM_PGTYPE_OPPG_INNERBOARD;
                break;

            case 5:
                pType = BISFPATHPROTECT;
                break;

            default:
                break;
        }
        return pType;
    }

    /**
     * Maps an LCT_* switching request to its U2K_* value. Forced and manual switches split on
     * currentWorkingUnit: 1 gives the FSM or MSM value, and any other value gives FSS or MSS.
     * Unlisted codes pass through unchanged, so LCT 9 becomes U2K 11 but 20 stays 20.
     */
    private static int convertSwitchStatus(int status, int currentWorkingUnit) {
        switch (status) {
            case SWITCH_STATUS_ENUM.LCT_STATUS_IDLE:
                return SWITCH_STATUS_ENUM.U2K_STATUS_IDLE;

            case SWITCH_STATUS_ENUM.LCT_STATUS_LOCK:
                return SWITCH_STATUS_ENUM.U2K_STATUS_LOCK;

            case SWITCH_STATUS_ENUM.LCT_STATUS_FS:
                return 1 == currentWorkingUnit ? SWITCH_STATUS_ENUM.U2K_STATUS_FSM : SWITCH_STATUS_ENUM.U2K_STATUS_FSS;

            case SWITCH_STATUS_ENUM.LCT_STATUS_MS:
                return 1 == currentWorkingUnit ? SWITCH_STATUS_ENUM.U2K_STATUS_MSM : SWITCH_STATUS_ENUM.U2K_STATUS_MSS;

            case SWITCH_STATUS_ENUM.LCT_STATUS_SD:
                return SWITCH_STATUS_ENUM.U2K_STATUS_SD;

            case SWITCH_STATUS_ENUM.LCT_STATUS_SF:
                return SWITCH_STATUS_ENUM.U2K_STATUS_SF;

            case SWITCH_STATUS_ENUM.LCT_STATUS_WTR:
                return SWITCH_STATUS_ENUM.U2K_STATUS_WTR;

            case SWITCH_STATUS_ENUM.LCT_STATUS_AUTO:
                return SWITCH_STATUS_ENUM.U2K_STATUS_AUTO;

            default:
                return status;
        }
    }

    /**
     * Maps an LCT_* channel state to its U2K_* value, for example 0 (normal) to 4 and 1 (SD) to 2.
     * Unlisted codes pass through unchanged, so 3 stays 3.
     */
    private static int convertChannelStatus(int status) {
        switch (status) {
            case CHANNEL_STATUS_ENUM.LCT_STATUS_NORMAL:
                return CHANNEL_STATUS_ENUM.U2K_STATUS_NORMAL;

            case CHANNEL_STATUS_ENUM.LCT_STATUS_SD:
                return CHANNEL_STATUS_ENUM.U2K_STATUS_SD;

            case CHANNEL_STATUS_ENUM.LCT_STATUS_SF:
                return CHANNEL_STATUS_ENUM.U2K_STATUS_SF;

            case CHANNEL_STATUS_ENUM.LCT_STATUS_UNKNOWN:
                return CHANNEL_STATUS_ENUM.U2K_STATUS_UNKNOWN;

            default:
                return status;
        }
    }

    /**
     * Returns the name of the first group the store gives for this NE and group id, or null when
     * the read fails or finds nothing.
     */
    private static String getPGName(int neID, int pgId) {
        Result<List<TEWDMPortProtectionGroup>> result = TEOTNPortProtectionMo.getInstance().getByPGID(neID, pgId);
        if (result.isSucess() && null != result.getResultObj() && !result.getResultObj().isEmpty()) {
            return result.getResultObj().iterator().next().getPgName();
        }
        return null;
    }

    /**
     * Missing or empty parameters yield -1; a non-numeric value throws NumberFormatException.
     */
    private static int getParamValue(Param param) {
        if (null != param && null != param.getValue() && !param.getValue().equals("")) {
            return Integer.valueOf(param.getValue());
        }
        return -1;
    }

    /**
     * Picks the first valid NE id in the order working, protection, control, or returns 0 when all
     * three are -1 or -2.
     */
    private static int getIndexNEID(TEWDMPortProtectionGroup oppgBase) {
        if (checkNeidValid(oppgBase.getWorkUnitNEID())) {
            return oppgBase.getWorkUnitNEID();
        }
        if (checkNeidValid(oppgBase.getPctUnitNEID())) {
            return oppgBase.getPctUnitNEID();
        }

        if (checkNeidValid(oppgBase.getCtrlUnitNEID())) {
            return oppgBase.getCtrlUnitNEID();
        }

        return 0;
    }

    /**
     * -1 and -2 are the only NE ids rejected; every other value, including 0, counts as valid.
     */
    private static boolean checkNeidValid(int neid) {
        return !(((-1) == neid) || ((-2) == neid));
    }
}
