/*
 * Reads cross-connections (XCs) and SNCP protection pairs from one network element, turns each
 * reply into a row of string parameters in outputData, and reconciles those rows with the XC list
 * held on the management side. performBussinessProcess is the entry point: it sets neid and
 * subfunc, reads isLogFlag, builds specModePort, runs the inherited doQueryEXC and, when that
 * returns 0, calls doSave. dealWithExc and dealWithSNCP read specModePort to decide whether path
 * IDs are converted, so getSpecModePort must run before the query. doSave fills SNCP attributes,
 * merges the sorted lists through compareNEXCSandNMXCS and handleSameSinkXC, and applies the
 * result to the store, recording what changed in a MapEvent and in tmpSncp. encapsulataQueryData
 * later fills board and port names into rows shaped like those built here.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.nemgr.TEV8NEImpl;
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r7c01.TEDeleteQueryBean;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询网元上的EXC数据，并与网管上的EXC数据比较后同步保存
 */
public class TEExcQueryMgr extends TEDeleteQueryBean {
    /**
     * Used only by compareNEXCSandNMXCS and handleSameSinkXC, to record the NM/NE pairs whose
     * changes trigger a delete-and-add.
     */
    private final Logger logger = LoggerFactory.getLogger(TEExcQueryMgr.class);
    
    /**
     * Set to false only when row 0 of the input carries isLogFlag "0". When false,
     * performBussinessProcess sends no events, skips the paged re-read of the output and writes no
     * operation log.
     */
    protected boolean isLogFlag = true;  // false时不发送事件、不写日志

    /**
     * Maps a PGID to the work/protection XC pair that doSave has just added. It stays null until
     * doSave adds at least one XC. Its values are sent in the AFTER_CREATE_PG_EVENT.
     */
    private Map<Integer, TESncpAttrObj> tmpSncp;

    /**
     * Holds "slot-port" keys, for example "3-1". Ports listed here keep the NE path ID unchanged
     * in dealWithExc and dealWithSNCP. getSpecModePort replaces the set on every call.
     */
    public Set<String> specModePort;

    /**
     * Runs a full query-and-sync for one NE. The XC query, the save and event dispatch, the
     * error-row merge and the operation log happen in that order. The method returns outputData,
     * which holds the error message for the final return code, the rows (from the paged get when
     * logging is on) and one error row per distinct error code.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;

        // Only the first input row is read here, both for the isLogFlag switch and later as the
        // paging argument to doPagesExcGet.
        RowParams rp = inputData.getBussinessParams().getRowParams(0);
        Param isLogFlagParam = rp.getParam("isLogFlag");
        // Only the exact value "0" disables logging. A missing parameter or any other value leaves
        // the flag as it is.
        if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0")) {
            this.isLogFlag = false;
        }

        // outputData gets a fresh BussinessParams before the query, so the rows added during this
        // call start from an empty list.
        this.outputData.setBussinessParams(new BussinessParams());

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        this.neName = ne.getNEName();

        // 获取需要特殊处理通道ID的端口集合
        getSpecModePort(ne);
        int rtnCode = -1;

        // doQueryEXC is inherited. Only a return of 0 leads on to doSave and to the events below.
        rtnCode = doQueryEXC();

        if (0 == rtnCode) {
            // doSave adds the keys deleteEXC, createEXC, activeEXC and deactiveEXC to this event
            // as it applies changes. The event is sent asynchronously even when doSave returns a
            // non-zero code, so it carries only the steps that ran before the failure.
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            rtnCode = doSave(event);
            if (isLogFlag) {
                TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            }
            // The PG event is sent synchronously and only when tmpSncp holds at least one
            // protection group. It gives listeners the pairs whose PGIDs were added in doSave.
            if (tmpSncp != null && !tmpSncp.isEmpty() && isLogFlag) {
                MapEvent event2 = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
                event2.setObject("pgObj", new ArrayList<Object>(tmpSncp.values()));
                TEOtnServiceCenter.getNemgrEventService().sendSyncEvent(event2);
            }
        }

        // The message follows whichever code came last: the doQueryEXC failure code, or the doSave
        // result when the query succeeded.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(rtnCode);
        this.outputData.setErrorMessage(bigErr);

        if (rtnCode == 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));
        }

        // With logging on, TEExcGetMgr rebuilds outputData as a paged view for the NE, using input
        // row 0 as the paging request. With logging off, the raw rows from the query stay in
        // outputData.
        if (this.isLogFlag) {
            TEExcGetMgr egm = new TEExcGetMgr();
            outputData = egm.doPagesExcGet(outputData, this.neid, rp);
        }

        // Keeps only the first RowErrors for each error code. For example, errors with codes A, A
        // and B give two output rows, one for A and one for B.
        Set<String> errorFilter = new HashSet<String>();
        // 将该对象操作时产生的错误信息存入输出数据中
        if (!this.rowErrorList.isEmpty()) {
            for (Object obj : this.rowErrorList) {
                RowParams rParam = new RowParams();

                RowErrors rError = (RowErrors)obj;
                String key = rError.getErrorMessage().getErrorcode();
                if (errorFilter.contains(key)) {
                    continue;
                }
                errorFilter.add(key);

                // Each kept error gets the NE name as "nename" and sits in its own RowParams,
                // appended after the data rows.
                rError.addParam(new Param("nename", this.neName));
                rParam.addRowErrors(rError);
                this.outputData.getBussinessParams().addRowParams(rParam);
            }
        }

        // When the caller's SubFunc carries 2139394, the code is changed in place to 2105991
        // before logging. The log records the new code, and the caller sees the changed object.
        if (subFunc.getCode() == 2139394) {

            subFunc.setCode(2105991);
        }

        // 写日志
        if (isLogFlag) {
            // isNeedOperationlog is inherited. Both it and isLogFlag must allow logging before
            // writeLog runs.
            if (isNeedOperationlog()) {
                writeLog(neid, subFunc, inputData, user, ipAddress, this.outputData);
            }
        }

        return this.outputData;
    }

    /**
     * Fills specModePort from the boards of NGWDM or V8 NEs only. Boards without the
     * removable-port capability are skipped. For the rest, each enabled port whose cSignalType is
     * in the listed set is added as "slot-port". For example, port 2 on slot 11 becomes "11-2".
     */
    public void getSpecModePort(TENE ne) {
        // The set is replaced rather than cleared. For any other NE type it stays empty, so every
        // path ID is converted.
        specModePort = new HashSet<String>();

        Vector<TEBoard> boardList = null;
        if (ne instanceof TENE_NGWDM || ne instanceof TEV8NEImpl) {
            boardList = ne.getBoardList();
        }
        if (boardList == null) {
            return;
        }

        for (Object obj : boardList) {
            TEBoard board = (TEBoard)obj;
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();
            if (!TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,
                "TE_FUNC_CFG_WDM_OPPG",
                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                continue;
            }

            // If the port query fails or returns nothing, only that board is skipped; the rest are
            // still checked.
            Result<List<TETransPort>> portListResult = TEOtnServiceCenter.getPortService().getEnablePortListBySlot(neid,
                0, slotID);
            if (portListResult.isFailed() || portListResult.getResultObj() == null || portListResult.getResultObj().isEmpty()) {
                continue;
            }
            for (TETransPort port : portListResult.getResultObj()) {
                Result<String> res = port.getDynamicAttr("cSignalType");
                if (res.isSucess() && res.getResultObj() != null) {
                    // cSignalType is parsed as a decimal integer. A non-numeric value throws
                    // NumberFormatException out of this method.
                    int sig = Integer.parseInt(res.getResultObj());
                    if (sig == 6 || sig == 7
                        || sig == 17 || sig == 18
                        || sig == 22 || sig == 25
                        || sig == 29 || sig == 24
                        || sig == 39 || sig == 37
                        || sig == 42
                        || sig == 38) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(slotID).append('-').append(port.getPortid());
                        specModePort.add(sb.toString());
                    }
                }
            }
        }
    }


    /**
     * 写操作日志
     * 
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData) {
        try {

            // The code stays 0 when outputData has no message or no code. A non-numeric code
            // throws into the outer catch, and then nothing is logged.
            int errorCode = 0;
            if (null != outputData.getErrorMessage() && null != outputData.getErrorMessage().getErrorcode()) {

                errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            }

            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;
            // A user value that is not numeric is logged as user ID 0.
            try {
                userID = Integer.parseInt(user);
            } catch (Exception e) {
                userID = 0;
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // When the NE is no longer in the list, the numeric neid is used as the log object
            // instead.
            String operObj = null == neObj ? String.valueOf(neid) : neObj.getNEName();

            RowParams rowparams = null;
            RowParams errorRowParams = null;
            RowErrors[] rowErrors = null;
            int tmpErrorCode = 0;

            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                Param logFlag = rowparams.getParam("isNoLog");
                String value;
                if (logFlag != null) {
                    value = logFlag.getValue();
                    if (value != null && value.equals("1")) {
                        continue;
                    }
                }
                loginfo.setOperateDesc(getDetailStr(rowparams));

                // Codes other than 0, 1 and 2 are logged as failures (result 2) with that code.
                // Code 0 is logged as success. Code 1 takes per-row errors from the output. Code 2
                // compares each input row with the last output row.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                    loginfo.setResult(2);
                    loginfo.setOperateDesc(getDetailStr(rowparams)); // 操作详细描述：详情
                    loginfo.setErrCode(errorCode); // 错误码
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode)); // 错误信息描述
                } else if (errorCode == 0) {
                    loginfo.setResult(0);
                    loginfo.setOperateDesc(getDetailStr(rowparams)); // 操作详细描述：详情
                    loginfo.setErrCode(errorCode); // 错误码
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode)); // 错误信息描述
                } else if (errorCode == 1) {
                    // For code 1, each output row that has errors replaces loginfo with a new
                    // record carrying that row's first error. Only the record from the last such
                    // row is added for this input row. If no output row has errors, the first
                    // record, which holds only the description, is added with no result or code
                    // set.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    for (int j = 0; j < jLen; j++) {
                        rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        // 只取每行的第一个错误
                        if (rowErrors.length > 0) {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode())); // 错误码
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo()); // 错误信息描述
                        }
                    }
                } else {

                    // For code 2, the last output row serves as the error row for every input row.
                    // Through the inherited getOperResult, a non-zero per-row result marks that
                    // record failed (2) and stores the per-row code.
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    if ((tmpErrorCode = getOperResult(rowparams, errorRowParams)) != 0) {
                        loginfo.setResult(2);
                    } else {
                        loginfo.setResult(0);
                    }

                    loginfo.setErrCode(tmpErrorCode); // 错误码
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode)); // 错误信息描述
                }

                loginfoList.add(loginfo);
            }

            int size = loginfoList.size();
            // The fields shared by all records are set only after the loop, so every record gets
            // the same command ID (the possibly rewritten subfunc code), IP, user and NE name.
            for (int i = 0; i < size; i++) {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress); // 操作员登录地点IP
                loginfo.setUserID(userID); // 操作员ID
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser()); // 操作员用户名
                loginfo.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, subfunc.getCode())); // 操作名称
                loginfo.setOperateObject(operObj); // 操作对象

                // 写入操作日志
                TELogMgr.writeLog(loginfoList.get(i));
            }
        } catch (Exception e) {

            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * Reconciles the NE-side XCs in outputData with the store and returns the first failing error
     * code. On success it returns the code of the last store call. The order is: fill SNCP
     * attributes, read the NM list, compare, delete, remove the entries to deactivate, reserve
     * PGIDs and add, set active state, save changed attributes, and re-add the deactivated entries
     * with state 0. A failure stops the sequence, leaving the earlier steps applied.
     */
    protected int doSave(MapEvent event) {
        // 网元上查询出来的所有XC池子
        List<TEWDMEXC> allXCs = TEExcMgrUtil.getExcListFromOutput(this.neid, this.outputData);

        // SNCP attributes must be filled before the comparison, because it compares PGID, OTN
        // level, return mode, WTR time, delay time and SD flag against the stored values.
        int errorCode = fillSNCPAttrs(allXCs);
        if (errorCode != 0) {
            return errorCode;
        }

        List<TEWDMEXC> allNMXCs = null;
        // If the NM list cannot be read, the method returns its error code before anything in the
        // store changes.
        Result<List<TEWDMEXC>> iret = TEOTNExcMo.getInstance().getAll(this.neid);
        if (iret.isSucess()) {
            allNMXCs = iret.getResultObj();
        } else {
            return iret.getErrcode();
        }

        List<TEWDMEXC> needDelXCS = new ArrayList<TEWDMEXC>();
        List<TEWDMEXC> needAddXCS = new ArrayList<TEWDMEXC>();
        List<TEWDMEXC> needDeActiveXCS = new ArrayList<TEWDMEXC>();
        List<TEWDMEXC> needActiveXCS = new ArrayList<TEWDMEXC>();
        List<TEWDMEXC> needModifyAttrXCS = new ArrayList<TEWDMEXC>();

        boolean bNeNmIsSame = compareNEXCSandNMXCS(allNMXCs,
            allXCs,
            needDelXCS,
            needAddXCS,
            needDeActiveXCS,
            needActiveXCS,
            needModifyAttrXCS);
        // When both sides already match, the method returns 0. In that case no event key is set
        // and tmpSncp is left as it was.
        if (bNeNmIsSame) {
            return 0;
        }

        // delExcList is called even with an empty list. Path capacity is lowered by one for each
        // deleted XC, and the event entry is added, only when something was deleted.
        Result<Object> ret = TEOTNExcMo.getInstance().delExcList(this.neid, needDelXCS);
        if (ret.isFailed()) {
            return ret.getErrcode();
        }
        if (!needDelXCS.isEmpty()) {
            TEOTNExcMo.getInstance().updateExcPathCapacity(needDelXCS, -1);
            event.setObject("deleteEXC", needDelXCS);
        }

        // Entries to deactivate are removed from the store here. At the end they are added back
        // with state 0 and new PGIDs.
        ret = TEOTNExcMo.getInstance().delExcList(this.neid, needDeActiveXCS);
        if (ret.isFailed()) {
            return ret.getErrcode();
        }

        // PGIDs reported by the NE are marked in use before the add, so the ID manager does not
        // hand them out elsewhere. If the add fails, they are freed again.
        for (TEWDMEXC needaddxc : needAddXCS) {
            if ((needaddxc.getPGID() != null) && (needaddxc.getPGID() > 0)) {
                TEExcIDMgr.getInstance().setSpecPGIDInUse(this.neid, needaddxc.getPGID());
            }
        }
        ret = TEOTNExcMo.getInstance().addExcList(this.neid, needAddXCS);
        if (ret.isFailed()) {
            for (TEWDMEXC needaddxc : needAddXCS) {
                if ((needaddxc.getPGID() != null) && (needaddxc.getPGID() > 0)) {
                    TEExcIDMgr.getInstance().setSpecPGIDFree(this.neid, needaddxc.getPGID());
                }
            }
            return ret.getErrcode();
        }

        if (!needAddXCS.isEmpty()) {
            // The added XCs raise path capacity by one, mirroring the -1 applied to deletions.
            TEOTNExcMo.getInstance().updateExcPathCapacity(needAddXCS, 1);
            // Groups the added XCs by PGID, skipping PGID 0. XCType 2 fills the work side and
            // XCType 1 fills the protection side. For example, two added XCs with PGID 5 and types
            // 2 and 1 give one TESncpAttrObj holding both.
            tmpSncp = new HashMap<Integer, TESncpAttrObj>();
            for (TEWDMEXC exc : needAddXCS) {
                if (exc.getPGID() == 0) {
                    continue;
                }
                TESncpAttrObj sncp = tmpSncp.get(exc.getPGID());
                if (sncp == null) {
                    sncp = new TESncpAttrObj();
                }
                if (exc.getXCType() == 2) {
                    sncp.setWorkEXC(exc);
                } else if (exc.getXCType() == 1) {
                    sncp.setPctEXC(exc);
                }
                tmpSncp.put(exc.getPGID(), sncp);
            }
            event.setObject("createEXC", needAddXCS);
        }

        // Only XCs whose endpoints and key attributes match but whose active state differs get
        // here. They carry the NM XCID, so the state change applies to the stored record.
        ret = TEOTNExcMo.getInstance().setExcActiveState(needActiveXCS, 1);
        if (ret.isFailed()) {
            return ret.getErrcode();
        }

        if (!needActiveXCS.isEmpty()) {
            event.setObject("activeEXC", needActiveXCS);
        }

        // Each XC in this list carries the NM XCID set during the comparison. save() stores its
        // new return mode, WTR time, delay time or SD flag on that record, one XC at a time,
        // stopping at the first failure.
        for (TEWDMEXC modify : needModifyAttrXCS) {
            ret = modify.save();
            if (ret.isFailed()) {
                return ret.getErrcode();
            }
        }

        List<TEWDMEXC> resignedXC = new ArrayList<TEWDMEXC>();

        List<TEWDMEXC> tmp = new ArrayList<TEWDMEXC>(1);
        // pgTmp maps a sink hash to a newly allocated PGID. Protected XCs (type 1 or 2) that share
        // a sink therefore share one group. For example, a work XC and a protection XC into the
        // same sink make one getUsablePGID call, and both get that ID. Unprotected XCs get PGID 0.
        Map<Integer, Integer> pgTmp = new HashMap<Integer, Integer>();
        for (TEWDMEXC deact : needDeActiveXCS) {
            tmp.clear();
            // The XCID is cleared so the entry is not added back under its old identifier.
            deact.setXCID(null);
            // 同一宿端的保护交叉共用一个PGID
            int pgid = 0;
            if (1 == deact.getXCType() || 2 == deact.getXCType()) {
                if (pgTmp.containsKey(deact.sinkHash())) {
                    pgid = pgTmp.get(deact.sinkHash());
                } else {
                    pgid = TEExcIDMgr.getInstance().getUsablePGID(this.neid);
                    pgTmp.put(deact.sinkHash(), pgid);
                }
            }
            deact.setPGID(pgid);
            deact.setActiveState(0);
            tmp.add(deact);
            // Each entry is added on its own, through the one-element list tmp. A failure then
            // frees only this entry's PGID and stops, and the entries already re-added stay in the
            // store.
            ret = TEOTNExcMo.getInstance().addExcList(this.neid, tmp);
            if (ret.isFailed()) {
                TEExcIDMgr.getInstance().setSpecPGIDFree(this.neid, pgid);
                return ret.getErrcode();
            }
            resignedXC.add(deact);
        }

        if (!resignedXC.isEmpty()) {
            event.setObject("deactiveEXC", resignedXC);
        }
        // The returned code comes from the last store call that ran. With no deactivations, that
        // is the active-state call or the last save.
        return ret.getErrcode();
    }

    /**
     * Fetches the parameters of all SNCP groups in one NSCMD_OPS_SNCPS_GET_PARA request (pgno 0)
     * and copies them into the XCs whose PGID matches a returned pgid. A communication failure
     * returns its retCode. A fault other than 0 or 38662 returns that code. Fault 38662 ends the
     * method with 0 before any XC is filled.
     */
    protected int fillSNCPAttrs(List<TEWDMEXC> allXCs) {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        Operation operMain = TECreateObjectFactory.getOperation(this.neid, "NSCMD_OPS_SNCPS_GET_PARA");
        operMain.getInput().setPartValue("pgno", "0");
        operList.add(operMain);

        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, TIME_OUT, subfunc);
        if (result.retCode != 0) {
            return result.retCode;
        }

        Map<Integer, Output> sncpResMap = new HashMap<Integer, Output>();
        int tempCode = 0;
        // Outputs are keyed by their decimal pgid. If two outputs share a pgid, the later one
        // wins.
        for (Output op : operList.get(0).getOutput()) {
            for (Fault ft : op.getFault()) {
                tempCode = Integer.parseInt(ft.getCode());
                if (tempCode != 0 && tempCode != 38662) {
                    return tempCode;
                }
                if (tempCode == 38662) {
                    return 0;
                }
            }
            sncpResMap.put(Integer.parseInt(op.getPart("pgid").getValue()), op);
        }

        for (TEWDMEXC exc : allXCs) {
            // XCs without a PGID, OSN XCs (IsOsnExc 1) and XCs whose group is missing from the
            // reply keep their current attributes.
            if (exc.getPGID() == 0 || exc.getIsOsnExc() == 1) {
                continue;
            }
            Output op = sncpResMap.get(exc.getPGID());
            if (op == null) {
                continue;
            }
            exc.setPGType(Integer.parseInt(op.getPart("pgtype").getValue()));
            // tcmlvl and wtfmode are optional. wtftime is read only when wtfmode is present.
            // pgtype and sdflag are parsed unconditionally.
            if (op.getPart("tcmlvl").getValue() != null) {
                exc.setOtnlevel(Integer.parseInt(op.getPart("tcmlvl").getValue()));
            }
            exc.setSDFlag(Integer.parseInt(op.getPart("sdflag").getValue()));
            if (op.getPart("wtfmode").getValue() != null) {
                exc.setRetMode(Integer.parseInt(op.getPart("wtfmode").getValue()));
                exc.setWTRTime(Integer.parseInt(op.getPart("wtftime").getValue()));
            }
            // The protection XC (type 1) takes the protection delay and the work XC (type 2) takes
            // the work delay.
            if (exc.getXCType() == 1) {
                exc.setDelayTime(Integer.parseInt(op.getPart("pdelaytime").getValue()));
            }
            if (exc.getXCType() == 2) {
                exc.setDelayTime(Integer.parseInt(op.getPart("wdelaytime").getValue()));
            }
        }

        return 0;
    }

    /**
     * Turns one XC query reply into rows in outputData. serviceSource is 1 for the two named ITG
     * commands and 0 otherwise. A fault other than 0, 38662 or 39326 records an error through
     * append2RowErrorList and returns false, leaving the rows added so far in place. Only outputs
     * with connectStatus "3" and xctype other than "1" become rows.
     */
    protected boolean dealWithExc(Operation oper) {
        String serviceType;
        RowParams rowparam = null;
        Param param = null;
        Part part = null;

        // 根据响应的operation确定业务来源
        int serviceSource = 0;
        Output[] outputArr = oper.getOutput();

        if (oper.getName().equalsIgnoreCase("NSCMD_CFG_NGWDM_GET_ITG_XC")
            || oper.getName().equalsIgnoreCase("NSCMD_LIBM_GET_ITG_XC_EX")) {
            serviceSource = 1;
        }

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++) {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0 && code != 38662
                    && code != 39326) {
                    append2RowErrorList(code);
                    return false;
                }
            }

            rowparam = new RowParams();
            Part[] partArr = output.getPart();
            part = Definitions.getParam(partArr, "connectStatus");
            // 只处理connectStatus为3的交叉
            if ("3".equals(part.getValue())) {
                part = Definitions.getParam(partArr, "xctype");
                if ("1".equals(part.getValue())) {
                    continue;
                }

                // When the part is absent, oduflexslot defaults to "0". oduflexsevtype defaults to
                // "-1" and stays "-1" when the NE reports "0".
                part = Definitions.getParam(partArr, "oduflexslot");
                param = new Param("oduflexslot", "0");
                if (part != null) {
                    param.setValue(part.getValue());
                }
                rowparam.addParam(param);

                part = Definitions.getParam(partArr, "oduflexsevtype");
                param = new Param("oduflexsevtype", "-1");
                if (part != null && part.getValue() != null && !part.getValue().equals("0")) {
                    param.setValue(part.getValue());
                }
                rowparam.addParam(param);

                part = Definitions.getParam(partArr, "serviceType");
                serviceType = part.getValue();
                // Service types in the listed set are kept as they are. Any other code is replaced
                // by "65535", and the raw code moves into oduflexsevtype, which always exists at
                // this point because it was added just above.
                if (serviceType.equals("534") || serviceType.equals("257") || serviceType.equals("513") || serviceType.equals("528")
                    || serviceType.equals("529") || serviceType.equals("530") || serviceType.equals("531")
                    || serviceType.equals("532") || serviceType.equals("533")) {
                    param = new Param("serviceType", serviceType);
                    rowparam.addParam(param);
                } else {
                    param = new Param("serviceType", "65535");
                    rowparam.addParam(param);
                    if (rowparam.getParam("oduflexsevtype") != null) {
                        rowparam.getParam("oduflexsevtype").setValue(serviceType);
                    }
                }

                part = Definitions.getParam(partArr, "oduflexsevrate");
                param = new Param("oduflexsevrate", "-");
                if (part != null && part.getValue() != null) {
                    // The rate is read as hexadecimal. For example, "1F" decodes to 31 and is
                    // stored as "31". A zero or absent rate leaves "-".
                    long value = Long.decode("0x" + part.getValue());
                    if (value != 0) {
                        param.setValue(String.valueOf(value));
                    }
                }
                rowparam.addParam(param);

                part = Definitions.getParam(partArr, "sourceSlot");
                param = new Param("sourceSlot", part.getValue());
                rowparam.addParam(param);

                // The slot is decimal. The subrack ID, subrack name and display slot are derived
                // from it for the source side.
                int slotid = Integer.parseInt(part.getValue());
                rowparam.addParam(new Param("srcsubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid))));
                rowparam.addParam(new Param("srcsubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid)));
                rowparam.addParam(new Param("srcshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid))));

                part = Definitions.getParam(partArr, "sourcePort");
                param = new Param("sourcePort", part.getValue());
                rowparam.addParam(param);

                int portid = Integer.parseInt(part.getValue());

                part = Definitions.getParam(partArr, "sourcePath");

                int pathid = Integer.parseInt(part.getValue());
                // The NE path ID is converted to the management numbering unless the source
                // slot-port is in specModePort. For example, with "3-1" in the set, source slot 3
                // port 1 keeps its NE path ID.
                if (!specModePort.contains(slotid + "-" + portid)) {
                    pathid = TEWDMEXCUtil.convertPathIDNe2NM(this.neid, slotid, portid, pathid);
                }
                param = new Param("sourcePath", String.valueOf(pathid));
                rowparam.addParam(param);

                part = Definitions.getParam(partArr, "sinkSlot");
                param = new Param("sinkSlot", part.getValue());
                rowparam.addParam(param);

                slotid = Integer.parseInt(part.getValue());
                rowparam.addParam(new Param("snksubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid))));
                rowparam.addParam(new Param("snksubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid)));
                rowparam.addParam(new Param("snkshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid))));

                part = Definitions.getParam(partArr, "sinkPort");
                param = new Param("sinkPort", part.getValue());
                rowparam.addParam(param);
                portid = Integer.parseInt(part.getValue());

                part = Definitions.getParam(partArr, "sinkPath");

                pathid = Integer.parseInt(part.getValue());
                // The same rule applies to the sink, using the sink slot and port read just above.
                if (!specModePort.contains(slotid + "-" + portid)) {
                    pathid = TEWDMEXCUtil.convertPathIDNe2NM(this.neid, slotid, portid, pathid);
                }
                param = new Param("sinkPath", String.valueOf(pathid));
                rowparam.addParam(param);

                // An unprotected XC gets pgno "0" and isProtect "0". The four name parameters stay
                // empty here; encapsulataQueryData sets them from board and port data.
                param = new Param("pgno", "0");
                rowparam.addParam(param);

                param = new Param("direction", "1");
                rowparam.addParam(param);

                param = new Param("srcBoardName", "");
                rowparam.addParam(param);

                param = new Param("srcPortName", "");
                rowparam.addParam(param);

                param = new Param("snkBoardName", "");
                rowparam.addParam(param);

                param = new Param("snkPortName", "");
                rowparam.addParam(param);

                param = new Param("isProtect", "0");
                rowparam.addParam(param);
                param = new Param("neName", this.neName);
                rowparam.addParam(param);

                // flag 缺省为 -1
                param = new Param("flag", "-1");
                rowparam.addParam(param);

                param = new Param("serviceSource", String.valueOf(serviceSource));
                rowparam.addParam(param);

                this.outputData.getBussinessParams().addRowParams(rowparam);
            }
        }

        return true;
    }

    /**
     * Turns an SNCP group reply into rows in outputData. A first pass collects the pgno of each
     * group with protectStatus "3" and records its protectType. One cloned pair-XC request is then
     * sent per collected pgno, and each successful output becomes a row. A fault other than 0,
     * 38662 or 39326 in the first pass records an error and returns false. If sendMessage fails,
     * the method returns true with no rows added.
     */
    protected boolean dealWithSNCP(Operation oper) {
        String serviceType;
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        HashMap<String, String> map = new HashMap<String, String>();
        // 处理查询到的SNCP
        Output[] outputs = oper.getOutput();
        // strPgno is indexed like the outputs. Groups not in status "3" leave null entries, which
        // the request loop skips.
        String[] strPgno = new String[outputs.length];

        int len = outputs.length;
        for (int i = 0; i < len; i++) {
            Output output = outputs[i];

            Fault[] faultArr = output.getFault();
            int code = -1;
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++) {
                Fault fault = faultArr[j];
                code = Integer.parseInt(fault.getCode());
                if (code != 0 && code != 38662
                    && code != 39326) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(this.neid, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", this.neid + "Query EXC");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, code));
                    this.rowErrorList.add(rowError);
                    return false;
                }
            }

            Part[] partArr = output.getPart();
            part = Definitions.getParam(partArr, "protectStatus");
            if ("3".equals(part.getValue())) {

                part = Definitions.getParam(partArr, "pgno");
                strPgno[i] = part.getValue();
                // map links pgno to protectType. Later it sets flag "5" on the rows of groups
                // whose type is "5".
                map.put(part.getValue(), Definitions.getParam(partArr, "protectType").getValue());
            }
        }

        // 根据pgno查询正反xc

        String msgID;
        int serviceSource = 0;
        // The pair request follows the incoming command: the ITG variant gives serviceSource 1,
        // and any other command uses the SNCPS request with serviceSource 0. oper is then reused
        // as the request template.
        if (oper.getName().equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR")) {
            serviceSource = 1;
            msgID = "NSCMD_LIBM_GET_ITGSNCPSPG_XCPARA_EX";
            oper = TECreateObjectFactory.getOperation(this.neid, msgID);
        } else {
            msgID = "NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA";
            oper = TECreateObjectFactory.getOperation(this.neid, msgID);
        }

        ArrayList<Operation> operList = new ArrayList<Operation>();

        int outputCount = 0;
        int pgnoCount = strPgno.length;
        for (int i = 0; i < pgnoCount; i++) {
            if (null != strPgno[i]) {
                // The one template input is changed for each pgno and then cloned, so each request
                // in operList keeps its own pgno.
                Input input = oper.getInput();
                input.setPartValue("pgno", strPgno[i]);
                operList.add(TENEExplorerBean.cloneOperation(oper));
            }
        }

        String flag = "-1";
        if (!operList.isEmpty()) {
            int result = sendMessage(this.neid, operList);

            if (result != 0) {
                return true;
            }

            int operListCount = operList.size();
            for (int j = 0; j < operListCount; j++) {
                Operation pgnoOper = operList.get(j);

                Output[] outputs0 = pgnoOper.getOutput();
                outputCount = outputs0.length;
                for (int i = 0; i < outputCount; i++) {

                    Output output = outputs0[i];

                    // Only the first fault of each output is checked. A non-zero code skips the
                    // remaining outputs of that request, and processing continues with the next
                    // request.
                    int code = Integer.parseInt(output.getFault(0).getCode());
                    if (code != 0) {
                        break;
                    }

                    Part[] partArr = output.getPart();
                    rowparam = new RowParams();

                    part = Definitions.getParam(partArr, "sourceSlot");
                    param = new Param("sourceSlot", part.getValue());
                    rowparam.addParam(param);

                    int slotid = Integer.parseInt(part.getValue());
                    rowparam.addParam(new Param("srcsubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid))));
                    rowparam.addParam(new Param("srcsubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid)));
                    rowparam.addParam(new Param("srcshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid))));

                    part = Definitions.getParam(partArr, "oduflexslot");
                    param = new Param("oduflexslot", "0");
                    if (part != null) {
                        param.setValue(part.getValue());
                    }
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "oduflexsevtype");
                    param = new Param("oduflexsevtype", "-1");
                    if (part != null && part.getValue() != null && !part.getValue().equals("0")) {
                        param.setValue(part.getValue());
                    }
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "oduflexsevrate");
                    param = new Param("oduflexsevrate", "-");
                    if (part != null && part.getValue() != null) {
                        long value = Long.decode("0x" + part.getValue());
                        if (value != 0) {
                            param.setValue(String.valueOf(value));
                        }
                    }
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "sourcePort");

                    int portid = Integer.parseInt(part.getValue());
                    param = new Param("sourcePort", part.getValue());
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "sourcePath");
                    int pathid = Integer.parseInt(part.getValue());
                    if (!specModePort.contains(slotid + "-" + portid)) {
                        pathid = TEWDMEXCUtil.convertPathIDNe2NM(this.neid, slotid, portid, pathid);
                    }
                    param = new Param("sourcePath", String.valueOf(pathid));
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "sinkSlot");
                    param = new Param("sinkSlot", part.getValue());
                    rowparam.addParam(param);

                    slotid = Integer.parseInt(part.getValue());
                    rowparam.addParam(new Param("snksubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotid))));
                    rowparam.addParam(new Param("snksubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotid)));
                    rowparam.addParam(new Param("snkshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotid))));

                    part = Definitions.getParam(partArr, "sinkPort");
                    portid = Integer.parseInt(part.getValue());
                    param = new Param("sinkPort", part.getValue());
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "sinkPath");
                    pathid = Integer.parseInt(part.getValue());
                    if (!specModePort.contains(slotid + "-" + portid)) {
                        pathid = TEWDMEXCUtil.convertPathIDNe2NM(this.neid, slotid, portid, pathid);
                    }
                    param = new Param("sinkPath", String.valueOf(pathid));
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, "serviceType");
                    serviceType = part.getValue();
                    if (serviceType.equals("534") || serviceType.equals("257") || serviceType.equals("513") || serviceType.equals("528")
                        || serviceType.equals("529") || serviceType.equals("530") || serviceType.equals("531")
                        || serviceType.equals("532") || serviceType.equals("533")) {
                        param = new Param("serviceType", serviceType);
                        rowparam.addParam(param);
                    } else {
                        param = new Param("serviceType", "65535");
                        rowparam.addParam(param);
                        if (rowparam.getParam("oduflexsevtype") != null) {
                            rowparam.getParam("oduflexsevtype").setValue(serviceType);
                        }
                    }

                    part = Definitions.getParam(partArr, "pgno");
                    param = new Param("pgno", part.getValue());

                    rowparam.addParam(param);

                    // flag is reset for every row. It becomes "5" only when this row's pgno maps
                    // to protectType "5"; otherwise it is "-1".
                    flag = "-1";
                    if (map.containsKey(part.getValue())) {
                        String sncpType = map.get(part.getValue());
                        if ("5".equals(sncpType)) {
                            flag = sncpType;
                        }
                    }
                    param = new Param("direction", "1");
                    rowparam.addParam(param);

                    param = new Param("srcBoardName", "");
                    rowparam.addParam(param);

                    param = new Param("srcPortName", "");
                    rowparam.addParam(param);

                    param = new Param("snkBoardName", "");
                    rowparam.addParam(param);

                    param = new Param("snkPortName", "");
                    rowparam.addParam(param);

                    // Unlike dealWithExc, isProtect here comes from the NE's protectUnit part
                    // instead of a fixed "0".
                    part = Definitions.getParam(partArr, "protectUnit");
                    param = new Param("isProtect", part.getValue());
                    rowparam.addParam(param);

                    // flag 缺省为-1, 保护类型为5时取保护类型
                    param = new Param("flag", flag);
                    rowparam.addParam(param);

                    param = new Param("serviceSource", String.valueOf(serviceSource));
                    rowparam.addParam(param);

                    this.outputData.getBussinessParams().addRowParams(rowparam);
                }
            }
        }

        return true;
    }

    /**
     * Logs the error text and records a RowErrors whose errorBbj is the NE name.
     * performBussinessProcess later copies one such error per distinct code into the output.
     */
    private void append2RowErrorList(int code) {
        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(this.neid, code));
        RowErrors rowError = new RowErrors();
        Param errorParam = new Param("errorBbj", this.neName);
        rowError.addParam(errorParam);
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, code));
        this.rowErrorList.add(rowError);
    }

    /**
     * Completes XC rows with board type names, port names, subrack data, activeState "1" and a
     * derived flag. Rows whose source or sink slot has no board are removed. Null data, missing
     * business params or zero rows return data unchanged.
     */
    public Datainterface encapsulataQueryData(Datainterface data) {
        if (null == data || null == data.getBussinessParams()) {
            return data;
        }

        int rowLength = data.getBussinessParams().getRowParamsCount();
        if (rowLength <= 0) {
            return data;
        }
        RowParams row = null;
        Param param = null;
        String boardName = ""; // 单板类型名称
        String portName = ""; // 端口类型名称
        int boardType = -1; // 单板类型
        int portID = -1; // 端口ID
        int slotID = -1; // 槽位ID
        int flag = -1;
        int fixExcFlag = -1;

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        // The loop bound is re-read on every pass, so removing rows shortens the loop.
        for (int i = 0; i < data.getBussinessParams().getRowParamsCount(); i++) {
            flag = 0;
            fixExcFlag = 0;
            row = data.getBussinessParams().getRowParams(i);
            Param[] rowparams = row.getParam();
            // A row with no parameters ends the whole method, leaving the later rows unprocessed.
            if (rowparams.length <= 0) {
                return data;
            }

            param = Datainterface.getParam(rowparams, "sourceSlot");
            slotID = Integer.parseInt(param.getValue());
            if (null == configurDataMgr.getBoard(this.neid, slotID)) {
                // After a removal, i is decremented so the row that shifted into this index is
                // processed next.
                data.getBussinessParams().removeRowParams(i);
                --i;
                --rowLength;
                continue;
            }

            row.addParam(new Param("srcsubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotID))));
            row.addParam(new Param("srcsubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID)));
            row.addParam(new Param("srcshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotID))));
            boardType = configurDataMgr.getBoard(this.neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);

            param = Datainterface.getParam(rowparams, "srcBoardName");
            param.setValue(boardName);

            param = Datainterface.getParam(rowparams, "sourcePort");
            portID = Integer.parseInt(param.getValue());

            portName = configurDataMgr.getPortName(this.neid, slotID, boardType, portID);
            param = Datainterface.getParam(rowparams, "srcPortName");
            param.setValue(portName);

            // For the source side, port 1 or 2 sets fixExcFlag, and port 201 on board type 924,
            // 925 or 926 sets flag to 1.
            if (portID == 1 || portID == 2) {
                fixExcFlag = 1;
            } else if (portID == 201 && (boardType == 926 || boardType == 925 || boardType == 924)) {
                flag = 1;
            }

            param = Datainterface.getParam(rowparams, "sinkSlot");
            slotID = Integer.parseInt(param.getValue());

            if (configurDataMgr.getBoard(this.neid, slotID) == null) {
                data.getBussinessParams().removeRowParams(i);
                --i;
                --rowLength;
                continue;
            }

            boardType = configurDataMgr.getBoard(this.neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);

            param = Datainterface.getParam(rowparams, "snkBoardName");
            param.setValue(boardName);

            param = Datainterface.getParam(rowparams, "sinkPort");
            portID = Integer.parseInt(param.getValue());

            portName = configurDataMgr.getPortName(this.neid, slotID, boardType, portID);
            param = Datainterface.getParam(rowparams, "snkPortName");
            param.setValue(portName);

            row.addParam(new Param("snksubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(this.neid, slotID))));
            row.addParam(new Param("snksubrackname", TEBoardUtil.getSubrackNameFromSlot(this.neid, slotID)));
            row.addParam(new Param("snkshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(this.neid, slotID))));

            // 激活状态固定为1
            row.addParam(new Param("activeState", "1"));

            // The sink side is checked only when the source did not set fixExcFlag. Sink port 1 or
            // 2 gives flag 0, and sink port 201 on board type 924–926 gives flag 1. For example, a
            // source on port 3 and a sink on port 201 of a type 925 board give flag 1. A source on
            // port 1 keeps flag 0 whatever the sink is.
            if (fixExcFlag != 1) {
                if (portID == 1 || portID == 2) {
                    flag = 0;
                } else if (portID == 201 && (boardType == 926 || boardType == 925 || boardType == 924)) {
                    flag = 1;
                }
            }

            param = Datainterface.getParam(rowparams, "flag");
            // A flag of "5" set by dealWithSNCP is kept; any other value is overwritten with the
            // derived flag.
            if (!param.getValue().equals("5")) {
                param.setValue(String.valueOf(flag));
            }
        }
        return data;
    }

    /**
     * Sorts both lists in place with TEExcComparator and walks them together, sorting each XC into
     * one of five output lists. It returns true only when all five lists end up empty. When
     * endpoints match (equalTTP with the same OSN flag), a differing key attribute gives a delete
     * plus an add. Otherwise a state or attribute difference gives an activate or modify carrying
     * the NM XCID. An unmatched NM XC is deactivated and an unmatched NE XC is added.
     */
    private boolean compareNEXCSandNMXCS(List<TEWDMEXC> allNMXCs, List<TEWDMEXC> allXCs, List<TEWDMEXC> needDelXCS,
        List<TEWDMEXC> needAddXCS, List<TEWDMEXC> needDeActiveXCS, List<TEWDMEXC> needActiveXCS, List<TEWDMEXC> needModifyAttrXCS) {
        Collections.sort(allNMXCs, new TEExcComparator());
        Collections.sort(allXCs, new TEExcComparator());

        int i = 0;
        int j = 0;

        StringBuffer loggerString = new StringBuffer();

        while ((i < allNMXCs.size()) && (j < allXCs.size())) {
            TEWDMEXC nmXC = allNMXCs.get(i);
            TEWDMEXC neXC = allXCs.get(j);

            // 网元与网管上的交叉端点相同
            if (nmXC.equalTTP(neXC) && nmXC.getIsOsnExc().equals(neXC.getIsOsnExc())) {
                // The NM-side lock and PG description are copied onto the NE object, so they are
                // kept whichever list that object goes into.
                neXC.setIsLock(nmXC.getIsLock());
                neXC.setPGDescription(nmXC.getPGDescription());

                if (!nmXC.getPGID().equals(neXC.getPGID()) || !nmXC.getXCType().equals(neXC.getXCType()) || !nmXC.getSvcType().equals(neXC.getSvcType())
                    || !nmXC.getTimeSlots().equals(neXC.getTimeSlots()) || !nmXC.getOtnlevel().equals(neXC.getOtnlevel()) || !nmXC.getSvcRate().equals(neXC.getSvcRate())) {
                    needDelXCS.add(nmXC);
                    needAddXCS.add(neXC);
                    loggerString.append("nmXC: " + nmXC.toString() + System.lineSeparator());
                    loggerString.append("neXC: " + neXC.toString() + System.lineSeparator());
                } else {
                    if (!nmXC.getActiveState().equals(neXC.getActiveState())) {
                        neXC.setXCID(nmXC.getXCID());
                        needActiveXCS.add(neXC);
                    }

                    // 恢复模式、WTR时间、拖延时间或SDFlag有变化时需要修改属性
                    if (!nmXC.getRetMode().equals(neXC.getRetMode()) || !nmXC.getWTRTime().equals(neXC.getWTRTime()) || !nmXC.getDelayTime().equals(neXC.getDelayTime()) || !nmXC.getSDFlag().equals(neXC.getSDFlag())) {
                        neXC.setXCID(nmXC.getXCID());
                        needModifyAttrXCS.add(neXC);
                    }
                }
                i++;
                j++;
            } else if (new TEExcComparator().compare(nmXC, neXC) < 0) {
                needDeActiveXCS.add(nmXC);
                i++;
            } else {
                needAddXCS.add(neXC);
                j++;
            }
        }
        if (loggerString.length() != 0) {
            logger.info(loggerString.toString());
        }

        // When one list runs out, the rest of the other is handled the same way: leftover NM XCs
        // are deactivated and leftover NE XCs are added.
        while (i < allNMXCs.size()) {
            needDeActiveXCS.add(allNMXCs.get(i));
            i++;
        }

        while (j < allXCs.size()) {
            needAddXCS.add(allXCs.get(j));
            j++;
        }

        // This runs after the merge, so a deactivation that has a same-sink replacement in the add
        // list becomes a delete.
        handleSameSinkXC(needDeActiveXCS, needAddXCS, needDelXCS);

        if (needDelXCS.isEmpty() && needAddXCS.isEmpty() && needDeActiveXCS.isEmpty() && needActiveXCS.isEmpty() && needModifyAttrXCS.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Moves an entry from the deactivate list to the delete list when it is an OSN XC, or when an
     * XC being added has the same sink slot, port and path and the same ODU type. For example, a
     * stored XC and a new XC both into sink 5-1-3 at the same ODUk level delete the stored one
     * instead of keeping it deactivated. The iterator's remove keeps the list consistent while it
     * is being walked.
     */
    private void handleSameSinkXC(List<TEWDMEXC> needDeActiveXCS, List<TEWDMEXC> needAddXCS, List<TEWDMEXC> needDelXCS) {
        Iterator<TEWDMEXC> iter = needDeActiveXCS.iterator();
        StringBuffer loggerString = new StringBuffer();
        while (iter.hasNext()) {
            TEWDMEXC deact = iter.next();
            boolean bFind = false;
            // OSN交叉直接删除
            if (deact.getIsOsnExc() == 1) {
                bFind = true;
            } else {
                for (TEWDMEXC add : needAddXCS) {
                    if (add.getSnkSlotID().equals(deact.getSnkSlotID()) && add.getSnkPortID().equals(deact.getSnkPortID()) && add.getSnkPathID().equals(deact.getSnkPathID())) {
                        if (GetODUTypeByXCLevel(add.getXCLevel()) == GetODUTypeByXCLevel(deact.getXCLevel())) {
                            bFind = true;
                            loggerString.append("delXC: " + deact.toString() + System.lineSeparator());
                            loggerString.append("addXC: " + add.toString() + System.lineSeparator());
                            break;
                        }
                    }
                }
            }
            if (bFind) {
                needDelXCS.add(deact);
                iter.remove();
            }
        }
        if (loggerString.length() != 0) {
            logger.info(loggerString.toString());
        }
    }

    /**
     * Returns the level itself for ODUk services and the fixed value 12342 otherwise, so any two
     * non-ODUk levels count as the same type in handleSameSinkXC.
     */
    private int GetODUTypeByXCLevel(int xcLevel) {
        if (TEOTNPathIF.isODUkService(xcLevel)) {
            return xcLevel;
        }
        return 12342;
    }


    /**
     * Orders XCs by device ID, then source slot, port and path, then sink slot, port and path,
     * then XCType, then XCLevel, each as a plain int difference. For example, XCs that differ only
     * in source slot, 2 against 5, compare as -3, so the slot-2 XC sorts first.
     * compareNEXCSandNMXCS relies on this order for its merge walk.
     */
    static class TEExcComparator implements Comparator<Object>, Serializable {
        private static final long serialVersionUID = 6561922066725192477L;

        public int compare(Object o1, Object o2) {
            if ((o1 instanceof TEWDMEXC) && (o2 instanceof TEWDMEXC)) {
                TEWDMEXC xc1 = (TEWDMEXC)o1;
                TEWDMEXC xc2 = (TEWDMEXC)o2;

                if (!xc1.getDevID().equals(xc2.getDevID())) {
                    return xc1.getDevID() - xc2.getDevID();
                }
                if (!xc1.getSrcSlotID().equals(xc2.getSrcSlotID())) {
                    return xc1.getSrcSlotID() - xc2.getSrcSlotID();
                }
                if (!xc1.getSrcPortID().equals(xc2.getSrcPortID())) {
                    return xc1.getSrcPortID() - xc2.getSrcPortID();
                }
                if (!xc1.getSrcPathID().equals(xc2.getSrcPathID())) {
                    return xc1.getSrcPathID() - xc2.getSrcPathID();
                }
                if (!xc1.getSnkSlotID().equals(xc2.getSnkSlotID())) {
                    return xc1.getSnkSlotID() - xc2.getSnkSlotID();
                }
                if (!xc1.getSnkPortID().equals(xc2.getSnkPortID())) {
                    return xc1.getSnkPortID() - xc2.getSnkPortID();
                }
                if (!xc1.getSnkPathID().equals(xc2.getSnkPathID())) {
                    return xc1.getSnkPathID() - xc2.getSnkPathID();
                }
                if (!xc1.getXCType().equals(xc2.getXCType())) {
                    return xc1.getXCType() - xc2.getXCType();
                }
                return xc1.getXCLevel() - xc2.getXCLevel();
            }
            // Any pair that is not two TEWDMEXC objects compares as -1, whichever order the two
            // are given in.
            return -1;
        }
    }
}
