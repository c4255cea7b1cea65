/*
 * Reads back one optical port protection group by its group ID and checks it against the group the
 * caller describes. TEOppgUtil.convertAsnToEms converts the request group only to obtain its index
 * PGID, and the stored groups with that ID are fetched. Exactly one must come back, and its type
 * and board mappings are then compared with the request. On a match, the response echoes the
 * request group with the stored delay times, SD flag and restore settings; otherwise it carries an
 * error code. Progress is reported at 30, 60 and 100 percent, and the task returns code 0 even
 * when the response holds an error.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnCreateCSOPPGRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGErrorList;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOppgGetOneOppgServiceHandle extends TEAbstractTaskHandler<AsnCreateCSOPPGReq, AsnCreateCSOPPGRsp> {
    /**
     * Replaced at the start of every executeTask call and used for all progress steps of that
     * call, so the handler instance keeps per-task state between calls.
     */
    private TETaskProgressMgr progressMgr;

    protected static final int TIME_OUT = 20;

    public TEOppgGetOneOppgServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    @Override
    protected Result<?> executeTask(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp, Task task) {
        // req.oppg is dereferenced before any check, so it must be present. The error list is
        // cleared because the request group is later copied into the response and would otherwise
        // carry its old errors back.
        AsnOPPGErrorList er = req.oppg.errorList;
        if (er != null) {
            er.clear();
        }
        if (req.neID == null) {
            // 入参错误
            return new Result<>(2);
        }

        // The mission ID is a fixed value rather than taken from the request, and cancellation is
        // registered under it before any lookup starts.
        int missionID = 2105790;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        int neid = req.neID.intValue();

        TEWDMPortProtectionGroup oppg = TEOppgUtil.convertAsnToEms(req.oppg, neid);
        progressMgr.sendProgress("", 30, 0, 0);

        Result<List<TEWDMPortProtectionGroup>> data = TEOTNPortProtectionMo.getInstance().getByPGID(neid,
                oppg.getIndexPGID());

        progressMgr.sendProgress("", 60, 0, 0);

        if (data.isSucess()) {
            List<TEWDMPortProtectionGroup> obj = data.getResultObj();
            // Zero matches, several matches or a null list all give error 1090595180, with the
            // request group echoed unchanged.
            if (obj != null && obj.size() == 1) {
                convertMoAttrToAsnRsp(req, rsp, obj.get(0));
            } else {
                fillErrorCodeToRsp(1090595180, req, rsp);
            }
        } else {
            // A failed lookup passes its own error code through to the response.
            fillErrorCodeToRsp(data.getErrcode(), req, rsp);
            logger.error("TEOppgGetOneOppgServiceHandle error.");
        }
        progressMgr.sendProgress("", 100, 0, 0);
        return new Result<>(0);
    }

    private void convertMoAttrToAsnRsp(AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp,
            TEWDMPortProtectionGroup obj) {
        // On a mismatch the response gets error 1091633189, and no stored attribute is copied.
        if (!compareBaseAttr(req, obj)) {
            // 错误码
            fillErrorCodeToRsp(1091633189, req, rsp);
        } else {
            fillErrorCodeToRsp(0, req, rsp);
            fillAttrsToRsp(rsp, obj);
        }
    }

    /**
     * Checks that the stored group matches the requested type and board mappings.
     */
    private boolean compareBaseAttr(AsnCreateCSOPPGReq req, TEWDMPortProtectionGroup oppgMo) {
        if (req.oppg.pgType.intValue() != oppgMo.getPgType().intValue()) {
            return false;
        }

        // A request with no board mappings passes on the group type alone.
        if (req.oppg.bdMapList.isEmpty()) {
            return true;
        }

        // With exactly two mappings, the stored control unit NE ID must be -2, or the check fails
        // before any mapping is examined.
        if (req.oppg.bdMapList.size() == 2) {
            if (oppgMo.getCtrlUnitNEID().intValue() != -2) {
                return false;
            }
        }

        // Each flag starts true, so a unit role that the request never mentions is not checked; a
        // later mapping with the same role overwrites an earlier result.
        boolean pct = true;
        boolean work = true;
        boolean ctrl = true;
        Iterator ite = req.oppg.bdMapList.iterator();
        while (ite.hasNext()) {
            AsnOPPGBDMap bm = (AsnOPPGBDMap) ite.next();
            int unitType = bm.pgUnit.intValue();
            String neid = bm.neID.toString();
            String slotid = bm.slotID.toString();
            String bdtype = bm.bdType.toString();
            // The request port ID is reduced to a port number with TEPortUtil.getPortNo so it can
            // be compared as a string with the stored port IDs.
            String portid = String.valueOf(TEPortUtil.getPortNo(bm.portID.intValue()));
            // Mappings with NE ID 0 are ignored.
            if (neid.equals("0")) {
                continue;
            } else if (neid.equals("4294967295") || neid.equals(String.valueOf(-1))) {
                neid = String.valueOf(-1);
                slotid = String.valueOf(-1);
                bdtype = String.valueOf(-1);
                portid = String.valueOf(-1);
            } else {
                // pgUnit 1, 2 and 3 select the stored protection, working and control unit. All
                // four values must match as strings: for example, neid "5" matches only if
                // getPctUnitNEID() prints as 5.
                switch (unitType) {
                    case 1:
                        pct = neid.equals(oppgMo.getPctUnitNEID().toString())
                                && slotid.equals(oppgMo.getPctUnitSlotID().toString())
                                && bdtype.equals(oppgMo.getPctUnitBDType().toString())
                                && portid.equals(oppgMo.getPctUnitPortID().toString());
                        break;

                    case 2:
                        work = neid.equals(oppgMo.getWorkUnitNEID().toString())
                                && slotid.equals(oppgMo.getWorkUnitSlotID().toString())
                                && bdtype.equals(oppgMo.getWorkUnitBDType().toString())
                                && portid.equals(oppgMo.getWorkUnitPortID().toString());
                        break;

                    case 3:
                        ctrl = neid.equals(oppgMo.getCtrlUnitNEID().toString())
                                && slotid.equals(oppgMo.getCtrlUnitSlotID().toString())
                                && bdtype.equals(oppgMo.getCtrlUnitBDType().toString())
                                && portid.equals(oppgMo.getCtrlUnitPortID().toString());
                        break;

                    // Any other unit type fails the whole comparison through the ctrl flag.
                    default:
                        ctrl = false;
                        break;
                }
            }
        }
        return work && pct && ctrl;

    }

    /**
     * Stored values of -1 are skipped, so the request's own values, already echoed through
     * rsp.oppg, stay in place. The WTR time is copied only together with the restore mode.
     */
    private void fillAttrsToRsp(AsnCreateCSOPPGRsp rsp, TEWDMPortProtectionGroup obj) {
        if (obj.getWorkUnitDelayTime().intValue() != -1) {
            rsp.oppg.workUnitDelayTime = BigInteger.valueOf(obj.getWorkUnitDelayTime().intValue());
        }
        if (obj.getPctUnitDelayTime().intValue() != -1) {
            rsp.oppg.protectUnitDelayTime = BigInteger.valueOf(obj.getPctUnitDelayTime().intValue());
        }
        if (obj.getSdFlag().intValue() != -1) {
            rsp.oppg.sdFlag = BigInteger.valueOf(obj.getSdFlag().intValue());
        }
        if (obj.getRestoreMode().intValue() != -1) {
            rsp.oppg.restoreMode = BigInteger.valueOf(obj.getRestoreMode().intValue());
            rsp.oppg.wtrTime = BigInteger.valueOf(obj.getWtrTime().intValue());
        }

    }

    /**
     * Also points rsp.oppg at the request's group object, so later writes to rsp.oppg change
     * req.oppg as well.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnCreateCSOPPGReq req, AsnCreateCSOPPGRsp rsp) {
        if (errorCode != 0) {
            rsp.errCode.isSuccess = false;
        } else {
            rsp.errCode.isSuccess = true;
        }
        rsp.oppg = req.oppg;

        rsp.errCode.retCode = BigInteger.valueOf(errorCode);
    }
}
