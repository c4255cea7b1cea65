/*
 * Deactivates a batch of cross-connections on one network element. It checks the caller's right,
 * rejects an empty list and splits the entries into plain cross-connections (type 0) and
 * protection-group legs keyed by PGID. It then checks the legs against the database and sends one
 * batch of delete-XC operations and one batch of delete-protection-pair operations through
 * TEV8ActiveExcServiceHandler.sendQxBatch. Per-entry outcomes are gathered into a success list and
 * a failure map, then copied into the response and written to a per-entry log. Successes also get
 * their database status updated and an AFTER_EXC_EVENT sent asynchronously. deactivExc and
 * deactivSncp are public static, fill collections the caller supplies, and add entries only when
 * the batch send returns 0.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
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
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class TEV8DeActiveExcServiceHandler
        extends TEAbstractTaskHandler<AsnManageWDMEXCReq, AsnManageWDMEXCRsp> {
    /**
     * Command code kept so that every log entry written by writeSingleExcLog is tagged with it.
     */
    private int cmdCode;
    /**
     * Reassigned on each executeTask call, so the instance holds the progress manager of the last
     * task it ran; it is passed to both batch sends.
     */
    private TETaskProgressMgr progressMgr;
    /**
     * Progress percentage reported once the request has passed validation and the protection-group
     * database check.
     */
    private static final int PROGRESS_HEAD = 5;
    private static final int PROGRESS_END = 10;
    public TEV8DeActiveExcServiceHandler(int cmdcode) {
        super(cmdcode);
        this.cmdCode = cmdcode;
    }
    
    /**
     * Always returns Result.SUCESS(); the real outcome travels in rsp.result, rsp.xcList and
     * rsp.failXCList, and every early exit leaves both lists empty.
     */
    @Override
    protected Result<?> executeTask(AsnManageWDMEXCReq req, AsnManageWDMEXCRsp rsp, Task task) {
        int missionID = req.missionID.intValue();
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        int neid = req.shlefID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        
        /**1st:check security*/
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                2105993)) {
            // A refused right gets a fresh default AsnSingleReturn, so the error code and its
            // localized reason can be filled in before returning.
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(errorcode);
            rsp.result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
        /**2nd:check parameters*/
        AsnWDMEXCList xcList = req.xcList;
        // An empty list is rejected before any database or device access.
        if (xcList.isEmpty()) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1107427165);
            return Result.SUCESS();
        }
        
        /**3rd:sort out for EXC and SNCP*/
        List<Integer> excIsPotalList = getAllExcIsPotal(neid);
        List<TEWDMEXC> excList = new ArrayList<>();
        List<TEWDMEXC> sncpExcList = new ArrayList<>();
        Map<Integer, TEWDMEXC> workMap = new HashMap<>();
        Map<Integer, TEWDMEXC> pctMap = new HashMap<>();
        Set<Integer> pgids = new HashSet<>();
        List<TEWDMEXC> succXcList = new ArrayList<>();
        Map<TEWDMEXC, Integer> failedXcList = new HashMap<>();
        // When the unlock setting is not 1, any entry whose XCID is marked as portal in the
        // database fails with 1091674962 and is never sent or checked further.
        boolean isTsdnServiceUnlock = getTsdnServiceConfig();
        for (Object o : xcList) {
            AsnWDMEXC tmpasn = (AsnWDMEXC) o;
            TEWDMEXC tmpexc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, tmpasn);
            if (!isTsdnServiceUnlock && excIsPotalList.contains(tmpexc.getXCID())) {
                failedXcList.put(tmpexc, 1091674962);
                continue;
            }
            // xcType 0 is a plain cross-connection; any other type is treated as a protection leg
            // and grouped by its PGID.
            if (tmpasn.xcType.intValue() == 0) {
                excList.add(tmpexc);
                continue;
            }
            int pgid = tmpexc.getPGID();
            pgids.add(pgid);
            // Type 2 is stored as the working leg and any other nonzero type as the protection
            // leg; a second entry with the same PGID and role replaces the first in its map but
            // both stay in sncpExcList.
            if (tmpasn.xcType.intValue() == 2) {
                workMap.put(pgid, tmpexc);
            } else {
                pctMap.put(pgid, tmpexc);
            }
            sncpExcList.add(tmpexc);
        }
        /**4th:check SNCP in DB*/
        int mainRet = checkSncpToDB(sncpExcList);
        if (mainRet != 0) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(mainRet);
            return Result.SUCESS();
        }
        progressMgr.sendProgress("", PROGRESS_HEAD, 0, 0);
        /**5th:deactiv XC*/
        int totalRecords = excList.size() + pgids.size();
        if (!excList.isEmpty()) {
            mainRet = deactivExc(neid, excList, succXcList, failedXcList, progressMgr, 0, totalRecords);
        }
        /**6th:deactiv SNCP*/
        Set<Integer> succSncpList = new HashSet<>();
        Map<Integer, Integer> failedSncpList = new HashMap<>();
        // The group batch runs only when the XC batch returned 0 or there were no plain XCs;
        // otherwise the groups are neither sent nor reported.
        if (mainRet == 0 && !pgids.isEmpty()) {
            mainRet = deactivSncp(neid, pgids, succSncpList, failedSncpList, progressMgr, totalRecords - excList.size(), totalRecords);
            // A failed PGID is expanded back to both legs. A leg that was absent from the request
            // is skipped.
            if (!failedSncpList.isEmpty()) {
                Set<Map.Entry<Integer, Integer>> failedSncpEntrys = failedSncpList.entrySet();
                for (Map.Entry<Integer, Integer> ety : failedSncpEntrys) {
                    if (workMap.containsKey(ety.getKey())) {
                        failedXcList.put(workMap.get(ety.getKey()), ety.getValue());
                    }
                    if (pctMap.containsKey(ety.getKey())) {
                        failedXcList.put(pctMap.get(ety.getKey()), ety.getValue());
                    }
                }
            }
            // A succeeded PGID adds each leg present in the request to the success list.
            if (!succSncpList.isEmpty()) {
                Iterator it = succSncpList.iterator();
                while (it.hasNext()) {
                    int pgidkey = ((Integer) it.next()).intValue();
                    if (workMap.containsKey(Integer.valueOf(pgidkey))) {
                        succXcList.add(workMap.get(Integer.valueOf(pgidkey)));
                    }
                    if (pctMap.containsKey(Integer.valueOf(pgidkey))) {
                        succXcList.add(pctMap.get(Integer.valueOf(pgidkey)));
                    }
                }
            }
        }
        progressMgr.sendProgress("", 90, 0, 0);
        /**7th write msg&log*/
        /**7.1 write failed msg*/
        if (!failedXcList.isEmpty()) {
            Set<Map.Entry<TEWDMEXC, Integer>> failedEXCEntrys = failedXcList.entrySet();
            for (Map.Entry<TEWDMEXC, Integer> ety : failedEXCEntrys) {
                AsnWDMEXCResult ret = new AsnWDMEXCResult();
                ret.errCode.isSuccess = false;
                ret.errCode.retCode = BigInteger.valueOf(ety.getValue().intValue());
                ret.xc = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(ety.getKey());

                rsp.failXCList.add(ret);

                TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, ety.getKey(), ety.getValue().intValue());
            }
        }
        /**7.2 write succ msg*/
        if (!succXcList.isEmpty()) {
            for (TEWDMEXC exc : succXcList) {
                rsp.xcList.add(TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc));
                TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, exc, 0);
            }
            /**7.3 change db status*/
            int dbRet = TEV8ActiveExcServiceHandler.doDBActiveStatus(neid, succXcList, 0);
            if (mainRet == 0) {
                mainRet = dbRet;
            }
            // The event carries only the succeeded entries.
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("deactiveEXC", succXcList);
            TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
        progressMgr.sendProgress("", 100, 0, 0);
        /**8th return*/
        rsp.result.isSuccess = (mainRet == 0);
        rsp.result.retCode = BigInteger.valueOf(mainRet);
        return Result.SUCESS();
    }
    
    /**
     * Loads every cross-connection of the element and keeps the XCIDs whose isPotal is 1; a failed
     * query or an empty result gives an empty list, so nothing is rejected as portal.
     */
    private List<Integer> getAllExcIsPotal(int neid) {
        List<Integer> re = new ArrayList<>();
        Result<List<TEWDMEXC>> excList = TEOTNExcMo.getInstance().getAll(neid);
        List<TEWDMEXC> resultExcList = excList.getResultObj();
        if (excList.isSucess() && resultExcList != null && !resultExcList.isEmpty()) {
            re = resultExcList.stream().filter(exc -> {
                return exc.getIsPotal().equals(1);
            }).map(exc -> {
                return exc.getXCID();
            }).collect(Collectors.toList());
        }
        return re;
    }
    
    /**
     * Returns the query's error code, 1091633189 when the number of matching records differs from
     * the number of legs sent, else 0; e.g. two legs with only one found gives 1091633189.
     */
    private int checkSncpToDB(List<TEWDMEXC> sncpExcList) {
        Result<List<TEWDMEXC>> nmsRes = TEOTNExcMo.getInstance()
                .getAllBySample(sncpExcList, TEExcMgrUtil.queryParamForSncp);
        if (nmsRes.isFailed()) {
            return nmsRes.getErrcode();
        }
        if (nmsRes.getResultObj().size() != sncpExcList.size()) {
            return 1091633189;
        }
        return 0;
    }
    
    /**
     * Builds one operation per XC from a single template and sends them in one batch; results are
     * matched back by position, so opers must keep excList order. If no template can be created,
     * it returns 37898 before sending and leaves the collections untouched.
     */
    public static int deactivExc(int neid, List<TEWDMEXC> excList, List<TEWDMEXC> succXcList, Map<TEWDMEXC, Integer> failedXcList, TETaskProgressMgr progressMgr, int sendedRecords, int totalRecords) {
        ArrayList<Operation> opers = new ArrayList<>(excList.size());
        Operation oper = createXcOper(neid);
        if (oper == null) {
            return 37898;
        }
        for (TEWDMEXC exc : excList) {
            Operation clonedop = getXcOperwithParams(exc, oper);
            opers.add(clonedop);
        }
        int qxRet = TEV8ActiveExcServiceHandler.sendQxBatch(neid, opers, 100, progressMgr, sendedRecords, totalRecords);
        if (qxRet == 0) {
            int count = 0;
            for (Operation opret : opers) {
                String retCode = TEExcUtil.getOperationRetCode(opret);
                // Only the string "0" counts as success; any other return code is parsed as the
                // integer error for that XC.
                if (String.valueOf(0).equals(retCode)) {
                    succXcList.add(excList.get(count));
                } else {
                    failedXcList.put(excList.get(count), Integer.valueOf(Integer.parseInt(retCode)));
                }
                count++;
            }
        }
        return qxRet;
    }
    
    /**
     * Works on a clone so the shared template stays unchanged for the next XC; path IDs are
     * converted from management to element numbering using device, slot and port, and both
     * reserved bytes are fixed at 65535.
     */
    private static Operation getXcOperwithParams(TEWDMEXC exc, Operation oper) {
        Operation clonedop = (Operation) oper.clone();
        clonedop.getInput().setPartValue("sourceSlot", String.valueOf(exc.getSrcSlotID()));
        clonedop.getInput().setPartValue("sourcePort", String.valueOf(exc.getSrcPortID()));
        clonedop.getInput().setPartValue("sourcePath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(exc.getDevID().intValue(), exc.getSrcSlotID().intValue(), exc.getSrcPortID().intValue(), exc.getSrcPathID().intValue())));
        clonedop.getInput().setPartValue("srcReseredByte", String.valueOf(65535));
        clonedop.getInput().setPartValue("sinkSlot", String.valueOf(exc.getSnkSlotID()));
        clonedop.getInput().setPartValue("sinkPort", String.valueOf(exc.getSnkPortID()));
        clonedop.getInput().setPartValue("sinkPath", String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(exc.getDevID().intValue(), exc.getSnkSlotID().intValue(), exc.getSnkPortID().intValue(), exc.getSnkPathID().intValue())));
        clonedop.getInput().setPartValue("snkReseredByte", String.valueOf(65535));
        clonedop.getInput().setPartValue("serviceType", String.valueOf(exc.getXCLevel()));
        return clonedop;
    }
    
    /**
     * May return null; both callers check for that and return 37898.
     */
    private static Operation createXcOper(int neid) {
        return TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_DEL_XC");
    }
    
    /**
     * One operation per PGID; because pgids is a set with no fixed order, each result is matched
     * by reading "pgno" back from its own operation rather than by position.
     */
    public static int deactivSncp(int neid, Set<Integer> pgids, Set<Integer> succSncpList, Map<Integer, Integer> failedSncpList, TETaskProgressMgr progressMgr, int sendedRecords, int totalRecords) {
        ArrayList<Operation> opers = new ArrayList<>(pgids.size());
        Operation oper = createSncpOper(neid);
        if (oper == null) {
            return 37898;
        }
        for (Iterator iterator = pgids.iterator(); iterator.hasNext(); ) {
            int pgid = ((Integer) iterator.next()).intValue();
            Operation clonedop = getSncpOperwithParams(pgid, oper);
            opers.add(clonedop);
        }
        int qxRet = TEV8ActiveExcServiceHandler.sendQxBatch(neid, opers, 100, progressMgr, sendedRecords, totalRecords);
        if (qxRet == 0) {
            for (Operation opret : opers) {
                String retCode = TEExcUtil.getOperationRetCode(opret);
                int pgid = Integer.parseInt(opret.getInput().getPartValue("pgno"));
                if (String.valueOf(0).equals(retCode)) {
                    succSncpList.add(Integer.valueOf(pgid));
                } else {
                    failedSncpList.put(Integer.valueOf(pgid), Integer.valueOf(Integer.parseInt(retCode)));
                }
            }
        }
        return qxRet;
    }
    
    /**
     * Clones the template so each PGID gets its own operation.
     */
    private static Operation getSncpOperwithParams(int pgid, Operation oper) {
        Operation clonedop = (Operation) oper.clone();
        clonedop.getInput().setPartValue("pgno", String.valueOf(pgid));
        return clonedop;
    }
    
    private static Operation createSncpOper(int neid) {
        return TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_DEL_SNCPS_PROTPAIR");
    }
    
    /**
     * True only when the "tsdnServiceUnlock" parameter parses to 1; a missing or empty value gives
     * false.
     */
    private boolean getTsdnServiceConfig() {
        boolean result = false;
        String cfgValue = UserCfgParamMgr.getInstance().GetTransValueByName("tsdnServiceUnlock");
        if (cfgValue != null && !cfgValue.isEmpty()) {
            int isTsdnServiceUnlock = Integer.parseInt(cfgValue);
            result = isTsdnServiceUnlock == 1;
        }
        return result;
    }
}
