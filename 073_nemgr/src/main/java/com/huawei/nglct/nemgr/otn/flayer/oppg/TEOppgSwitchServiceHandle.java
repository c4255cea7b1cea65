/*
 * Handles a request to switch an optical port protection group. executeTask registers progress
 * tracking and checks the caller's right on the request NE and on every member NE. It then sends
 * the switch command once for each distinct member NE, picking the V8 or non-V8 path from
 * TEOppgUtil.isV8Ne. After each successful step it publishes an after-switch event for the group,
 * then reports progress, writes the operation log and copies the last command's error code into
 * the response. The progressMgr field is set at the start of executeTask and used by every later
 * sendProgress call.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnOPPGBDMap;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnSwitchOPPGReq;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 业务配置管理组件分布式版本-OPPG业务管理--倒换服务处理类
 */
public class TEOppgSwitchServiceHandle extends TEAbstractTaskHandler<AsnSwitchOPPGReq, AsnSingleReturn> {

    /**
     * The logger name comes from the current stack frame during class initialisation, which is
     * this class's own name.
     */
    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    /**
     * OPPG映射过滤Set
     **/
    protected static Set<String> usedPortFilter;

    /**
     * Reassigned on every executeTask call, so one handler instance keeps only the most recent
     * task's manager.
     */
    private TETaskProgressMgr progressMgr;

    public TEOppgSwitchServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnSwitchOPPGReq req, AsnSingleReturn rsp, Task task) {
        // 注册任务进度
        int missionID = 2105792;
        this.progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        this.progressMgr.registerProgressCancel(task, missionID);
        // These defaults are set before any early return, so an exit on a null NE or a missing
        // right leaves a failed response with code 0.
        rsp.isSuccess = false;
        rsp.retCode = BigInteger.valueOf(0);
        if (null == req.neID) {
            return new Result<>(2);
        }
        int neid = req.neID.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        // The member check only runs if the request NE passes, because || stops at the first true
        // operand.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 2105792)
            || !hasSwitchRightOnMemberNes(req, task)) {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            // 将无权限结果写回调用方的响应对象
            rsp.isSuccess = result.isSuccess;
            rsp.retCode = result.retCode;
            rsp.reason = result.reason;
            // Returns success so that the no-right outcome reaches the caller through rsp rather
            // than through the task result.
            return Result.SUCESS();
        }
        progressMgr.sendProgress("", 30, 0, 0);

        //下达倒换命令
        Result<Integer> result = new Result<>();
        AsnOPPGBDMap tmpBdMap = null;
        // One NE can appear in several map entries; without this set the switch command would be
        // sent to it more than once.
        Set<Integer> neidSetAvoidReSend = new HashSet<>();//避免重复下发
        StringBuilder sb = new StringBuilder("doSend oppg switch event erro! DB ErroCode:");
        //还是要求逐个NEid处理
        for (int i = 0; i < req.oppg.bdMapList.size(); i++) {
            tmpBdMap = (AsnOPPGBDMap) req.oppg.bdMapList.get(i);
            // Entries whose pgUnit is not 2 send nothing, but they still reach the result check
            // and the event below using the previous result.
            if (tmpBdMap.pgUnit.intValue() == 2) {
                int neId = tmpBdMap.neID.intValue();
                if (neidSetAvoidReSend.contains(neId)) {
                    continue;
                }
                //分发的NE无需再次下发
                if (!TEOppgUtil.isV8Ne(neId)) {
                    result = TEOppgUtil.doSwitchOPPGToTrans(neId, TEOppgUtil.convertAsnToEms(req.oppg, neId),
                        req.switchCmd.intValue());
                } else {
                    result = TEOppgUtilFlayer.doSwitchOPPGToV8(neId, TEOppgUtil.convertAsnToEms(req.oppg, neId),
                        req.switchCmd.intValue());
                }
                neidSetAvoidReSend.add(neId);
            }
            // The first failed switch stops the loop, and its error code becomes the response code
            // at the end.
            if (!result.isSucess()) {
                break;
            }
            //发送倒换事件
            Result<List<TEWDMPortProtectionGroup>> resultEvent =
                TEOTNPortProtectionMo.getInstance().getByPGID(neid, req.oppg.indexPGID.intValue());
            if (resultEvent.isSucess()) {
                MapEvent afterSwitchEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_SWITCH_PG_EVENT");
                afterSwitchEvent.setObject("pgObj", resultEvent.getResultObj().get(0));
                afterSwitchEvent.setObject("switchCmd", req.switchCmd.intValue());
                //先发送同步事件，停止监控等
                TEOtnFlayerServiceCenter.getNemgrEventService().sendSyncEvent(afterSwitchEvent);
                //再发送异步事件，倒换
                TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(afterSwitchEvent);
            } else {
                // A failed lookup is only added to the message and does not stop the loop or
                // change the result.
                sb.append(resultEvent.getErrcode()).append(",");
            }

        }
        logger.error(sb.toString());

        progressMgr.sendProgress("", 80, 0, 0);

        // 写日志
        TEOppgUtilFlayer.writeOppgLog(neid, missionID, user, callerIp,
            TEOppgUtil.convertAsnToEms(req.oppg, neid), rsp.retCode.intValue());
        progressMgr.sendProgress("", 100, 0, 0);
        // The code comes from the last switch command sent, or from a default Result if no entry
        // had pgUnit 2.
        rsp.retCode = BigInteger.valueOf(result.getErrcode());
        return result;
    }

    /**
     * Returns false at the first member with pgUnit 2 whose right check fails, and returns true
     * for an empty map list.
     */
    private boolean hasSwitchRightOnMemberNes(AsnSwitchOPPGReq req, Task task) {
        for (int i = 0; i < req.oppg.bdMapList.size(); i++) {
            AsnOPPGBDMap bdMap = (AsnOPPGBDMap) req.oppg.bdMapList.get(i);
            if (bdMap.pgUnit.intValue() == 2 && !TESecurityVerifyNCEUtil.checkRight(bdMap.neID.intValue(),
                task.getMsg().mheader.getTokenString(), 2105792)) {
                return false;
            }
        }
        return true;
    }

}
