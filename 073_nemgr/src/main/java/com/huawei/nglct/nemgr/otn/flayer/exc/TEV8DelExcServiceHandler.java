/*
 * Deletes a batch of cross-connections of one network element from the management database in one
 * call, without sending any device operation. It reports progress, checks the caller's right and
 * rejects an empty list. It then converts the entries, grouping those with a positive PGID into
 * one TESncpAttrObj per group by working or protection role. Only after the delete succeeds does
 * it update path capacity, send an asynchronous AFTER_EXC_EVENT, free each PGID and send a
 * synchronous AFTER_DELETE_PG_EVENT. Every entry is then logged with the overall code.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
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
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEV8DelExcServiceHandler extends TEAbstractTaskHandler<AsnManageWDMEXCReq, AsnManageWDMEXCRsp> {
    /**
     * Command code used to tag each log entry.
     */
    private int cmdCode;
    
    public TEV8DelExcServiceHandler(int cmdcode) {
        super(cmdcode);
        this.cmdCode = cmdcode;
    }
    
    /**
     * Always returns Result.SUCESS(); the outcome travels only in rsp.result, which every entry's
     * log also uses.
     */
    @Override
    protected Result<?> executeTask(AsnManageWDMEXCReq req, AsnManageWDMEXCRsp rsp, Task task) {
        int neid = req.shlefID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        
        /**1st:task process progress register*/
        int missionID = req.missionID.intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        // Progress 10 is reported before the rights check, so a refused request has already shown
        // progress.
        progressMgr.sendProgress("", 10, 0, 0);
        
        /**2nd:check security*/
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                2105994)) {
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
        
        /**3rd:check EXC LIST Valid*/
        AsnWDMEXCList xcList = req.xcList;
        if (xcList.isEmpty()) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1107427165);
            return Result.SUCESS();
        }
        
        /**4th:change ASN.1 to XC*/
        List<TEWDMEXC> excList = new ArrayList<>(xcList.size());
        Map<Integer, TESncpAttrObj> toSendSncp = new HashMap<>();
        for (Object o : xcList) {
            TEWDMEXC tmpexc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, (AsnWDMEXC) o);
            // A PGID above 0 marks a protection leg; legs sharing a PGID end up in the same
            // TESncpAttrObj.
            if (tmpexc.getPGID().intValue() > 0) {
                TESncpAttrObj sncp = toSendSncp.get(tmpexc.getPGID());
                if (sncp == null) {
                    sncp = new TESncpAttrObj();
                    toSendSncp.put(tmpexc.getPGID(), sncp);
                }
                // Type 2 is the working leg and any other type the protection leg; a later leg
                // with the same PGID and role replaces the earlier one.
                if (tmpexc.getXCType().intValue() == 2) {
                    sncp.setWorkEXC(tmpexc);
                } else {
                    sncp.setPctEXC(tmpexc);
                }
            }
            // Every entry, protected or not, goes into the one database delete.
            excList.add(tmpexc);
        }
        
        /**5th:do DB*/
        progressMgr.sendProgress("", 15, 0, 0);

        // The delete is a single call over the whole list, so a failure skips the capacity update,
        // both events and the freeing of PGIDs.
        Result<?> res = TEOTNExcMo.getInstance().delExcList(neid, excList);
        if (res.isFailed()) {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(res.getErrcode());
        } else {
            rsp.result.isSuccess = true;
            rsp.result.retCode = BigInteger.valueOf(0);
            /* 更新多条exc占用的波道*/
            TEOTNExcMo.getInstance().updateExcPathCapacity(excList, -1);
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("deleteEXC", excList);
            TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
            if (!toSendSncp.isEmpty()) {
                // Map keys are unique, so each PGID is freed once even when both legs were in the
                // request.
                for (int pgid : toSendSncp.keySet()) {
                    TEExcIDMgr.getInstance().setSpecPGIDFree(neid, pgid);
                }
                MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
                afterDeleteEvent.setObject("pgObj", new ArrayList(toSendSncp.values()));
                // Sent synchronously, unlike the asynchronous XC event.
                TEOtnFlayerServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
            }
        }
        progressMgr.sendProgress("", 80, 0, 0);

        /**6th:write execute result message and log*/
        for (TEWDMEXC log : excList) {
            // Every entry is logged with the same overall code, so on failure all entries show
            // that error.
            TEExcUtil.writeSingleExcLog(neid, cmdCode, user, callerIp, log, rsp.result.retCode.intValue());
        }
        progressMgr.sendProgress("", 100, 0, 0);

        return Result.SUCESS();
    }
}
