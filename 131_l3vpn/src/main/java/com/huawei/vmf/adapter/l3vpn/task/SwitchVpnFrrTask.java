/*
 * Carries out a switch request on static VPN FRR entries. Action 1 sends a forced switch, and
 * actions 2 and 3 both clear it. Each entry's key is resolved into a StaticFrr, whose fields are
 * copied into the action object and sent to that entry's device through a DefaultMOService. Every
 * processed entry goes back in the response list with its own success flag and return code. The
 * overall result starts at 0 and takes the code of the most recent failure.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrrList;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSwitchVpnFrrReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnSwitchVpnFrrRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnStaticFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ClearForceSwitchFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ForceSwitchFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.CollectionUtils;

/**
 * VPN 静态FRR 强制倒换任务类
 * */
public class SwitchVpnFrrTask extends AbstractQTask<QAsnSwitchVpnFrrReq, QAsnSwitchVpnFrrRsp> {

    /**
     * Codes 3 and 2 share the clear path in executeTask.
     */
    public static final int CLEAR_FORCE_SWITCHFRR = 3;

    public static final int FORCE_BACKUPTOMASTER = 2;

    /**
     * Code 1 is the only action that sends a forced switch.
     */
    public static final int FORCE_MASTERTOBACKUP = 1;

    //日志句柄
    private static final OssLog logger = OssLogFactory.getLogger(SwitchVpnFrrTask.class);

    /**
     * Resets the overall result to 0 first. An unrecognised action, including lock or unlock
     * codes, is ignored and leaves result 0 with no entries added.
     */
    @Override
    protected void executeTask(QAsnSwitchVpnFrrReq req, QAsnSwitchVpnFrrRsp rsp, Task task) {
        // 初始化rsp
        rsp.result.result = 0;

        try {
            switch (req.action) {
                case FORCE_MASTERTOBACKUP:
                    forceSwitchFrrByKey(req.vpnFrrList, rsp);
                    break;
                // Falls through on purpose: backup-to-master is served by the same clear call as
                // code 3.
                case FORCE_BACKUPTOMASTER:
                case CLEAR_FORCE_SWITCHFRR:
                	cleanForceSwitchFrrByKey(req.vpnFrrList, rsp);
                    break;
                default:
                    break;
            }
        } catch (VMFException e) {
            // Reached when a VMFException escapes a handler from outside its guarded execute call.
            // Entries already appended stay in the response.
            logger.error("GetVpnFrrRouteFromDev failed", e);

            // The exception's code replaces any result set by earlier entries.
            rsp.result.result = e.getErrorCode();
        }
    }

    /**
     * Sends one clear-force-switch action per static FRR entry and records each outcome on the
     * entry.
     */
    private void cleanForceSwitchFrrByKey(QAsnVpnFrrList vpnFrrList, QAsnSwitchVpnFrrRsp rsp) throws VMFException {
        // Spring's isEmpty treats null and empty alike; either way nothing is sent and the result
        // stays 0.
        if (CollectionUtils.isEmpty(vpnFrrList)) {
            logger.error("vpnFrrList is empty.");
            return;
        }

        L3vpnStaticFrrFdnParser parser = new L3vpnStaticFrrFdnParser();

        // A single MO service is shared by the loop; each entry adds its job and then calls
        // execute.
        IMOService moService = new DefaultMOService();

        // 循环获取每条静态FRR的参数，并下发清除强制倒换命令
        for (Object ob : vpnFrrList) {
            QAsnVpnFrr staticVpnFrr = (QAsnVpnFrr) ob;
            // The cast expects the static-FRR parser to return a StaticFrr for the key; its device
            // ID selects the target device.
            StaticFrr staticFrr = (StaticFrr) parser.getIndexMo(staticVpnFrr.poVpnFrrKey);

            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(staticFrr.getDevID());
            ClearForceSwitchFrr clearForceSWFrr = new ClearForceSwitchFrr();
            staticFrrToClearForceSwitchFrr(staticFrr, clearForceSWFrr);
            actionContext.addAction(FeatureName.L3VPN, clearForceSWFrr);
            moService.addActionJob(actionContext);

            // Creates the result holder when the request carried none, then assumes success until
            // a failure branch below changes it.
            if (null == staticVpnFrr.poOperResult) {
                staticVpnFrr.poOperResult = new QAsnSingleReturn();
            }
            staticVpnFrr.poOperResult.retCode = 0;
            staticVpnFrr.poOperResult.isSuccess = true;

            // Catching per entry keeps the remaining entries going after one execute call fails.
            try {
                moService.execute();
            } catch (VMFException e) {
                logger.error("cleanForceSwitchFrrByKey moService.execute failed.", e);
                staticVpnFrr.poOperResult.retCode = e.getErrorCode();
                staticVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = e.getErrorCode();
            }

            // Checked even after an exception, so a nonzero per-action code overrides the
            // exception's code. Example: codes 5 then 0 then 8 across three entries leave an
            // overall result of 8.
            ErrorInfo error = moService.getErrorInfo(clearForceSWFrr);
            if (null != error && 0 != error.getErrorCode()) {
                logger.error("cleanForceSwitchFrrByKey moService.execute failed.{}", clearForceSWFrr.toString());
                staticVpnFrr.poOperResult.retCode = error.getErrorCode();
                staticVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = error.getErrorCode();
            }

            // The request's own entry object is appended, preserving request order in the
            // response.
            rsp.vpnFrrList.add(staticVpnFrr);
        }
    }

    /**
     * Same per-entry flow as the clear handler, sending a forced master-to-backup switch for each
     * StaticFrr.
     */
    private void forceSwitchFrrByKey(QAsnVpnFrrList vpnFrrList, QAsnSwitchVpnFrrRsp rsp) throws VMFException {
        if (CollectionUtils.isEmpty(vpnFrrList)) {
            logger.error("vpnFrrList is empty.");
            return;
        }

        L3vpnStaticFrrFdnParser parser = new L3vpnStaticFrrFdnParser();

        IMOService moService = new DefaultMOService();

        // 循环获取每条静态FRR的参数，并下发强制倒换命令
        for (Object ob : vpnFrrList) {
            QAsnVpnFrr staticVpnFrr = (QAsnVpnFrr) ob;
            StaticFrr staticFrr = (StaticFrr) parser.getIndexMo(staticVpnFrr.poVpnFrrKey);

            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(staticFrr.getDevID());
            ForceSwitchFrr forceSWFrr = new ForceSwitchFrr();
            staticFrrToForceSwitchFrr(staticFrr, forceSWFrr);
            actionContext.addAction(FeatureName.L3VPN, forceSWFrr);
            moService.addActionJob(actionContext);

            // Holder created if absent, then success is assumed until a failure is seen.
            if (null == staticVpnFrr.poOperResult) {
                staticVpnFrr.poOperResult = new QAsnSingleReturn();
            }
            staticVpnFrr.poOperResult.retCode = 0;
            staticVpnFrr.poOperResult.isSuccess = true;

            try {
                moService.execute();
            } catch (VMFException e) {
                logger.error("forceSwitchFrrByKey moService.execute failed.", e);
                staticVpnFrr.poOperResult.retCode = e.getErrorCode();
                staticVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = e.getErrorCode();
            }

            // A nonzero per-action code overrides the entry's result and becomes the overall
            // result until a later entry fails.
            ErrorInfo error = moService.getErrorInfo(forceSWFrr);
            if (null != error && 0 != error.getErrorCode()) {
                logger.error("forceSwitchFrrByKey moService.execute failed.{}", forceSWFrr.toString());
                staticVpnFrr.poOperResult.retCode = error.getErrorCode();
                staticVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = error.getErrorCode();
            }

            rsp.vpnFrrList.add(staticVpnFrr);
        }
    }

    /**
     * Copies the device, VR, VRF, both interface names and both next hops; StaticFrr's getters
     * match the action's setter names one to one.
     */
    private void staticFrrToClearForceSwitchFrr(StaticFrr staticFrr, ClearForceSwitchFrr clearForceSWFrr) {
        clearForceSWFrr.setDevID(staticFrr.getDevID());
        clearForceSWFrr.setVrID(staticFrr.getVrID());
        clearForceSWFrr.setVrfName(staticFrr.getVrfName());
        clearForceSWFrr.setIfNameMaster(staticFrr.getIfNameMaster());
        clearForceSWFrr.setIfNameSlave(staticFrr.getIfNameSlave());
        clearForceSWFrr.setNextHopMaster(staticFrr.getNextHopMaster());
        clearForceSWFrr.setNextHopSlave(staticFrr.getNextHopSlave());
    }

    /**
     * Same seven-field copy into a forced-switch action.
     */
    private void staticFrrToForceSwitchFrr(StaticFrr staticFrr, ForceSwitchFrr forceSWFrr) {
        forceSWFrr.setDevID(staticFrr.getDevID());
        forceSWFrr.setVrID(staticFrr.getVrID());
        forceSWFrr.setVrfName(staticFrr.getVrfName());
        forceSWFrr.setIfNameMaster(staticFrr.getIfNameMaster());
        forceSWFrr.setIfNameSlave(staticFrr.getIfNameSlave());
        forceSWFrr.setNextHopMaster(staticFrr.getNextHopMaster());
        forceSWFrr.setNextHopSlave(staticFrr.getNextHopSlave());
    }
}
