/*
 * Carries out a switch request on automatic VPN FRR entries. The request's action code picks one
 * of four operations: force switch (1), clear a forced switch (2 or 3), lock (4) or unlock (5).
 * Each entry in the request list is resolved from its key into an AutoFrr, copied into the
 * matching action object, and sent to that entry's device through a DefaultMOService. Every
 * processed entry goes back into the response list with its own success flag and return code. The
 * overall result starts at 0 and ends with the code of the latest failure.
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
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnAutoFrrFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.AutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ClearForceSwitchAutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.ForceSwitchAutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.LockAutoFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.UnLockAutoFrr;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.CollectionUtils;

/**
 * VPN 自动FRR 强制倒换任务类
 * */
public class SwitchVpnAutoFrrTask extends AbstractQTask<QAsnSwitchVpnFrrReq, QAsnSwitchVpnFrrRsp> {
    /**
     * Action code for unlocking automatic FRR; it is dispatched to unLockFrrByKey.
     */
    public static final int UNLOCK_AUTOFRR = 5;

    /**
     * Action code for locking automatic FRR; it is dispatched to lockFrrByKey.
     */
    public static final int LOCK_AUTOFRR = 4;

    /**
     * Codes 3 and 2 share one path in executeTask, so both send a clear-force-switch action.
     */
    public static final int CLEAR_FORCE_SWITCHFRR = 3;

    public static final int FORCE_BACKUPTOMASTER = 2;

    /**
     * Code 1 is the only action that sends a forced switch.
     */
    public static final int FORCE_MASTERTOBACKUP = 1;

    //日志句柄
    private static final OssLog LOGGER = OssLogFactory.getLogger(SwitchVpnAutoFrrTask.class);

    /**
     * Resets the overall result to 0 before dispatching. A request with an unrecognised action or
     * an empty entry list therefore finishes with result 0 and adds nothing to the response.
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
                // Falls through on purpose: a backup-to-master request is served by the same clear
                // call as code 3, not by a separate device action.
                case FORCE_BACKUPTOMASTER:
                case CLEAR_FORCE_SWITCHFRR:
                    cleanForceSwitchFrrByKey(req.vpnFrrList, rsp);
                    break;
                case LOCK_AUTOFRR:
                    lockFrrByKey(req.vpnFrrList, rsp);
                    break;
                case UNLOCK_AUTOFRR:
                    unLockFrrByKey(req.vpnFrrList, rsp);
                    break;
                // Any other action value is ignored without an error code.
                default:
                    break;
            }
        } catch (VMFException e) {
            // Reached when a VMFException escapes a handler from outside its guarded execute call.
            // The loop stops at that entry, and entries already appended to the response stay
            // there.
            LOGGER.error("SwitchVpnAutoFrrTask failed", e);

            // The exception's code replaces whatever result earlier entries had set.
            rsp.result.result = e.getErrorCode();
        }
    }

    /**
     * Sends one clear-force-switch action per entry and records each outcome on the entry itself.
     */
    private void cleanForceSwitchFrrByKey(QAsnVpnFrrList vpnFrrList, QAsnSwitchVpnFrrRsp rsp) throws VMFException {
        // Spring's isEmpty treats null and an empty list alike. In either case nothing is sent, no
        // entry is added, and the overall result stays 0.
        if (CollectionUtils.isEmpty(vpnFrrList)) {
            LOGGER.error("vpnFrrList is empty.");
            return;
        }

        L3vpnAutoFrrFdnParser parser = new L3vpnAutoFrrFdnParser();

        // One parser and one MO service serve the whole loop; each entry adds its job and then
        // calls execute on the same service.
        IMOService moService = new DefaultMOService();

        // 循环获取每条自动FRR的参数，并下发清除强制倒换命令
        for (Object ob : vpnFrrList) {
            QAsnVpnFrr autoVpnFrr = (QAsnVpnFrr) ob;
            // Resolves the entry's key into the stored FRR object; the cast expects the auto-FRR
            // parser to return an AutoFrr.
            AutoFrr autoFrr = (AutoFrr) parser.getIndexMo(autoVpnFrr.poVpnFrrKey);

            // The context is bound to this entry's device, so each entry's action targets its own
            // device.
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(autoFrr.getDevID());
            ClearForceSwitchAutoFrr clearForceSWAutoFrr = new ClearForceSwitchAutoFrr();
            autoFrrToClearForceSwitchFrr(autoFrr, clearForceSWAutoFrr);
            actionContext.addAction(FeatureName.L3VPN, clearForceSWAutoFrr);
            moService.addActionJob(actionContext);

            // Creates a result holder when the request carried none, then presumes success so only
            // the failure branches below need to change it.
            if (null == autoVpnFrr.poOperResult) {
                autoVpnFrr.poOperResult = new QAsnSingleReturn();
            }
            autoVpnFrr.poOperResult.retCode = 0;
            autoVpnFrr.poOperResult.isSuccess = true;

            // Catching per entry lets the remaining entries still be processed after one execute
            // call fails.
            try {
                moService.execute();
            } catch (VMFException e) {
                LOGGER.error("cleanForceSwitchFrrByKey moService.execute failed.", e);
                autoVpnFrr.poOperResult.retCode = e.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = e.getErrorCode();
            }

            // Checked even after an exception, so a nonzero per-action error code overrides the
            // exception's code. Example: A fails with 7, B succeeds, C fails with 9, so the
            // overall result is 9; B's success never resets it to 0.
            ErrorInfo error = moService.getErrorInfo(clearForceSWAutoFrr);
            if (null != error && 0 != error.getErrorCode()) {
                LOGGER.error("cleanForceSwitchFrrByKey moService.execute failed.{}", clearForceSWAutoFrr.toString());
                autoVpnFrr.poOperResult.retCode = error.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = error.getErrorCode();
            }

            // Appends the request's own entry object with its updated result, so the response
            // lists the processed entries in request order.
            rsp.vpnFrrList.add(autoVpnFrr);
        }
    }

    /**
     * Same per-entry flow as the clear handler, but sends a lock action built from each resolved
     * AutoFrr.
     */
    private void lockFrrByKey(QAsnVpnFrrList vpnFrrList, QAsnSwitchVpnFrrRsp rsp) throws VMFException {
        if (CollectionUtils.isEmpty(vpnFrrList)) {
            LOGGER.error("vpnFrrList is empty.");
            return;
        }

        L3vpnAutoFrrFdnParser parser = new L3vpnAutoFrrFdnParser();

        IMOService moService = new DefaultMOService();


        // 循环获取每条自动FRR的参数，并下发锁定命令
        for (Object ob : vpnFrrList) {
            QAsnVpnFrr autoVpnFrr = (QAsnVpnFrr) ob;
            // The key resolves through the auto-FRR parser; its device ID selects where the lock
            // is sent.
            AutoFrr autoFrr = (AutoFrr) parser.getIndexMo(autoVpnFrr.poVpnFrrKey);

            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(autoFrr.getDevID());
            LockAutoFrr lockAutoFrr = new LockAutoFrr();
            autoFrrToLockAutoFrr(autoFrr, lockAutoFrr);
            actionContext.addAction(FeatureName.L3VPN, lockAutoFrr);
            moService.addActionJob(actionContext);

            // Holder created if absent, then success is assumed until a failure is seen.
            if (null == autoVpnFrr.poOperResult) {
                autoVpnFrr.poOperResult = new QAsnSingleReturn();
            }
            autoVpnFrr.poOperResult.retCode = 0;
            autoVpnFrr.poOperResult.isSuccess = true;

            try {
                moService.execute();
            } catch (VMFException e) {
                LOGGER.error("lockFrrByKey moService.execute failed.", e);
                autoVpnFrr.poOperResult.retCode = e.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = e.getErrorCode();
            }

            // A nonzero per-action code wins over an exception code seen just before, and it sets
            // the overall result too.
            ErrorInfo error = moService.getErrorInfo(lockAutoFrr);
            if (null != error && 0 != error.getErrorCode()) {
                LOGGER.error("lockFrrByKey moService.execute failed.{}", lockAutoFrr.toString());
                autoVpnFrr.poOperResult.retCode = error.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = error.getErrorCode();
            }

            rsp.vpnFrrList.add(autoVpnFrr);
        }
    }

    /**
     * Same per-entry flow, sending an unlock action for each resolved AutoFrr.
     */
    private void unLockFrrByKey(QAsnVpnFrrList vpnFrrList, QAsnSwitchVpnFrrRsp rsp) throws VMFException {
        if (CollectionUtils.isEmpty(vpnFrrList)) {
            LOGGER.error("vpnFrrList is empty.");
            return;
        }

        L3vpnAutoFrrFdnParser parser = new L3vpnAutoFrrFdnParser();

        IMOService moService = new DefaultMOService();

        // 循环获取每条自动FRR的参数，并下发解锁命令
        for (Object ob : vpnFrrList) {
            QAsnVpnFrr autoVpnFrr = (QAsnVpnFrr) ob;
            AutoFrr autoFrr = (AutoFrr) parser.getIndexMo(autoVpnFrr.poVpnFrrKey);

            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(autoFrr.getDevID());
            UnLockAutoFrr unLockAutoFrr = new UnLockAutoFrr();
            autoFrrToUnLockAutoFrr(autoFrr, unLockAutoFrr);
            actionContext.addAction(FeatureName.L3VPN, unLockAutoFrr);
            moService.addActionJob(actionContext);

            // Holder created if absent, then success is assumed until a failure is seen.
            if (null == autoVpnFrr.poOperResult) {
                autoVpnFrr.poOperResult = new QAsnSingleReturn();
            }
            autoVpnFrr.poOperResult.retCode = 0;
            autoVpnFrr.poOperResult.isSuccess = true;

            try {
                moService.execute();
            } catch (VMFException e) {
                LOGGER.error("lockFrrByKey moService.execute failed.", e);
                autoVpnFrr.poOperResult.retCode = e.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = e.getErrorCode();
            }

            // A nonzero per-action code overrides both the entry's result and the overall result.
            ErrorInfo error = moService.getErrorInfo(unLockAutoFrr);
            if (null != error && 0 != error.getErrorCode()) {
                LOGGER.error("lockFrrByKey moService.execute failed.{}", unLockAutoFrr.toString());
                autoVpnFrr.poOperResult.retCode = error.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = error.getErrorCode();
            }

            rsp.vpnFrrList.add(autoVpnFrr);
        }
    }

    /**
     * Same per-entry flow, sending a forced master-to-backup switch for each resolved AutoFrr.
     */
    private void forceSwitchFrrByKey(QAsnVpnFrrList vpnFrrList, QAsnSwitchVpnFrrRsp rsp) throws VMFException {
        if (CollectionUtils.isEmpty(vpnFrrList)) {
            LOGGER.error("vpnFrrList is empty.");
            return;
        }

        L3vpnAutoFrrFdnParser parser = new L3vpnAutoFrrFdnParser();

        IMOService moService = new DefaultMOService();


        // 循环获取每条自动FRR的参数，并下发强制倒换命令
        for (Object ob : vpnFrrList) {
            QAsnVpnFrr autoVpnFrr = (QAsnVpnFrr) ob;
            AutoFrr autoFrr = (AutoFrr) parser.getIndexMo(autoVpnFrr.poVpnFrrKey);

            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(autoFrr.getDevID());
            ForceSwitchAutoFrr forceSWAutoFrr = new ForceSwitchAutoFrr();
            autoFrrToForceSwitchFrr(autoFrr, forceSWAutoFrr);
            actionContext.addAction(FeatureName.L3VPN, forceSWAutoFrr);
            moService.addActionJob(actionContext);

            // Holder created if absent, then success is assumed until a failure is seen.
            if (null == autoVpnFrr.poOperResult) {
                autoVpnFrr.poOperResult = new QAsnSingleReturn();
            }
            autoVpnFrr.poOperResult.retCode = 0;
            autoVpnFrr.poOperResult.isSuccess = true;

            try {
                moService.execute();
            } catch (VMFException e) {
                LOGGER.error("forceSwitchFrrByKey moService.execute failed.", e);
                autoVpnFrr.poOperResult.retCode = e.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = e.getErrorCode();
            }

            // A nonzero per-action code overrides the entry's result and becomes the overall
            // result; a later failing entry replaces it again.
            ErrorInfo error = moService.getErrorInfo(forceSWAutoFrr);
            if (null != error && 0 != error.getErrorCode()) {
                LOGGER.error("forceSwitchFrrByKey moService.execute failed.{}", forceSWAutoFrr.toString());
                autoVpnFrr.poOperResult.retCode = error.getErrorCode();
                autoVpnFrr.poOperResult.isSuccess = false;
                rsp.result.result = error.getErrorCode();
            }

            rsp.vpnFrrList.add(autoVpnFrr);
        }
    }

    /**
     * Copies the device, VR, VRF, both interface names and both next hops. AutoFrr's master/slave
     * getters map onto the action's IfName and NextHop setters.
     */
    private void autoFrrToClearForceSwitchFrr(AutoFrr autoFrr, ClearForceSwitchAutoFrr clearForceSWAutoFrr) {
        clearForceSWAutoFrr.setDevID(autoFrr.getDevID());
        clearForceSWAutoFrr.setVrID(autoFrr.getVrID());
        clearForceSWAutoFrr.setVrfName(autoFrr.getVrfName());
        clearForceSWAutoFrr.setIfNameMaster(autoFrr.getMasterIfName());
        clearForceSWAutoFrr.setIfNameSlave(autoFrr.getSlaveIfName());
        clearForceSWAutoFrr.setNextHopMaster(autoFrr.getMasterNhp());
        clearForceSWAutoFrr.setNextHopSlave(autoFrr.getSlaveNhp());
    }

    /**
     * Same seven-field copy into a lock action.
     */
    private void autoFrrToLockAutoFrr(AutoFrr autoFrr, LockAutoFrr lockAutoFrr) {
        lockAutoFrr.setDevID(autoFrr.getDevID());
        lockAutoFrr.setVrID(autoFrr.getVrID());
        lockAutoFrr.setVrfName(autoFrr.getVrfName());
        lockAutoFrr.setIfNameMaster(autoFrr.getMasterIfName());
        lockAutoFrr.setIfNameSlave(autoFrr.getSlaveIfName());
        lockAutoFrr.setNextHopMaster(autoFrr.getMasterNhp());
        lockAutoFrr.setNextHopSlave(autoFrr.getSlaveNhp());
    }

    /**
     * Same seven-field copy into an unlock action.
     */
    private void autoFrrToUnLockAutoFrr(AutoFrr autoFrr, UnLockAutoFrr unLockAutoFrr) {
        unLockAutoFrr.setDevID(autoFrr.getDevID());
        unLockAutoFrr.setVrID(autoFrr.getVrID());
        unLockAutoFrr.setVrfName(autoFrr.getVrfName());
        unLockAutoFrr.setIfNameMaster(autoFrr.getMasterIfName());
        unLockAutoFrr.setIfNameSlave(autoFrr.getSlaveIfName());
        unLockAutoFrr.setNextHopMaster(autoFrr.getMasterNhp());
        unLockAutoFrr.setNextHopSlave(autoFrr.getSlaveNhp());
    }

    /**
     * Same seven-field copy into a forced-switch action.
     */
    private void autoFrrToForceSwitchFrr(AutoFrr autoFrr, ForceSwitchAutoFrr forceSWAutoFrr) {
        forceSWAutoFrr.setDevID(autoFrr.getDevID());
        forceSWAutoFrr.setVrID(autoFrr.getVrID());
        forceSWAutoFrr.setVrfName(autoFrr.getVrfName());
        forceSWAutoFrr.setIfNameMaster(autoFrr.getMasterIfName());
        forceSWAutoFrr.setIfNameSlave(autoFrr.getSlaveIfName());
        forceSWAutoFrr.setNextHopMaster(autoFrr.getMasterNhp());
        forceSWAutoFrr.setNextHopSlave(autoFrr.getSlaveNhp());
    }
}
