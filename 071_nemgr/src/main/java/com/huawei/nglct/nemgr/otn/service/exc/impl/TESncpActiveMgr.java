/*
 * Activates one or more protection groups on an NE, given as a dash-separated pgno string with a
 * subrack ID in the first input row. For each group the two cross-connect records are read from
 * the local store and split into work and protection sides by parseExcTemp. The superclass's
 * create and attribute commands are then sent, and doSaveAttrSetting resets in the store any
 * attribute values not in the success lists. Activated records gather in tempResult, which
 * doSaveActiveStatus marks active and announces in an event and parseOutput turns into output
 * rows, before writeLog writes one operation log entry per requested group.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class TESncpActiveMgr extends TESncpCreateMgr {
    /**
     * Work and protection records of every group activated so far, added in pairs; it is not
     * cleared in performBussinessProcess.
     */
    protected List<TEWDMEXC> tempResult = new ArrayList<TEWDMEXC>();

    /**
     * Work-side record of the group being processed, reset to null before each group.
     */
    protected TEWDMEXC tempWork;

    /**
     * Protection-side record of the group being processed, reset to null before each group.
     */
    protected TEWDMEXC tempPrct;

    /**
     * Pair objects built by parseExcTemp, keyed by group number and read by writeLog; replaced at
     * the start of each call.
     */
    protected Map<Integer, TESncpAttrObj> sncpForLog;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        sncpForLog = new HashMap<Integer, TESncpAttrObj>();
        this.neid = neid;
        this.subfunc = subFunc;
        this.neObj = TENEListMgr.getInstance().getNE(neid);
        RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];
        String pgnoStr = rowParams.getParam("pgno").getValue();
        // An empty pgno string ends the call with error code 0 before any store lookup or logging.
        if ("".equals(pgnoStr)) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return this.outputData;
        }
        int subrackID = Integer.parseInt(rowParams.getParam("subrackID").getValue());
        boolean canContinue = true;


        // Groups are processed in input order, e.g. "3-5" gives 3 and then 5.
        for (String pgid : pgnoStr.split("-")) {
            this.tempPrct = null;
            this.tempWork = null;
            Result<List<TEWDMEXC>> dbResult =
                TEOTNExcMo.getInstance().getByPGID(neid, subrackID, Integer.parseInt(pgid));
            sncpCountForLog = Integer.parseInt(pgid);
            // A failed lookup or a record count other than two stops the whole call: groups
            // already activated are still saved and announced and the log is written, but later
            // groups are never tried and parseOutput does not run.
            if (!dbResult.isSucess() || dbResult.getResultObj().size() != 2) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1090584577));
                this.doSaveActiveStatus();
                if (isNeedOperationlog()) {
                    writeLog(neid, subfunc.getCode(), user, ipAddress, pgnoStr.split("-"));
                }
                return this.outputData;
            }
            parseExcTemp(dbResult);
            // A pair lacking a work or protection record is skipped without an error being set.
            if (this.tempWork == null || this.tempPrct == null) {
                continue;
            }
            pgID = this.tempWork.getPGID();
            canContinue = sendCommandToCreateSNCP(this.tempWork, this.tempPrct);
            // A failed create marks the run as failed but lets later groups go on; this group
            // stays out of tempResult and the attribute steps.
            if (!canContinue) {
                sncpFailed = true;
                continue;
            }

            this.succPGIDs.add(pgID);
            createSncpBaseSuccessCount++;

            // Both sides are marked active on the objects before doSaveActiveStatus writes them to
            // the store.
            this.tempWork.setActiveState(1);
            this.tempPrct.setActiveState(1);
            this.tempResult.add(this.tempWork);
            this.tempResult.add(this.tempPrct);

            // doSaveAttrSetting then resets in the store each attribute absent from
            // workAttrSetConditions or pctAttrSetConditions.
            sendCommandToSetSNCPAttr(this.tempWork, this.tempPrct);
            this.doSaveAttrSetting(this.workAttrSetConditions, this.tempWork);
            this.doSaveAttrSetting(this.pctAttrSetConditions, this.tempPrct);
        }
        this.doSaveActiveStatus();
        this.parseOutput();
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc.getCode(), user, ipAddress, pgnoStr.split("-"));
        }
        return this.outputData;
    }

    protected void writeLog(int neid, int cmdID, String user, String ipAddress, String[] pgIDs) {
        try {
            int userID = 0;
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();
            }
            // One entry per requested group, including groups never reached; a group with no
            // recorded error code gets the fixed fallback code and is logged as failed. A
            // non-numeric group string throws into the catch and stops the remaining entries.
            for (String pgidStr : pgIDs) {
                TELogInfo log = new TELogInfo();
                int pgid = Integer.parseInt(pgidStr);
                TESncpAttrObj sncp = sncpForLog.get(pgid);
                Integer errorCode = errorCodeForLog.get(pgid);
                if (errorCode == null) {
                    errorCode = 1090646019;
                }
                if (errorCode == 0) {
                    log.setResult(0); // 0代表成功
                } else {
                    log.setResult(2); // 2代表失败
                }

                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                // sncp is null for a group that parseExcTemp never saw.
                log.setOperateDesc(TEExcMgrUtil.getSncpDetailByObjForActiveLog(neid, pgid, sncp,
                    1));
                TELogMgr.writeLog(log);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    protected void doSaveActiveStatus() {
        // Runs only when at least one group was activated. The event is sent whether or not the
        // store update failed, and a failure only adds a row error.
        if (!this.tempResult.isEmpty()) {
            Result<?> ret = TEOTNExcMo.getInstance().setExcActiveState(this.tempResult, 1);
            if (ret.isFailed()) {
                this.addRowErrors(ret.getErrcode());
            }

            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("activeEXC", this.tempResult);
            TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(event);
        }
    }

    @Override
    protected void parseOutput() {
        // Rows are added only when errorList is empty after the superclass has run; each activated
        // group adds two XCID rows, work first and then protection.
        super.parseOutput();
        if (this.errorList.isEmpty()) {
            if (null == this.outputData.getBussinessParams()) {
                this.outputData.setBussinessParams(new BussinessParams());
            }

            for (TEWDMEXC ob : this.tempResult) {
                RowParams rp = new RowParams();
                rp.addParam("XCID", String.valueOf(ob.getXCID()));
                this.outputData.getBussinessParams().addRowParams(rp);
            }
        }
    }

    protected void parseExcTemp(Result<List<TEWDMEXC>> dbResult) {
        TESncpAttrObj sncpforLog = new TESncpAttrObj();
        int pgid = 0;
        // XCType 1 becomes protection and 2 becomes work, and other types are ignored. With two
        // records of the same type the later one wins and the other side stays null, which makes
        // the caller skip the group. The map key is the PGID of the last record.
        for (TEWDMEXC exc : dbResult.getResultObj()) {
            pgid = exc.getPGID();
            if (exc.getXCType().intValue() == 1) {
                this.tempPrct = exc;
                sncpforLog.setPctEXC(exc);
            }
            if (exc.getXCType().intValue() == 2) {
                this.tempWork = exc;
                sncpforLog.setWorkEXC(exc);
            }
        }
        sncpForLog.put(pgid, sncpforLog);
    }

    protected void doSaveAttrSetting(List<String> successedAttrCondition, TEWDMEXC exc) {
        List<String> restoreCondition = new ArrayList<String>();
        // Each attribute not in the success list is reset on the record (0, or null for delayTime)
        // and named for the store update; e.g. a list of retMode and SDFlag resets WTRTime and
        // delayTime and writes only those two. With all four present nothing is written.
        if (!successedAttrCondition.contains("retMode")) {
            restoreCondition.add("retMode");
            exc.setRetMode(0);
        }
        if (!successedAttrCondition.contains("WTRTime")) {
            restoreCondition.add("WTRTime");
            exc.setWTRTime(0);
        }
        if (!successedAttrCondition.contains("SDFlag")) {
            restoreCondition.add("SDFlag");
            exc.setSDFlag(0);
        }
        if (!successedAttrCondition.contains("delayTime")) {
            restoreCondition.add("delayTime");
            exc.setDelayTime(null);
        }
        if (!restoreCondition.isEmpty()) {
            Result<?> result = TEOTNExcMo.getInstance().modifyRecords(exc, restoreCondition);
            if (result.isFailed()) {
                this.addRowErrors(result.getErrcode());
            }
        }
    }
}
