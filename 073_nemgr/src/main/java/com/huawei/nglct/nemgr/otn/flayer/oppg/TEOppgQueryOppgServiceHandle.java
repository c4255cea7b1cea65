/*
 * Answers an OPPG query for one NE. After an NE right check, it reads the NE's OPPG list, adds
 * ASON OPPGs when the NE supports them, and trims both to the requested PG IDs. It then asks the
 * transport layer for each group's attributes through fillOppgAttrs. Groups the transport layer
 * answers are merged with its data; groups it fails on are rebuilt through batch queries and DB
 * lookups. Both sets are saved and written into the response, out-of-domain unit states are marked
 * 255, and operation logs are written. executeTask first sets missionID, user and progressMgr,
 * which the helper methods then read.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGSourceReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPG;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnQueryOPPGRsp;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询子网内的所有oppg信息
 * 提供子网内oppg的查询操作，当选择指定oppg的时候，返回该oppg的信息，否则将子网中的所有oppg信息返回给顶层应用
 */
public class TEOppgQueryOppgServiceHandle extends TEAbstractTaskHandler<AsnGetOPPGSourceReq, AsnQueryOPPGRsp> {

    protected static Set<String> usedPortFilter;

    /**
     * Set per task in executeTask; QueryOPPG and QueryAsonOPPG report progress through it, so they
     * only work after executeTask has assigned it.
     */
    private TETaskProgressMgr progressMgr;

    /**
     * Taken from the request; also passed to the ASON transport query in fillOppgAttrs.
     */
    public int missionID;

    /**
     * Operator ID from the request, used in every log entry and in the ASON transport query.
     */
    public int user;

    public TEOppgQueryOppgServiceHandle(final int cmdcode) {
        super(cmdcode);
    }

    /**
     * PCT_UNIT, WORK_UNIT and CTRL_UNIT are compared with AsnOPPGBDMap.pgUnit in
     * fillManageOutNeInfoToRsp to pick which state field to overwrite.
     */
    private final int PCT_UNIT = 1;

    private final int WORK_UNIT = 2;

    private final int CTRL_UNIT = 3;

    /**
     * A board map whose neID equals -1 marks a unit on an NE outside the management domain;
     * checkNeidValid also rejects -1.
     */
    private final int OUT_OF_RANGE_NEID = -1;

    /**
     * Written into unit state fields that cannot be known for out-of-domain NEs.
     */
    private final BigInteger UNKNOWN_VALUE = new BigInteger("255");

    /**
     * Frame 1 of the stack during static initialisation is this class's initialiser, so the logger
     * is named after this class.
     */
    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    /**
     * Permission and query failures are reported through rsp and end with Result.SUCESS(); only
     * the full path returns the OPPG query result itself.
     */
    @Override
    protected Result<?> executeTask(final AsnGetOPPGSourceReq req, final AsnQueryOPPGRsp rsp, final Task task) {
        // 获取任务ID号，进度管理器用
        missionID = req.missionID.intValue();
        // The same command number is passed to checkRight and to every writeOppgLog call.
        int cmdID = 2105791;

        // The progress manager is obtained first because every later step, including the helpers,
        // sends progress through it.
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        // 登记进度处理对象
        progressMgr.registerProgressCancel(task, missionID);

        // neId
        int neId = req.neID.intValue();

        // 操作员用户ID
        user = req.userID.intValue();

        // Caller IP is converted once and reused by all log calls below.
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());

        // 网元权限检查
        if (!TESecurityVerifyNCEUtil.checkRight(neId, task.getMsg().mheader.getTokenString(), 2105791)) {
            // Returns before any query, progress report or log entry, with only the error code set
            // in rsp.
            this.fillErrorCodeToRsp(1090615377, rsp);
            return Result.SUCESS();
        }

        // oppg list
        Result<List<TEWDMPortProtectionGroup>> result = new Result<>();
        // The error code of this result is written into the response again after the response is
        // filled.
        result = QueryOPPG(req, rsp);
        if (result.isFailed()) {
            logger.error("query Oppg failed! neId {}, errCode {}", neId, result.getErrcode());
            // On failure the three capability flags are zeroed, instead of the fixed values
            // fillOutputToRspUseAsnOppg writes on success.
            rsp.isversupportosn = BigInteger.ZERO;
            rsp.isversupConfirm = BigInteger.ZERO;
            rsp.isversupSwitchMode = BigInteger.ZERO;
            fillErrorCodeToRsp(result.getErrcode(), rsp);
            // 记录查询OPPG的日志
            TEOppgUtilFlayer.writeOppgLog(neId, cmdID, user, callerIp, null, result.getErrcode());
            // Progress jumps to 100 so the task finishes even though the query failed.
            progressMgr.sendProgress("", 100, 0, 0);
            return Result.SUCESS();
        }
        // oppgList is the same list object held by result, so clearing and refilling it below also
        // changes what result carries, logs and returns.
        List<TEWDMPortProtectionGroup> oppgList = result.getResultObj();
        // 判断是不是支持ASON OPPG
        if (TESpecialAttrMgr.getInstance().isNESupport(neId, "TE_FUNC_CFG_WDM_OPPG",
            "ATTR_SUPPORT_ASONOPPG")) {
            // asonOppg list
            Result<List<TEWDMPortProtectionGroup>> ason_result = new Result<>();
            // Runs only for NEs with the ASON OPPG attribute; its failure aborts the whole query,
            // just as a plain OPPG failure does.
            ason_result = QueryAsonOPPG(req, rsp);
            if (ason_result.isFailed()) {
                logger.error("query Ason Oppg failed! neId {}, errCode {}", neId, ason_result.getErrcode());
                rsp.isversupportosn = BigInteger.ZERO;
                rsp.isversupConfirm = BigInteger.ZERO;
                rsp.isversupSwitchMode = BigInteger.ZERO;
                fillErrorCodeToRsp(ason_result.getErrcode(), rsp);
                // 记录查询OPPG的日志
                TEOppgUtilFlayer.writeOppgLog(neId, cmdID, user, callerIp, null, ason_result.getErrcode());
                progressMgr.sendProgress("", 100, 0, 0);
                return Result.SUCESS();
            }
            // ASON groups are appended to the same list, so they go through the same transport
            // query as plain groups.
            oppgList.addAll(ason_result.getResultObj());
        }
        // 填入业务层填充失败的错误码
        Map<String, Integer> errorCodeMap = new HashMap<>();
        // Each Result holds a map with a single group; the group maps to its AsnOPPG, or to null
        // for V8 NEs.
        List<Result<Map<TEWDMPortProtectionGroup, AsnOPPG>>> resList = fillOppgAttrs(neId, oppgList, errorCodeMap);
        // clear oppgList and fill it with what from trans
        oppgList.clear();
        List<TEWDMPortProtectionGroup> oppgListFailedFromUsp = new ArrayList<>();
        List<AsnOPPG> rspFromTrans = new ArrayList<>();

        // Successful results feed oppgList and rspFromTrans in matching order; failed results with
        // a map go to the fallback list.
        for (Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> resObj : resList) {
            if (resObj.isSucess()) {
                for (TEWDMPortProtectionGroup oppg : resObj.getResultObj().keySet()) {
                    AsnOPPG asnoppg = resObj.getResultObj().get(oppg);
                    if (asnoppg != null) {
                        // 名称以trans返回为准
                        oppg.setPgName(new String(asnoppg.groupName));
                        // confirmTime取自oppg的切换检测时间
                        if (oppg.getSwitchDetectTime() != null) {
                            // When the group has no switch detect time, confirmTime falls back to
                            // 65535.
                            asnoppg.confirmTime = BigInteger.valueOf(oppg.getSwitchDetectTime());
                        } else {
                            asnoppg.confirmTime = BigInteger.valueOf(65535);
                        }
                        asnoppg.sdFlag = BigInteger.valueOf(oppg.getSdFlag());
                        if (asnoppg.switchMode != null) {
                            // Switch mode flows from the transport reply into the model,
                            // defaulting to 0 when the reply has none.
                            oppg.setSwitchMode(asnoppg.switchMode.intValue());
                        } else {
                            oppg.setSwitchMode(0);
                        }
                    }
                    oppgList.add(oppg);
                    rspFromTrans.add(asnoppg);

                    // ASON类型oppg补充主备通道状态和时延
                    if (asnoppg != null && oppg.getPgType() == 3) {
                        Result<TEWDMPortProtectionGroup> resultOppg = TEOppgUtilFlayer.getChannelState(neId, oppg);
                        if (resultOppg.isSucess() && resultOppg.getResultObj() != null) {
                            // Reassigning the loop variable affects only the AsnOPPG fields set
                            // below; the element already in oppgList is whatever object was added
                            // above.
                            oppg = resultOppg.getResultObj();
                            if (oppg.getSpec() != null) {
                                asnoppg.workUnitState = BigInteger.valueOf(oppg.getSpec().getWorkChannelState());
                                asnoppg.protectUnitState = BigInteger.valueOf(oppg.getSpec().getPctChannelState());
                            }
                            asnoppg.workUnitDelayTime = BigInteger.valueOf(oppg.getWorkUnitDelayTime());
                            asnoppg.protectUnitDelayTime = BigInteger.valueOf(oppg.getPctUnitDelayTime());
                        }
                    }
                }
            } else {
                // A failed Result's map holds V8 groups (error code 1) or groups whose transport
                // query failed; they are rebuilt below.
                if (resObj.getResultObj() != null) {
                    for (TEWDMPortProtectionGroup oppg : resObj.getResultObj().keySet()) {
                        oppgListFailedFromUsp.add(oppg);
                    }
                }
            }
        }

        // batch get trans fail oppg
        if (oppgListFailedFromUsp.size() > 0) {
            // is ason oppg
            Result<List<TEWDMPortProtectionGroup>> resultBatch = new Result<>();
            // Each batch step replaces the list only on success; on failure the previous list
            // carries on to the next step.
            resultBatch = TEOppgUtilFlayer.batchGetIsOsn(neId, oppgListFailedFromUsp);
            if (resultBatch.isSucess()) {
                oppgListFailedFromUsp = resultBatch.getResultObj();
            }
            // manual or auto to fill  switchMode
            resultBatch = TEOppgUtilFlayer.batchGetSwitchMode(neId, oppgListFailedFromUsp);
            if (resultBatch.isSucess()) {
                oppgListFailedFromUsp = resultBatch.getResultObj();
            }
            resultBatch = TEOppgUtilFlayer.batchGetSDCond(neId, oppgListFailedFromUsp);
            if (resultBatch.isSucess()) {
                oppgListFailedFromUsp = resultBatch.getResultObj();
            }

            resultBatch = TEOppgUtilFlayer.batchGetSFCond(neId, oppgListFailedFromUsp);
            if (resultBatch.isSucess()) {
                oppgListFailedFromUsp = resultBatch.getResultObj();
            }

            // The return values are not kept. The loop stops at the first failing group, so the
            // groups after it are not queried.
            for (TEWDMPortProtectionGroup oppg : oppgListFailedFromUsp) {
                Result<TEWDMPortProtectionGroup> resultOppg = TEOppgUtilFlayer.getSwitchState(oppg);
                if (!resultOppg.isSucess()) {
                    break;
                }
            }

            // Same pattern as the switch-state loop: it stops at the first failure.
            for (TEWDMPortProtectionGroup oppg : oppgListFailedFromUsp) {
                Result<TEWDMPortProtectionGroup> resultOppg = TEOppgUtilFlayer.getChannelState(neId, oppg);
                if (!resultOppg.isSucess()) {
                    break;
                }
            }

            // PG IDs are collected so that one DB query can supply names and descriptions for all
            // fallback groups.
            List<Integer> pgIDList = new ArrayList<>();
            for (TEWDMPortProtectionGroup oppg : oppgListFailedFromUsp) {
                pgIDList.add(oppg.getIndexPGID());
            }
            Result<List<TEWDMPortProtectionGroup>> oppgMo = TEOppgUtil.getByPGIDList(neId, pgIDList);
            // Collectors.toMap throws IllegalStateException if the DB returns two groups with the
            // same PG ID.
            Map<Integer, TEWDMPortProtectionGroup> oppgMap = oppgMo.getResultObj().stream()
                    .collect(Collectors.toMap(TEWDMPortProtectionGroup::getIndexPGID, Function.<TEWDMPortProtectionGroup>identity()));

            for (TEWDMPortProtectionGroup oppg : oppgListFailedFromUsp) {
                // 如果单板上oppg name没有名称，要去数据库去拿
                if (oppg.getPgName() == null || oppg.getPgName().isEmpty()) {
                    Result<List<TEWDMPortProtectionGroup>> resultOppgList =
                            TEOTNPortProtectionMo.getInstance().getByPGID(neId, oppg.getIndexPGID());
                    if (resultOppgList.getResultObj().size() > 0) {
                        TEWDMPortProtectionGroup oppgTemp = resultOppgList.getResultObj().get(0);
                        oppg.setPgName(oppgTemp.getPgName());
                    }
                }

                AsnOPPG asnOPPG = TEOppgUtilFlayer.convertTEWDMPortProtectionGroup2AsnOPPG(oppg);
                // The DB name and description override the converted values; null becomes an empty
                // byte array, and encoding uses the default charset.
                if (asnOPPG != null && oppgMap.containsKey(asnOPPG.indexPGID.intValue())) {
                    if (oppgMap.containsKey(asnOPPG.indexPGID.intValue())) {
                        // name desc 由DB提供
                        TEWDMPortProtectionGroup dbOppg = oppgMap.get(asnOPPG.indexPGID.intValue());
                        asnOPPG.groupName = (dbOppg.getPgName() == null ? "" : dbOppg.getPgName()).getBytes();
                        asnOPPG.pgDesc = (dbOppg.getPgDescription() == null ? "" : dbOppg.getPgDescription()).getBytes();
                    }
                }
                // A group whose conversion yields null is logged and left out of the response, but
                // it is still saved through the addAll below.
                if (asnOPPG != null) {
                    rspFromTrans.add(asnOPPG);
                } else {
                    logger.error("asnOPPG convert from oppg is null.", oppg);
                }
            }

            oppgList.addAll(oppgListFailedFromUsp);
        }

        // fill default value
        for (TEWDMPortProtectionGroup oppg : oppgList) {
            oppg = TEOppgUtilFlayer.fillDefaultOppg(oppg);
        }

        // The third doSave argument is true exactly when the request named specific PG IDs.
        if (req.pgIDList != null) {
            TEOppgUtilFlayer.doSave(neId, oppgList, true);
        } else {
            TEOppgUtilFlayer.doSave(neId, oppgList, false);
        }

        // This resets rsp, so the error code and out-of-domain states must be written after it, as
        // they are.
        this.fillOutputToRspUseAsnOppg(rspFromTrans, rsp);
        this.fillErrorCodeToRsp(result.getErrcode(), rsp);
        // 管理域外的网元，对应单元状态置为未知
        fillManageOutNeInfoToRsp(rsp);

        progressMgr.sendProgress("", 90, 0, 0);

        // Because of the aliasing, result now holds the final merged list, so one log entry is
        // written per saved group, ASON groups included.
        if (result.getResultObj() != null && result.getResultObj().size() > 0) {
            for (TEWDMPortProtectionGroup oppg : result.getResultObj()) {
                TEOppgUtilFlayer.writeOppgLog(neId, cmdID, user, callerIp, oppg, rsp.result.retCode.intValue());
            }
        } else {
            TEOppgUtilFlayer.writeOppgLog(neId, cmdID, user, callerIp, null, rsp.result.retCode.intValue());
        }

        progressMgr.sendProgress("", 100, 0, 0);

        return result;
    }

    /**
     * Walks every board map of every response group. For example, a map with pgUnit 2 and neID -1
     * sets that group's workUnitState to 255, while pgUnit 3 sets workingPath instead.
     */
    private void fillManageOutNeInfoToRsp(final AsnQueryOPPGRsp rsp) {
        for (int i = 0; i < rsp.oppgList.size(); i++) {
            AsnOPPG asnOPPG = rsp.oppgList.get(i);
            for (int j = 0; j < asnOPPG.bdMapList.size(); j++) {
                AsnOPPGBDMap asnOPPGBdMap = asnOPPG.bdMapList.get(j);
                int pgUnit = asnOPPGBdMap.pgUnit.intValue();
                int neID = asnOPPGBdMap.neID.intValue();
                if (neID == OUT_OF_RANGE_NEID) {
                    if (pgUnit == PCT_UNIT) {
                        asnOPPG.protectUnitState = UNKNOWN_VALUE;
                    } else if (pgUnit == WORK_UNIT) {
                        asnOPPG.workUnitState = UNKNOWN_VALUE;
                    } else if (pgUnit == CTRL_UNIT) {
                        asnOPPG.workingPath = UNKNOWN_VALUE;
                    }
                }
            }
        }
    }

    /**
     * 查询OPPG
     */
    private Result<List<TEWDMPortProtectionGroup>> QueryOPPG(final AsnGetOPPGSourceReq req, final AsnQueryOPPGRsp rsp) {

        // Reports progress at 10, 30 and 50. A failed list query is returned unchanged, before any
        // filtering.
        int neId = req.neID.intValue();
        Result<List<TEWDMPortProtectionGroup>> result = new Result<>();

        progressMgr.sendProgress("", 10, 0, 0);

        // get oppg list
        result = TEOppgUtil.queryOppgList(neId);
        progressMgr.sendProgress("", 30, 0, 0);

        if (result.isFailed()) {
            return result;
        }
        List<TEWDMPortProtectionGroup> oppgList = result.getResultObj();

        // 如果指定oppg，那么将剩余的结果删除
        if (req.pgIDList != null && oppgList != null) {
            Iterator<TEWDMPortProtectionGroup> it = oppgList.iterator();
            while (it.hasNext()) {
                TEWDMPortProtectionGroup oppg = it.next();
                if (!req.pgIDList.contains(BigInteger.valueOf(oppg.getIndexPGID()))) {
                    it.remove();
                }
            }
        }

        // 逐项批量获取属性，失败时保留原列表
        Result<List<TEWDMPortProtectionGroup>> resultBatch = TEOppgUtilFlayer.batchGetAttr(neId,
                        2, oppgList);
        // batchGetAttr runs with kinds 2, 1, 5 and 6 in turn. Each step's list is kept only if the
        // call succeeded and returned a non-empty list; otherwise the previous list continues.
        oppgList = resultBatch.isSucess() && null != resultBatch.getResultObj()
                        && !resultBatch.getResultObj().isEmpty()
                                        ? resultBatch.getResultObj()
                                        : oppgList;

        resultBatch = TEOppgUtilFlayer.batchGetAttr(neId, 1,oppgList);
        oppgList = resultBatch.isSucess() && null != resultBatch.getResultObj()
                && !resultBatch.getResultObj().isEmpty()
                        ? resultBatch.getResultObj()
                        : oppgList;

        resultBatch = TEOppgUtilFlayer.batchGetAttr(neId,5,oppgList);
        oppgList = resultBatch.isSucess() && null != resultBatch.getResultObj()
                && !resultBatch.getResultObj().isEmpty()
                        ? resultBatch.getResultObj()
                        : oppgList;

        resultBatch = TEOppgUtilFlayer.batchGetAttr(neId,6, oppgList);
        oppgList = resultBatch.isSucess() && null != resultBatch.getResultObj()
                && !resultBatch.getResultObj().isEmpty()
                        ? resultBatch.getResultObj()
                        : oppgList;

        progressMgr.sendProgress("", 50, 0, 0);

        // The result keeps the error code of queryOppgList while carrying the possibly replaced
        // list.
        result.setResultObj(oppgList);

        return result;
    }

    /**
     * 查询ASON-OPPG
     */
    private Result<List<TEWDMPortProtectionGroup>> QueryAsonOPPG(AsnGetOPPGSourceReq req, AsnQueryOPPGRsp rsp) {

        // Same filtering as QueryOPPG, but with no batch attribute steps; progress is reported at
        // 60 and 70.
        int neId = req.neID.intValue();
        Result<List<TEWDMPortProtectionGroup>> result = new Result<>();

        progressMgr.sendProgress("", 60, 0, 0);

        // 查询asonoppg列表
        result = TEOppgUtil.queryAsonOppgList(neId);
        if (result.isFailed()) {
            return result;
        }
        List<TEWDMPortProtectionGroup> oppgList = result.getResultObj();

        // 如果指定oppg，那么将剩余的结果删除
        if (req.pgIDList != null && oppgList != null) {
            Iterator<TEWDMPortProtectionGroup> it = oppgList.iterator();
            while (it.hasNext()) {
                TEWDMPortProtectionGroup oppg = it.next();
                if (!req.pgIDList.contains(BigInteger.valueOf(oppg.getIndexPGID()))) {
                    it.remove();
                }
            }
        }

        progressMgr.sendProgress("", 70, 0, 0);

        result.setResultObj(oppgList);

        return result;
    }

    /**
     * 错误码填充
     */
    private void fillErrorCodeToRsp(int errorCode, AsnQueryOPPGRsp rsp) {
        // Any non-zero code marks the response as failed, and the code itself is copied into
        // retCode.
        if (errorCode != 0) {
            rsp.result.isSuccess = false;
        } else {
            rsp.result.isSuccess = true;
        }
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }

    /**
     * 用asnoppg来填充响应结果
     */
    private void fillOutputToRspUseAsnOppg(final List<AsnOPPG> pgList, final AsnQueryOPPGRsp rsp) {
        // This resets rsp to default values first, so anything set on rsp earlier has to be
        // written again afterwards; the caller sets the error code after this call.
        AsnUtil.setDefaultAsnValue(rsp);
        for (AsnOPPG oppg : pgList) {
            rsp.oppgList.add(oppg);
        }
        // Fixed capability values written on the success path; the failure paths in executeTask
        // write zeros instead.
        rsp.isversupportosn = BigInteger.valueOf(1);
        rsp.isversupConfirm = BigInteger.valueOf(196);
        rsp.isversupSwitchMode = BigInteger.valueOf(0);
        rsp.isversupportSDSF = BigInteger.valueOf(8195);
    }

    /**
     * Rejects null, -2 and -1; any other value, including 0, counts as valid.
     */
    private boolean checkNeidValid(Integer neId) {
        if (neId != null && neId != -2
                        && neId != -1) {
            return true;
        }
        return false;
    }

    /**
     * Picks the NE to query for each group and dispatches to a transport query. Each supported
     * group yields exactly one Result, in input order.
     */
    private List<Result<Map<TEWDMPortProtectionGroup, AsnOPPG>>> fillOppgAttrs(int neId, List<TEWDMPortProtectionGroup> oppgs,
            Map<String, Integer> errorCodeMap) {
        List<Result<Map<TEWDMPortProtectionGroup, AsnOPPG>>> resultObjList = new ArrayList<>();
        resultObjList.clear();

        for (TEWDMPortProtectionGroup oppg : oppgs) {

            // The request's NE is the default target when no unit NE ID is valid.
            int tempId = neId;
            // 选择查询所用的网元ID
            if (oppg.getPgType() == 3) {
                if (checkNeidValid(oppg.getCtrlUnitNEID())) {
                    tempId = oppg.getCtrlUnitNEID();
                } else if (checkNeidValid(oppg.getWorkUnitNEID())) {
                    tempId = oppg.getWorkUnitNEID();
                    // v8网元的ASON使用保护单元所在网元
                    if (TEOppgUtil.isV8Ne(neId) && checkNeidValid(oppg.getPctUnitNEID())) {
                        tempId = oppg.getPctUnitNEID();
                    }
                }
            } else if (oppg.getPgType() == 1) {
                if (checkNeidValid(oppg.getWorkUnitNEID())) {
                    tempId = oppg.getWorkUnitNEID();
                } else if (checkNeidValid(oppg.getPctUnitNEID())) {
                    tempId = oppg.getPctUnitNEID();
                }
            } else {
                // 未支持的类型
                logger.error(" not support oppg type {} {}", neId, oppg.getPgType());
                // Groups of other types produce no Result, so they vanish from the saved list and
                // the response.
                continue;
            }

            // The DB name lookup always uses the request's NE, not the chosen target NE.
            Result<List<TEWDMPortProtectionGroup>> result = TEOTNPortProtectionMo.getInstance().getByPGID(neId, oppg.getIndexPGID());
            if (result.isSucess() && result.getResultObj() != null && result.getResultObj().iterator().hasNext()) {
                TEWDMPortProtectionGroup pg = result.getResultObj().iterator().next();
                oppg.setPgName(Optional.ofNullable(pg.getPgName()).orElse(""));
            }
            // V8 targets skip the transport query; error code 1 with a null AsnOPPG routes the
            // group to the batch fallback in executeTask.
            if (TEOppgUtil.isV8Ne(tempId)) {
                // v8 skip
                Result<Map<TEWDMPortProtectionGroup, AsnOPPG>> resultOppgMap = new Result<Map<TEWDMPortProtectionGroup, AsnOPPG>>();
                Map<TEWDMPortProtectionGroup, AsnOPPG> oppgMap = new HashMap<>();
                oppgMap.put(oppg, null);
                resultOppgMap.setErrcode(1);
                resultOppgMap.setResultObj(oppgMap);
                resultObjList.add(resultOppgMap);
            } else if (oppg.getPgType() == 3 || (oppg.getPgType() == 1 && oppg.getIsosnflag() == 0)) {
                resultObjList.add(TEOppgUtil.queryAsnOPPGFromTrans(tempId, oppg, errorCodeMap));
            } else if (oppg.getPgType() == 1 && oppg.getIsosnflag() == 1) {
                resultObjList.add(TEOppgUtil.queryAsonOPPGFromTrans(tempId, oppg, errorCodeMap, user, missionID));
            }
        }

        return resultObjList;
    }
}
