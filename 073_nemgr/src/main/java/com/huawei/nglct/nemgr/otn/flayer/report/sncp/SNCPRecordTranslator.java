/*
 * Converts SNCP cross-connection pairs into AsnWdmWXCPPgRpt report entries and AsnWdmWXCPRptErr
 * error entries. The object-pair encode takes the group-level fields from the working connection,
 * encodes both connections through encodeXCUnit, and marks the path, switch and unit states as
 * unknown. The row-based encode resolves a device row's pgno to its cross-connections and pairs
 * them through that first encode. It then overwrites the state fields from the protection-group
 * status map, and switch states for manual and forced switching are mapped through
 * SWITCH_STATUS_ENUM.
 */
package com.huawei.nglct.nemgr.otn.flayer.report.sncp;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmWXCPPgRpt;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_pgreport.AsnWdmWXCPRptErr;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_xc.AsnWDMSingleXC;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SNCPRecordTranslator {
    /**
     * Written to the switch and unit state fields by the object-pair encode when no status has
     * been applied.
     */
    public static final int UNKNOWN_VALUE = 255;

    public static final int CURRENT_PATH_PROTECT = 0;

    public static final int CURRENT_PATH_WORK = 1;

    /**
     * Initial current-path value set by the object-pair encode before any status row is applied.
     */
    public static final int CURRENT_PATH_UNKNOWN = 204;

    public static final int CURRENT_PATH_DELAY = 255;

    public static final int CURRENT_PATH_INVALID = 200;

    public static final int PROTECTION_WXCP = 1;

    public static final int PROTECTION_SNCP = 2;

    private static final Logger logger = LoggerFactory.getLogger(SNCPRecordTranslator.class);

    /**
     * The working connection must be passed first, and both shown callers choose it by XC type 2.
     * Element ID, group ID and level come only from workMo, while protectMo contributes only its
     * own XC unit.
     */
    public static void encode(TEWDMEXC workMo, TEWDMEXC protectMo, AsnWdmWXCPPgRpt asn) {
        asn.neID = BigInteger.valueOf(workMo.getDevID());
        asn.nPGNo = BigInteger.valueOf(workMo.getPGID());
        asn.pgType = BigInteger.valueOf(PROTECTION_SNCP);
        encodeXCUnit(workMo, asn.workXC);
        encodeXCUnit(protectMo, asn.protectXC);
        asn.xcLevel = BigInteger.valueOf(getU2KXCLevel(workMo.getXCLevel()));
        // getCurrentWorkPath returns its argument unchanged, so this is 204 unless the row-based
        // encode replaces it from a status row.
        asn.curWorkPath = BigInteger.valueOf(getCurrentWorkPath(CURRENT_PATH_UNKNOWN));
        asn.switchState = BigInteger.valueOf(UNKNOWN_VALUE);
        asn.workUnitState = BigInteger.valueOf(UNKNOWN_VALUE);
        asn.protectUnitState = BigInteger.valueOf(UNKNOWN_VALUE);
    }

    /**
     * Returns an error entry or null, and fills asn only when a pair of connections is found,
     * which is how QuerySNCPReportTask decides whether to report it. A null row returns null, and
     * a row without parameters only has its row errors checked.
     */
    public static AsnWdmWXCPRptErr encode(int neID, RowParams rowParam, Map<Integer, RowParams> pgStatusMap,
            AsnWdmWXCPPgRpt asn) {
        // 保护组的工作交叉连接
        TEWDMEXC workMo = null;
        if (null != rowParam && 0 != rowParam.getParamCount()) {
            Param param = rowParam.getParam("pgno");
            int pgNo = Integer.valueOf(param.getValue());
            // A failed lookup or a null list returns an error entry at once, with retCode parsed
            // from the result's error-code string. A non-numeric code throws
            // NumberFormatException.
            Result<List<TEWDMEXC>> result = TEOTNExcMo.getInstance().getByPGID(neID, 0, pgNo);
            if (result.isFailed() || null == result.getResultObj()) {
                logger.error("SNCPRecordTranslator->Fail to get TEWDMEXC for neID:" + neID + "pgNo:" + pgNo);
                AsnWdmWXCPRptErr err = new AsnWdmWXCPRptErr();
                err.neID = BigInteger.valueOf(neID);
                err.nPGNo = BigInteger.valueOf(pgNo);
                err.pgType = BigInteger.valueOf(PROTECTION_SNCP);
                err.rptResult.isSuccess = false;
                err.rptResult.retCode = BigInteger.valueOf(Integer.valueOf(result.getErrcode()));
                return err;
            }

            Map<Integer, TEWDMEXC> pgXCMap = new HashMap<Integer, TEWDMEXC>();
            // Same pairing as the report built from stored objects: the first connection per group
            // is cached and each later one pairs with it. With more than two connections, asn ends
            // up holding the last pair encoded.
            for (TEWDMEXC mo : result.getResultObj()) {
                if (null == pgXCMap.get(mo.getPGID())) {
                    // 缓存保护组中的第一个交叉连接
                    pgXCMap.put(mo.getPGID(), mo);
                    continue;
                } else {
                    if (mo.getXCType().intValue() == 2) {
                        workMo = mo;
                        encode(mo, pgXCMap.get(mo.getPGID()), asn);
                    } else {
                        workMo = pgXCMap.get(mo.getPGID());
                        encode(pgXCMap.get(mo.getPGID()), mo, asn);
                    }
                    // From here rowParam refers to the group's status row, so the row-error check
                    // below reads that status row's errors instead of the configuration row's.
                    rowParam = pgStatusMap.get(mo.getPGID());
                    if (null != rowParam) {
                        param = rowParam.getParam("currentWorkingPath");
                        int curpath = Integer.valueOf(param.getValue());
                        asn.curWorkPath = BigInteger.valueOf(getCurrentWorkPath(curpath));
                        param = rowParam.getParam("currentStatus");
                        // 区分手动/强制倒换的方向
                        int curstat = Integer.valueOf(param.getValue());
                        // Codes 7 and 14 are combined with the current path so the direction is
                        // kept. For example, curstat 7 with curpath 1 gives 71 (0x47), which
                        // getSwitchState maps to 0x17, and curpath 0 gives 70 (0x46), which maps
                        // to 0x07.
                        if (curstat == 7 || curstat == 14) {
                            curstat = curstat * 10 + curpath;
                        }
                        asn.switchState = BigInteger.valueOf(getSwitchState(curstat));
                        param = rowParam.getParam("pathStatus");
                        // Work and protect path statuses are copied as given, with no mapping.
                        asn.workUnitState = BigInteger.valueOf(Integer.valueOf(param.getValue()));
                        param = rowParam.getParam("pPathStatus");
                        asn.protectUnitState = BigInteger.valueOf(Integer.valueOf(param.getValue()));
                    }
                }
            }
        }
        // 放入rowparam的结果
        if (rowParam != null && 0 != rowParam.getRowErrorsCount()) {
            // Only the first row error whose message code is not "0" is returned, and any later
            // errors are ignored.
            for (RowErrors rowError : rowParam.getRowErrors()) {
                if (null != rowError.getErrorMessage() && !"0".equals(rowError.getErrorMessage().getErrorcode())) {
                    AsnWdmWXCPRptErr err = new AsnWdmWXCPRptErr();
                    err.neID = BigInteger.valueOf(neID);
                    // The group number falls back to 0 when no pair was encoded for this row.
                    err.nPGNo = BigInteger.valueOf(null == workMo ? 0 : workMo.getPGID());
                    err.pgType = BigInteger.valueOf(PROTECTION_SNCP);
                    err.rptResult.isSuccess = false;
                    err.rptResult.retCode = BigInteger.valueOf(Integer.valueOf(rowError.getErrorMessage().getErrorcode()));
                    err.rptResult.reason = AsnUtil.getBytes(rowError.getErrorMessage().getErrorinfo());
                    return err;
                }
            }
        }
        return null;
    }

    /**
     * Source and sink port IDs become board abstract port IDs, using the board type looked up for
     * the slot on the same element. Slot, path, lock and active-state values are copied as they
     * are, while the type, flag and circuit fields are always zero.
     */
    private static void encodeXCUnit(TEWDMEXC mo, AsnWDMSingleXC asnXC) {
        asnXC.xcID = BigInteger.valueOf(mo.getXCID());
        asnXC.srcSlotID = BigInteger.valueOf(mo.getSrcSlotID());
        int abPortId = TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getDevID(),
            TEConfigurationDataMgr.getInstance().getBoardType(mo.getDevID(), mo.getSrcSlotID()), mo.getSrcPortID());
        asnXC.srcPortID = BigInteger.valueOf(abPortId);
        asnXC.srcPathID = BigInteger.valueOf(mo.getSrcPathID());
        asnXC.srcType = BigInteger.ZERO;
        asnXC.snkSlotID = BigInteger.valueOf(mo.getSnkSlotID());
        abPortId = TEQueryPortForDataMgr.getBoardAbstractPortID(mo.getDevID(),
            TEConfigurationDataMgr.getInstance().getBoardType(mo.getDevID(), mo.getSnkSlotID()), mo.getSnkPortID());
        asnXC.snkPortID = BigInteger.valueOf(abPortId);
        asnXC.snkPathID = BigInteger.valueOf(mo.getSnkPathID());
        asnXC.snkType = BigInteger.ZERO;
        asnXC.xcLevel = BigInteger.valueOf(getU2KXCLevel(mo.getXCLevel()));
        asnXC.activeState = BigInteger.valueOf(mo.getActiveState());
        asnXC.pgNo = BigInteger.valueOf(mo.getPGID());
        asnXC.xcFlag = BigInteger.ZERO;
        asnXC.belongToCircuit = BigInteger.ZERO;
        asnXC.isLock = BigInteger.valueOf(mo.getIsLock());
    }

    private static int getCurrentWorkPath(int currentPath) {
        return currentPath;
    }

    /**
     * Converts the element's cross-connection level to the code returned by
     * CfgDataMgr.getNMSerTypeByNE.
     */
    private static int getU2KXCLevel(int level) {
        return CfgDataMgr.getInstance().getNMSerTypeByNE(level);
    }

    /**
     * Only the four combined LCT codes are translated. Any other value is returned unchanged,
     * including 7 or 14 combined with a path other than 0 or 1, such as 72.
     */
    private static int getSwitchState(int switchState) {
        switch (switchState) {
        case SWITCH_STATUS_ENUM.LCT_MANUAL_WORK_PROTECT:
            return SWITCH_STATUS_ENUM.U2K_MANUAL_WORK_PROTECT;
        case SWITCH_STATUS_ENUM.LCT_FORCE_WORK_PROTECT:
            return SWITCH_STATUS_ENUM.U2K_FORCE_WORK_PROTECT;
        case SWITCH_STATUS_ENUM.LCT_MANUAL_PROTECT_WORK:
            return SWITCH_STATUS_ENUM.U2K_MANUAL_PROTECT_WORK;
        case SWITCH_STATUS_ENUM.LCT_FORCE_PROTECT_WORK:
            return SWITCH_STATUS_ENUM.U2K_FORCE_PROTECT_WORK;
        default:
            return switchState;
        }
    }

    /**
     * Each LCT value equals status*10+path from the row-based encode: 0x46 is 70, 0x47 is 71, 0x8C
     * is 140 and 0x8D is 141.
     */
    public static final class SWITCH_STATUS_ENUM {
        public static final int LCT_MANUAL_WORK_PROTECT = 0x46;
        public static final int LCT_MANUAL_PROTECT_WORK = 0x47;
        public static final int LCT_FORCE_WORK_PROTECT = 0x8C;
        public static final int LCT_FORCE_PROTECT_WORK = 0x8D;
        public static final int U2K_MANUAL_WORK_PROTECT = 0x07;
        public static final int U2K_MANUAL_PROTECT_WORK = 0x17;
        public static final int U2K_FORCE_WORK_PROTECT = 0x0E;
        public static final int U2K_FORCE_PROTECT_WORK = 0x1E;
    }
}
