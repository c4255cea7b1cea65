/*
 * Forces listed device users to log out by queuing one AAA cut-user action per request entry,
 * running all of them in one call, then answering each entry with its result and logging it.
 * executeTask runs the action step before encoding, and the two steps share state through fields.
 * err holds a failure of the whole batch, and neErrorMap holds per-entry results keyed by request
 * index. When execution throws, every entry reports the same error.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnForceNeUserLogoutReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserBulkRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserOneRet;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnNeUserType;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.trans.security.common.TESecResourceMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.aaa.model.CutUserByUserName;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ForceNeUserLogoutTask extends AbstractQTask<AsnForceNeUserLogoutReq, AsnNeUserBulkRet> {

    /**
     * Set only when moService.execute throws; it then overrides the per-entry results in
     * encodeRsp.
     */
    private ErrorInfo err = null;
    /**
     * The key is the entry's zero-based position in req.neUserList, matching the loop index in
     * encodeRsp.
     */
    Map<Integer, AsnSingleReturn> neErrorMap = null;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void executeTask(AsnForceNeUserLogoutReq req, AsnNeUserBulkRet rsp, Task task) {
        // force users to log out
        forceNeusersLogoutAction(req);

        // encode response
        encodeRsp(req, rsp, task);
    }

    private void forceNeusersLogoutAction(AsnForceNeUserLogoutReq req) {
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        CutUserByUserName mo = null;
        int size = req.neUserList.size();
        // ArrayList keeps request order, which dealErrorMessage relies on to number results 0, 1,
        // 2 in step with the request.
        Collection<CutUserByUserName> mos = new ArrayList<CutUserByUserName>(size);
        AsnNeUserType asnUser = null;

        for (int i = 0; i < size; i++) {
            asnUser = (AsnNeUserType) req.neUserList.get(i);
            mo = new CutUserByUserName();
            mo.setDevID(asnUser.getNEID());
            mo.setUserName(new String(asnUser.neuser));
            mos.add(mo);
            // Each user gets its own action context for its NE, so several users on one NE become
            // separate jobs.
            actionContext = new ActionSchemaTranslatorContext(asnUser.getNEID());
            actionContext.addAction(FeatureName.AAA, mo);
            moService.addActionJob(actionContext);
        }

        try {
            // All queued jobs run in this one call; on VMFException, neErrorMap stays null and err
            // is filled instead.
            moService.execute();
            Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();
            neErrorMap = dealErrorMessage(mos, moErrorMap);
        } catch (VMFException e) {
            err = new ErrorInfo();
            err.setErrorCode(e.getErrorCode());
            err.setErrorMessage(e.getErrorMessage());
            getLogger().error("Error message:fail to change current ne user password", e);
        }
    }

    /**
     * Maps each request index to the result of its logout action.
     */
    private Map<Integer, AsnSingleReturn> dealErrorMessage(Collection<CutUserByUserName> mos,
        Map<VmfMO, ErrorInfo> moErrorMap) {
        Map<Integer, AsnSingleReturn> neErrMap = new HashMap<Integer, AsnSingleReturn>();

        if (null != mos && null != moErrorMap) {
            AsnSingleReturn singleRet = null;
            int index = 0;
            for (CutUserByUserName mo : mos) {
                // A user with no entry in moErrorMap passes null to convertToAsnSingleReturn.
                singleRet = TENEUserCommonUtil.convertToAsnSingleReturn(moErrorMap.get(mo));
                // Keyed by position in the request, so users on the same NE keep separate results.
                neErrMap.put(index++, singleRet);
            }
        }
        return neErrMap;
    }

    private void encodeRsp(AsnForceNeUserLogoutReq req, AsnNeUserBulkRet rsp, Task task) {
        AsnNeUserOneRet oneRet = null;
        AsnNeUserType asnUser = null;
        int size = req.neUserList.size();
        for (int i = 0; i < size; i++) {
            asnUser = (AsnNeUserType) req.neUserList.get(i);
            oneRet = new AsnNeUserOneRet();
            oneRet.neId = asnUser.getNEID();
            oneRet.neuser = asnUser.neuser;
            // neUserId is optional in the request and is copied only when present.
            if (null != asnUser.neUserId) {
                oneRet.neUserId = asnUser.neUserId.intValue();
            }

            // A batch error wins over per-entry results. For example, if execute threw, entries 0
            // and 1 both carry err's code.
            if (null != err) {
                oneRet.ret = TENEUserCommonUtil.convertToAsnSingleReturn(err);
            } else if (null != neErrorMap) {
                oneRet.ret = neErrorMap.get(i);
            }
            rsp.add(oneRet);
            String username = new String(asnUser.neuser);
            String operateDesc = TESecResourceMgr.getInstance().getRes(
                "NESECURITY_USERNAME")
                + "=" + username;

            // 记录设备数据库日志
            TENEUserLoginUtil.writeDeviceOperLog(req.userId.intValue(), asnUser.getNEID(), task,
                oneRet.ret.retCode.intValue(), operateDesc);
        }
    }
}
