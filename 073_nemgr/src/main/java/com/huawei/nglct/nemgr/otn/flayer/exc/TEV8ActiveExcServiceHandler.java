/*
 * Activates optical cross-connects for a task request by sending them to one network element in
 * batches, then reports per-item results and progress. After a permission check, each request
 * entry is either a single cross-connect or one half of a protection group keyed by its group ID.
 * Single cross-connects go first, in batches of at most 100 add commands. SNCP groups follow only
 * if that step returned 0: each is rebuilt from the database, created with its paired commands,
 * and then given its attributes. Successful items are marked active in the database, re-read,
 * logged and announced in an asynchronous event, while failures are logged and returned with their
 * codes.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnManageWDMEXCReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnManageWDMEXCRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCResult;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * 激活交叉任务的服务器侧操作类
 *
 */
public class TEV8ActiveExcServiceHandler extends TEAbstractTaskHandler<AsnManageWDMEXCReq, AsnManageWDMEXCRsp> {

    //NE侧超时时间
    private static final int TIME_OUT = 80;
    /**
     * Progress runs from this value up to 90 while batches are sent, so the 85-point span is
     * shared across all records.
     */
    private static final int PROGRESS_HEAD = 5;//进度始端
    private static final int PROGRESS_END = 10;//进度末端
    public static final int XC_MULT_PACK_SIZE = 100;// 每次最大批量下发交叉的个数
    public static final int SNCP_MULT_PACK_SIZE = 80;// 每次最大批量下发SNCP的个数
    /**
     * Kept from the constructor so each per-item log entry records which command code did the
     * work.
     */
    private int cmdCode;
    /**
     * Set again at the start of every executeTask call and then used by the rest of that call, so
     * it belongs to the current task only.
     */
    private TETaskProgressMgr progressMgr;

    /**
     * 组要Handle的CmdCode来实例化
     */
    public TEV8ActiveExcServiceHandler(int cmdcode) {
        // The superclass gets the command code, and a copy stays here for logging.
        super(cmdcode);
        cmdCode = cmdcode;
    }

    /**
     * Returns Result.SUCESS on every path, including denied permission and an empty list, so
     * success or failure reaches the caller only through rsp.result and the two result lists.
     * Progress is reported as 5 at the start, then batch-driven values, then 90, then 100.
     */
    @Override
    protected Result<?> executeTask(AsnManageWDMEXCReq req, AsnManageWDMEXCRsp rsp, Task task) {
        int missionID = req.missionID.intValue();

        // The progress manager is bound to this mission, and cancellation is registered for it
        // before any command is sent.
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);

        progressMgr.registerProgressCancel(task, missionID);
        // The request field spelled shlefID holds the element ID that every later command and
        // database call uses.
        int neid = req.shlefID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());

        // If the permission check fails, the code builds a fully defaulted return structure that
        // carries the fixed error code and its localized reason text, and sends no command.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
            2105992)) {
            // 手动需要检查子模块行为权限
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        //校验交叉完整性
        AsnWDMEXCList xcList = req.xcList;
        // An empty list stops here with a fixed error code, before any progress is reported.
        if (xcList.isEmpty()) {
            rsp.result.isSuccess = false;
            //列表为空
            rsp.result.retCode = BigInteger.valueOf(1107427165L);
            return Result.SUCESS();
        }
        List<TEWDMEXC> excList = new ArrayList<>();//单交叉cross connect
        Map<Integer, TESncpAttrObj> sncpMap = new HashMap<>();//sncp
        // xcType 0 marks a single cross-connect. Any other value is grouped by pgID, where 2 is
        // the work leg and every other value the protection leg. A later entry with the same group
        // and leg replaces the earlier one.
        for (Object o : xcList) {
            AsnWDMEXC tmpasn = (AsnWDMEXC) o;
            int pgid = tmpasn.pgID.intValue();
            if (tmpasn.xcType.intValue() == 0) {
                TEWDMEXC tmpexc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, tmpasn);
                tmpexc.setXCID(tmpasn.xcID.intValue());
                excList.add(tmpexc);
            } else {
                // The group object is created the first time its pgID appears, so the work and
                // protection entries can arrive in either order.
                TESncpAttrObj sncp = sncpMap.get(pgid);
                if (sncp == null) {
                    sncp = new TESncpAttrObj();
                    sncpMap.put(pgid, sncp);
                }
                if (tmpasn.xcType.intValue() == 2) {
                    TEWDMEXC work = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, tmpasn);
                    sncp.setWorkEXC(work);
                } else {
                    TEWDMEXC pct = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, tmpasn);
                    sncp.setPctEXC(pct);
                }
            }
        }

        int mainRet = 0;
        List<TEWDMEXC> succXcList = new ArrayList<>();
        Map<TEWDMEXC, Integer> failedXcList = new HashMap<>();
        progressMgr.sendProgress("", PROGRESS_HEAD, 0, 0);
        // Each SNCP group counts as one record. For example, 3 single cross-connects and 2 groups
        // give 5 records for the progress fraction.
        int totalRecords = excList.size() + sncpMap.size();
        if (!excList.isEmpty()) {
            mainRet = activExc(neid, excList, succXcList, failedXcList, progressMgr, 0, totalRecords);
        }
        List<TESncpAttrObj> succSncpList = new ArrayList<>();
        Map<TESncpAttrObj, Integer> failedSncpList = new HashMap<>();
        // SNCP groups are sent only if the single cross-connect step returned 0. If that step
        // failed, the groups are neither sent nor added to either result list.
        if (mainRet == 0 && !sncpMap.isEmpty()) {
            mainRet = activSncp(neid, sncpMap, succSncpList, failedSncpList, progressMgr, totalRecords - excList.size(),
                totalRecords);
            // A group succeeds or fails as a whole, so both legs get the group's code. Each leg
            // then becomes its own entry in the failure map and in the response.
            if (!failedSncpList.isEmpty()) {
                for (Map.Entry<TESncpAttrObj, Integer> ety : failedSncpList.entrySet()) {
                    failedXcList.put(ety.getKey().getWorkEXC(), ety.getValue());
                    failedXcList.put(ety.getKey().getPctEXC(), ety.getValue());
                }
            }
            if (!succSncpList.isEmpty()) {
                for (TESncpAttrObj ety : succSncpList) {
                    succXcList.add(ety.getWorkEXC());
                    succXcList.add(ety.getPctEXC());
                }
            }
        }

        progressMgr.sendProgress("", 90, 0, 0);

        // 写返回结构，并记录日志
        if (!failedXcList.isEmpty()) {
            // Each failed item is converted back to its wire form with its own error code and
            // logged on its own.
            for (Map.Entry<TEWDMEXC, Integer> ety : failedXcList.entrySet()) {
                AsnWDMEXCResult ret = new AsnWDMEXCResult();
                ret.errCode.isSuccess = false;
                ret.errCode.retCode = BigInteger.valueOf(ety.getValue());
                ret.xc = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(ety.getKey());
                rsp.failXCList.add(ret);
                TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, ety.getKey(), ety.getValue());
            }
        }
        if (!succXcList.isEmpty()) {
            // A batch delivery error takes precedence over the database update result.
            int dbRet = doDBActiveStatus(neid, succXcList, 1);
            // The database status is written with state 1 for all successful items in one call.
            if (mainRet == 0) {
                mainRet = dbRet;
            }
            // 拼装返回内容
            for (TEWDMEXC exc : succXcList) {
                // Each successful item is re-read by its termination points so the response shows
                // the stored record. If the lookup fails, the sent object is used as it is.
                Result<TEWDMEXC> dbxc = TEOTNExcMo.getInstance().getByTTP(exc);
                if (dbxc.isSucess()) {
                    exc = dbxc.getResultObj();
                }
                rsp.xcList.add(TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc));
                TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, exc, 0);
            }
            // The event carries the list of items sent, not the re-read records, and is posted
            // without waiting.
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("activeEXC", succXcList);
            TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }

        progressMgr.sendProgress("", 100, 0, 0);
        // mainRet holds the first link-level or batch failure, or else the database result, so a
        // single item failure alone still leaves the overall result successful.
        rsp.result.isSuccess = (mainRet == 0);
        rsp.result.retCode = BigInteger.valueOf(mainRet);
        return Result.SUCESS();
    }

    /**
     * 业务下发成功后, DB 更新成 "已激活" 状态
     */
    public static int doDBActiveStatus(int neid, List<TEWDMEXC> exclist, int status) {
        // Returns the error code of the bulk state update, where 0 means every listed record was
        // updated. The neid argument does not take part.
        Result<?> ret = TEOTNExcMo.getInstance().setExcActiveState(exclist, status);
        return ret.getErrcode();
    }

    /**
     * 激活exc
     */
    public static int activExc(int neid, List<TEWDMEXC> excList, List<TEWDMEXC> succXcList,
        Map<TEWDMEXC, Integer> failedXcList, TETaskProgressMgr progressMgr, int sendedRecords, int totalRecords) {
        // Builds one add command per cross-connect from a shared template. The commands stay in
        // the same order as excList, so a command's position finds its cross-connect. If the
        // template cannot be created, the code returns a fixed error code and sends nothing.
        List<Operation> opers = new ArrayList<>(excList.size());
        Operation oper = createOper(neid);
        if (oper == null) {
            return 37898;
        }

        // Each command is a clone of the template, so setting its values never changes the
        // template or the other commands.
        for (TEWDMEXC exc : excList) {
            //复制一份oper并填入参数
            Operation clonedop = getOperwithParams(exc, oper);
            opers.add(clonedop);
        }

        // A nonzero result means a batch failed at the link level, and then no item is sorted into
        // success or failure.
        int qxRet = sendQxBatch(neid, opers, XC_MULT_PACK_SIZE, progressMgr, sendedRecords, totalRecords);

        //单个交叉结果分析
        if (qxRet == 0) {
            int count = 0;
            for (Operation opret : opers) {
                String retCode = TEExcUtil.getOperationRetCode(opret);
                // An item succeeds only when its return code is exactly "0". Any other code is
                // parsed as an integer and stored against that cross-connect.
                if (String.valueOf(0).equals(retCode)) {
                    succXcList.add(excList.get(count));
                } else {
                    failedXcList.put(excList.get(count), Integer.parseInt(retCode));
                }
                count++;
            }
        }
        return qxRet;
    }

    /**
     * 分批次下发
     *
     * @param neid 要操作的网元id
     * @param patchNum 每次的下发个数
     */
    public static int sendQxBatch(int neid, List<Operation> operationList, int patchNum,
        TETaskProgressMgr progressMgr, int sendedRecords, int totalRecords) {
        // Sends the list in slices of patchNum commands and stops at the first slice that returns
        // nonzero. That slice's code becomes the result, and the list passed in is cleared. An
        // empty list sends nothing and returns 0.
        int retCode = 0;
        int lenArry = operationList.size();
        ArrayList<Operation> operationListPart = new ArrayList();
        int endIndex = 0;
        OperationResult operResult;
        // For example, 250 commands with patchNum 100 give slices [0,100), [100,200) and
        // [200,250). The last end index is capped at the list size, and i=3 ends the loop because
        // 300 is not less than 250.
        for (int i = 0; (i * patchNum) < lenArry; i++) {
            endIndex = (((i + 1) * patchNum) > lenArry) ? lenArry : ((i + 1) * patchNum);
            // One buffer is reused for every slice. It is filled from a view of the source list,
            // so the send always gets a separate list of the current slice.
            operationListPart.clear();
            operationListPart.addAll(operationList.subList(i * patchNum, endIndex));
            operResult = TECommuNEMgr.getInstance().sendCommand(neid, operationListPart, TIME_OUT, null);
            retCode = operResult.retCode;
            // Progress is skipped when totalRecords is 0 or there is no manager. For example, 50
            // of 200 sent gives 5 + 0.25 × 85 = 26 after int truncation.
            if (totalRecords != 0 && progressMgr != null) {
                sendedRecords += operationListPart.size();
                float progress = ((float) sendedRecords) / totalRecords;
                progressMgr.sendProgress("", (int) (PROGRESS_HEAD + progress * 85.0F), 0, 0);
            }

            if (retCode != 0) {
                // Clearing the caller's list on failure leaves nothing to walk when results are
                // read by position.
                operationList.clear();
                break;
            }
            //每批之间间隔2000ms
            try {
                // The 2-second pause follows every slice that succeeds, including the last one. If
                // the sleep is interrupted, the code only logs it and goes on.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                LoggerFactory.getLogger(TEV8ActiveExcServiceHandler.class).error("Thread Sleep Fail!", e);
            }
        }
        return retCode;
    }

    /**
     * 组装oper中参数
     */
    private static Operation getOperwithParams(final TEWDMEXC exc, Operation oper) {
        // Fills a clone of the template with source and sink slot, port and path values. The path
        // IDs are converted to element-side numbers using the device ID together with slot and
        // port.
        Operation clonedop = (Operation) oper.clone();
        // 组参
        //srcSoltID
        clonedop.getInput().setPartValue("srcSoltID", String.valueOf(exc.getSrcSlotID()));
        //srcPortNO
        clonedop.getInput().setPartValue("srcPortNO", String.valueOf(exc.getSrcPortID()));
        //srcPathNO 转换为网元侧路径号
        clonedop.getInput().setPartValue("srcPathNO", String.valueOf(TEWDMEXCUtil
            .convertPathIDNM2Ne(exc.getDevID(), exc.getSrcSlotID(), exc.getSrcPortID(), exc.getSrcPathID())));
        // The reserved fields on both ends are always set to the fixed value 65535.
        clonedop.getInput().setPartValue("srcReseredByte", String.valueOf(65535));
        //snkSoltID
        clonedop.getInput().setPartValue("snkSoltID", String.valueOf(exc.getSnkSlotID()));
        //snkPortNO
        clonedop.getInput().setPartValue("snkPortNO", String.valueOf(exc.getSnkPortID()));
        //snkPathNO 转换为网元侧路径号
        clonedop.getInput().setPartValue("snkPathNO", String.valueOf(TEWDMEXCUtil
            .convertPathIDNM2Ne(exc.getDevID(), exc.getSnkSlotID(), exc.getSnkPortID(), exc.getSnkPathID())));
        // The sink end is filled the same way as the source end, so a reversed cross-connect only
        // needs its fields swapped before it reaches this method.
        clonedop.getInput().setPartValue("snkReseredByte", String.valueOf(65535));
        clonedop.getInput().setPartValue("level", String.valueOf(exc.getXCLevel()));

        //flex group service
        String oduflexsevtype = "0";
        // The three flexible-rate fields stay "0" unless the cross-connect level is 534. At that
        // level they take the service type, the time slots and the service rate string.
        String oduflexslot = "0";
        String oduflexsevrate = "0";
        if (exc.getXCLevel() == 534) {
            oduflexsevtype = String.valueOf(exc.getSvcType());
            oduflexslot = String.valueOf(exc.getTimeSlots());
            oduflexsevrate = exc.getSvcRate();
        }
        clonedop.getInput().setPartValue("oduflexsevtype", oduflexsevtype);
        clonedop.getInput().setPartValue("oduflexslot", oduflexslot);
        clonedop.getInput().setPartValue("oduflexsevrate", oduflexsevrate);
        return clonedop;
    }

    /**
     * Creates the add-cross-connect command template for the element. It can be null, and activExc
     * checks for that.
     */
    private static Operation createOper(int neid) {

        return TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_ADD_XC");
    }

    /**
     * 激活sncp
     */
    public static int activSncp(int neid, Map<Integer, TESncpAttrObj> sncpMap, List<TESncpAttrObj> succSncpList,
        Map<TESncpAttrObj, Integer> failedSncpList, TETaskProgressMgr progressMgr, int sendedRecords,
        int totalRecords) {
        // 因为传下来的可能只有pgid,没有构造sncp对象,在这儿重新构造 && 覆盖
        Map<Integer, TESncpAttrObj> newSncpMap = new HashMap<>();
        // Rebuilds each group from the database by its pgID. A group is kept only when the lookup
        // returns exactly two records, and it is split into work (type 2) and protection. If no
        // group is found, the map passed in is used. Otherwise only the groups found are sent.
        for (Map.Entry<Integer, TESncpAttrObj> ety : sncpMap.entrySet()) {
            TESncpAttrObj sncpObj = new TESncpAttrObj();
            Result<List<TEWDMEXC>> result = TEOTNExcMo.getInstance().getByPGID(neid, 0,
                ety.getKey());
            if (result.isSucess() && result.getResultObj() != null && result.getResultObj().size() == 2) {
                for (TEWDMEXC exc : result.getResultObj()) {
                    if (exc.getXCType() == 2) {
                        sncpObj.setWorkEXC(exc);
                    } else {
                        sncpObj.setPctEXC(exc);
                    }
                }
                newSncpMap.put(ety.getKey(), sncpObj);
            }
        }
        if (!newSncpMap.isEmpty()) {
            sncpMap = newSncpMap;
        }
        // Groups are gathered into a batch until it holds 80 or the last group has been added. For
        // example, 170 groups become batches of 80, 80 and 10.
        List<TESncpAttrObj> sncpGroups = null;
        int count = 0;
        Result<Map<Integer, Integer>> ret;// key:pgid,retcode
        for (TESncpAttrObj sncp : sncpMap.values()) {
            count++;
            if (sncpGroups == null) {
                sncpGroups = new ArrayList<>();
            }
            sncpGroups.add(sncp);
            // count tracks how many groups have been visited, so the final partial batch is sent
            // even when it is smaller than 80.
            if (sncpGroups.size() < SNCP_MULT_PACK_SIZE && count != sncpMap.size()) {
                continue;
            }
            // Each batch is created and then given its attributes. Progress moves forward by the
            // batch size before any result is checked.
            ret = activeSingleSncps(neid, sncpGroups);
            if (totalRecords != 0) {
                sendedRecords += sncpGroups.size();
                float progress = ((float) sendedRecords) / totalRecords;
                progressMgr.sendProgress("", (int) (PROGRESS_HEAD + progress * 85.0F), 0, 0);
            }

            //qx链路问题
            if (ret.isFailed()) {
                // A link-level failure stops every remaining batch and returns its code. Groups in
                // batches already sent keep their recorded results.
                return ret.getErrcode();
            }
            //map中key为null时，该错误码针对本批所有sncp
            if (ret.getResultObj().containsKey(null)) {
                // A null key means the whole batch failed with one code, so every group in it is
                // marked failed with that code.
                for (TESncpAttrObj sncs : sncpGroups) {
                    failedSncpList.put(sncs, ret.getResultObj().get(null));
                }
                sncpGroups = null;
                continue;
            }
            //其余的情况则是将返回的错误码附在pgid上
            for (TESncpAttrObj sncs : sncpGroups) {
                // Results are looked up by the work leg's pgID. A group with no entry in the map
                // is added to neither list.
                Integer code = ret.getResultObj().get(sncs.getWorkEXC().getPGID());
                if (code != null) {
                    if (code == 0) {
                        succSncpList.add(sncs);
                    } else {
                        failedSncpList.put(sncs, code);
                    }
                }
            }
            sncpGroups = null;
        }
        // Returns 0 whenever no link-level failure happened, even if single groups failed.
        return 0;
    }

    /**
     * Attributes are sent only when the create call succeeded at the link level. The attribute
     * step has no effect on the result returned here.
     */
    private static Result<Map<Integer, Integer>> activeSingleSncps(int neid, List<TESncpAttrObj> sncps) {
        Result<Map<Integer, Integer>> ret = sendCommandToCreateSNCP(neid, sncps);
        if (ret.isSucess()) {
            sendCommandToSetSNCPAttr(neid, sncps, ret.getResultObj());
        }
        return ret;
    }

    /**
     * 下发sncp
     * <p>
     * 返回失败的pgid为null
     *
     *@return Result<Map < Integer, Integer>> key:pgid & errorcode
     */
    private static Result<Map<Integer, Integer>> sendCommandToCreateSNCP(int neid, List<TESncpAttrObj> sncps) {
        // Builds between three and seven commands for each group. operPgIDs grows alongside them
        // so that position k in operPgIDs gives the pgID of command k, and this mapping is what
        // lets the results be read back per group after one combined send.
        ArrayList<Operation> operList = new ArrayList<>(sncps.size());
        List<Integer> operPgIDs = new ArrayList<>();
        Operation operMain;
        for (TESncpAttrObj snco : sncps) {
            // 组command
            TEWDMEXC xcWork = snco.getWorkEXC();
            TEWDMEXC xcPct = snco.getPctEXC();
            // The work leg's group type and ID drive every command for the group. The protection
            // leg provides only its own cross-connect values and the hitless flag.
            int pctType = xcWork.getPGType();
            int pgID = xcWork.getPGID();
            operMain = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_ADD_WXCPS_PROTPAIR");
            operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
            operMain.getInput().setPartValue("pctType", String.valueOf(xcWork.getPGType()));

            operList.add(operMain);
            // 创建工作和保护的xcpara
            operList.add(createOperationForSncpXCPARA(neid, xcWork));
            // The work and protection parameter commands follow the main group command, always in
            // that order.
            operList.add(createOperationForSncpXCPARA(neid, xcPct));

            if (xcWork.getDirection() == 0) {
                // direction为0时添加工作和保护的反向交叉
                Operation oper = createOper(neid);
                // The legs are cloned before they are reversed, so the group objects themselves
                // keep their original direction.
                TEWDMEXC xcWorkCpy = (TEWDMEXC) xcWork.clone();
                Operation operReverseWork = getOperwithParams(TEExcUtil.reverseExc(xcWorkCpy), oper);

                TEWDMEXC xcPctCpy = (TEWDMEXC) xcPct.clone();
                Operation operReversePct = getOperwithParams(TEExcUtil.reverseExc(xcPctCpy), oper);
                operList.add(operReverseWork);
                operList.add(operReversePct);
            }
            // The TCM level command is added only for group types 3 or 4, and only when the OTN
            // level is set, meaning it is not -1.
            if ((3 == pctType || 4 == pctType)
                && xcWork.getOtnlevel() != -1) {
                operMain = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_TCMLEVEL");
                operMain.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                operMain.getInput().setPartValue("serviceType", String.valueOf(xcWork.getXCLevel()));
                operMain.getInput().setPartValue("OTNLevel", String.valueOf(xcWork.getOtnlevel()));
                operList.add(operMain);
            }
            // Hitless is sent only when the protection leg's flag is exactly 1 and the command
            // template exists on the element.
            if (xcPct.getHitless() != null && xcPct.getHitless() == 1) {
                Operation operHitless = createOperationForHitless(neid, xcPct);
                if (null != operHitless) {
                    operList.add(operHitless);
                }
            }
            // For example, if the list held 4 commands before this group and now holds 9, five
            // copies of this pgID are appended.
            while (operPgIDs.size() < operList.size()) {
                operPgIDs.add(pgID);
            }
        }

        //添加传送相关oper
        TEDataConverter.addTRANSOper(neid, null, null, operList);
        // All groups in the batch go out in one send. The link-level return code becomes this
        // method's result code, and an empty map is attached to it.
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, operList, TIME_OUT, null);
        Result<Map<Integer, Integer>> finalret = new Result<>(result.retCode);
        Map<Integer, Integer> smallRet = new HashMap<>();
        finalret.setResultObj(smallRet);

        //单个sncp的结果分析,
        if (finalret.isSucess()) {
            // The last command's code is checked first. If it is not "0", it is stored under a
            // null key for the whole batch, and no code is stored per group.
            String errCode = TEExcUtil.getOperationRetCode(operList.get(operList.size() - 1));
            if (!String.valueOf(0).equals(errCode)) {
                smallRet.put(null, Integer.parseInt(errCode));//最后一个oper失败时，这个错误码针对的是所有数据
                return finalret;
            }
            // Strips the leading and trailing operations so each remaining one maps back to the
            // protection group recorded for it in operPgIDs, by position.
            operList.remove(operList.size() - 1);//移除最后一个oper
            // Once the first and last commands are removed, index 0 of operList lines up with
            // index 0 of operPgIDs.
            operList.remove(0);//移除第一个oper
            int operIdx = 0;
            for (Operation o2 : operList) {
                errCode = TEExcUtil.getOperationRetCode(o2);
                // Several operations share one protection group; the first failure code for a
                // group is kept and later codes do not replace it.
                Integer opPgID = operPgIDs.get(operIdx++);
                Integer prevCode = finalret.getResultObj().get(opPgID);
                // For example, a group whose commands return 0, 5 and 9 ends up with code 5. A
                // group whose commands all return 0 keeps 0.
                if (prevCode == null || prevCode == 0) {
                    finalret.getResultObj().put(opPgID, Integer.parseInt(errCode));
                }
            }
        }

        return finalret;
    }

    /**
     * createOperationForSncpXCPARA 组装sncp交叉参数的oper
     */
    private static Operation createOperationForSncpXCPARA(int neid, TEWDMEXC xc) {

        // pctUnit takes the cross-connect type, so the work and protection legs are told apart by
        // it. Here the path conversion uses neid rather than a device ID.
        int pgID = xc.getPGID();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_PROTPAIR_XCPARA");
        oper.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
        oper.getInput().setPartValue("pctUnit", String.valueOf(xc.getXCType()));
        oper.getInput().setPartValue("serviceType", String.valueOf(xc.getXCLevel()));
        oper.getInput().setPartValue("sourceSlot", String.valueOf(xc.getSrcSlotID()));
        oper.getInput().setPartValue("sourcePort", String.valueOf(xc.getSrcPortID()));
        oper.getInput().setPartValue("sourcePath",
            String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSrcSlotID(), xc.getSrcPortID(),
                xc.getSrcPathID())));
        oper.getInput().setPartValue("sinkSlot", String.valueOf(xc.getSnkSlotID()));
        oper.getInput().setPartValue("sinkPort", String.valueOf(xc.getSnkPortID()));
        oper.getInput().setPartValue("sinkPath",
            String.valueOf(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, xc.getSnkSlotID(), xc.getSnkPortID(),
                xc.getSnkPathID()))));
        // flex group service
        if (oper.getInput().getPart("oduflexslot") != null) {
            // The flexible-rate fields are set only when the element's template defines them, so
            // templates without these parts are left as they are.
            oper.getInput().setPartValue("oduflexslot", String.valueOf(xc.getTimeSlots()));
        }
        if (oper.getInput().getPart("oduflexsevrate") != null) {
            oper.getInput().setPartValue("oduflexsevrate", xc.getSvcRate());
        }
        if (oper.getInput().getPart("oduflexsevtype") != null) {
            oper.getInput().setPartValue("oduflexsevtype", String.valueOf(xc.getSvcType()));
        }

        return oper;
    }

    /**
     * 下发sncp属性
     */
    private static void sendCommandToSetSNCPAttr(int neid, List<TESncpAttrObj> sncps, Map<Integer, Integer> createRet) {
        // Collects the optional attribute commands of every group into one list, then sends them
        // in slices of 100 with no progress. The return code is ignored, so no attribute failure
        // reaches the group results.
        Operation oper1;
        Operation oper2;
        Operation operSM;
        Operation oper3;
        Operation oper4;

        ArrayList<Operation> operList = new ArrayList<>();

        for (TESncpAttrObj sncp : sncps) {
            TEWDMEXC xcWork = sncp.getWorkEXC();
            TEWDMEXC xcPct = sncp.getPctEXC();
            int pgID = xcWork.getPGID();
            // The revertive command needs both the resume mode and the wait-to-restore time.
            // Either one being null skips it.
            if (xcWork.getRetMode() != null && xcWork.getWTRTime() != null) {

                oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_REVPARA");
                oper1.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                oper1.getInput().setPartValue("resumeMode", String.valueOf(xcWork.getRetMode()));
                oper1.getInput().setPartValue("resumeTime", String.valueOf(xcWork.getWTRTime()));
                operList.add(oper1);
            }

            // The SD flag command depends on the same two fields, not on the SD flag value itself.
            if (xcWork.getRetMode() != null && xcWork.getWTRTime() != null) {

                oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_SDFLAG");
                oper2.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                oper2.getInput().setPartValue("SDFlag", String.valueOf(xcWork.getSDFlag()));
                operList.add(oper2);
            }
            // A delay time is set for each leg on its own, and each leg uses its own type as
            // pctUnit.
            if (xcWork.getDelayTime() != null) {

                oper3 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
                oper3.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                oper3.getInput().setPartValue("pctUnit", String.valueOf(xcWork.getXCType()));
                oper3.getInput().setPartValue("delayTime", String.valueOf(xcWork.getDelayTime()));
                operList.add(oper3);
            }
            if (xcPct.getDelayTime() != null) {

                oper4 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME");
                oper4.getInput().setPartValue("pctGroupID", String.valueOf(pgID));
                oper4.getInput().setPartValue("pctUnit", String.valueOf(xcPct.getXCType()));
                oper4.getInput().setPartValue("delayTime", String.valueOf(xcPct.getDelayTime()));
                operList.add(oper4);
            }

            operSM = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCPS_SWITCHTYPE");
            // The switching mode is sent only when the template exists and the mode is set and not
            // -1. Otherwise the template built for it is dropped.
            if (null != operSM && xcWork.getSwitchMode() != null && -1 != xcWork.getSwitchMode()) {
                operSM.getInput().setPartValue("pgno", String.valueOf(pgID));
                operSM.getInput().setPartValue("switchingMode",
                    String.valueOf(xcWork.getSwitchMode()));
                operList.add(operSM);
            }

        }
        sendQxBatch(neid, operList, XC_MULT_PACK_SIZE, null, 0, 0);
    }

    /**
     * 组装hitless标志的oper
     */
    private static Operation createOperationForHitless(int neid, TEWDMEXC xc) {
        // Returns null when the element has no such command or the command has no input, and the
        // caller then leaves the hitless step out.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_SNCP_HITLESS_FLAG");
        if (null != oper && oper.getInput() != null) {
            oper.getInput().setPartValue("pgno", String.valueOf(xc.getPGID()));
            oper.getInput().setPartValue("hitless", String.valueOf(xc.getHitless()));
        } else {
            return null;
        }
        return oper;
    }
}
