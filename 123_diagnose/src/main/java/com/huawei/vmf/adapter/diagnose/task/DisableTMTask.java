/*
 * Stops an automated PWE3 (VLL) performance test on a device by deploying a delete of its AutoTest
 * MO. executeTask checks the request keys, parses the service FDN into a device ID and interface
 * ID, and builds the AutoTest from them. It then deploys the delete through a NestingContext. The
 * deploy service's error for that MO is copied into both the global return and a per-test
 * QAsnTMErrorResult. queryNeName supplies the device name used as the error's object name.
 */
package com.huawei.vmf.adapter.diagnose.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMErrorResult;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnDisableTMReq;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnStartTMRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.Pwe3UniResIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.diagnose.Activator;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.diagnose.model.AutoTest;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.nio.charset.StandardCharsets;

/**
 * Disables automated PWE3 performance tests.
 * The request command for disabling automated PWE3 performance tests.
 * <ul>
 * <li>Request: QAsnDisableTMReq</li>
 * <li>Response: QAsnStartTMRsp</li>
 * </ul>
 * 
 */
public class DisableTMTask extends
        AbstractQTask<QAsnDisableTMReq, QAsnStartTMRsp> {
    /**
     * Fixed test name set on every AutoTest this task deletes.
     */
    private static final String TEST_NAME = "NULL";
    
    @Override
    protected void executeTask(QAsnDisableTMReq req, QAsnStartTMRsp rsp,
            Task task) {
        // The global return starts as success; an early return after a failed check leaves it at 0
        // and adds no test result.
        rsp.oRetrun = new QAsnErrInfoReturn();
        rsp.oRetrun.result = 0;
        // check parameters: oSrvIndex and oSinkSapKey must not be empty,
        // oSrcSapKey must be empty.
        if (null == req) {
            this.getLogger().error(
                    "DisableTMTask.executeTask() req error, req is empty");
            return;
        }
        if (null == req.oSrvIndex || null == req.oSinkSapKey) {
            this.getLogger()
                    .error("DisableTMTask.executeTask() oSinkSapKey error, oSinkSapKey is empty where dev is ptn79");
            return;
        }
        // oSrcSapKey must be empty.
        if (0 != req.oSrcSapKey.strFDN.length) {
            this.getLogger()
                    .error("DisableTMTask.executeTask() oSrcSapKey error, oSrcSapKey is not empty where dev is ptn79");
            return;
        }
        // MO
        final AutoTest autoTest = new AutoTest();
        // decode fdn
        final Pwe3UniResIDParser parser = new Pwe3UniResIDParser();
        // The FDN is converted to a string and parsed; its device ID selects the target device and
        // its interface ID becomes the service name.
        parser.deserialize(StringUtil.globalString(req.oSrvIndex.strFDN));
        autoTest.setDevID(parser.getDevID());
        autoTest.setServiceName(parser.getIfID());
        // PWE3
        autoTest.setServiceType(AutoTest.SERVICE_TYPE_ENUM.VLL);
        autoTest.setTestName(TEST_NAME);
        // create changes
        final NestingContext nestingContext = new NestingContext(
                autoTest.getDevID(), false);
        nestingContext.setConfigDev(true);
        // The change is a delete of the AutoTest MO, not a create.
        nestingContext.addChangeRecord(AutoTest.class).addDelete(autoTest);
        nestingContext.addFeatureMoTypeFirst(FeatureName.DGNTL,
                AutoTest.class);
        // A new service per call, so getErrorInfo below only sees this task's MO.
        IMOService deployService = new DefaultMOService();
        try {
            deployService.addDeployJob(nestingContext);
            // A thrown VMFException is logged and processing continues; the MO's own error is
            // still read below.
            deployService.deploy();
        } catch (VMFException e) {
            this.getLogger().error(
                    "DisableTMTask executeTask(), deploy AutoTest failed. nestingContext = "
                            + nestingContext, e);
        }
        final QAsnTMErrorResult errorResult = new QAsnTMErrorResult();
        errorResult.oSrvIndex = req.oSrvIndex;
        errorResult.oReturn.result = 0;
        final ErrorInfo errorInfo = deployService.getErrorInfo(autoTest);
        // No ErrorInfo or an error code of 0 counts as success, leaving both results at 0 and no
        // error lists.
        if (null == errorInfo || 0 == errorInfo.getErrorCode()) {
            // no error
        } else {
            // has error
            // set global result
            rsp.oRetrun.result = errorInfo.getErrorCode();
            rsp.oRetrun.errList = new QAsnErrInfoList();
            // set specify tm result
            errorResult.oReturn.result = errorInfo.getErrorCode();
            errorResult.oReturn.errList = new QAsnErrInfoList();
            // set error info
            final QAsnErrInfo qErrInfo = new QAsnErrInfo();
            // object name is the device name
            qErrInfo.objName = StringUtil.globalByte(this.queryNeName(parser.getDevID()));
            qErrInfo.errCode = errorInfo.getErrorCode();
            // A null message becomes an empty byte array; otherwise the message is encoded as
            // UTF-8.
            qErrInfo.strOperDesc = (null == errorInfo.getErrorMessage()) ? "".getBytes(StandardCharsets.UTF_8)
                    : errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8);
            errorResult.oReturn.errList.add(qErrInfo);
            // The same QAsnErrInfo instance is placed in both the per-test and the global error
            // list.
            rsp.oRetrun.errList.add(qErrInfo);
        }
        // Once the checks pass, exactly one result is added, whether deployment succeeded or not.
        rsp.lstTMResult.add(errorResult);
    }
    
    /**
     * 
     * get the NetWork element name
     * 
     * @param iDevID device id
     * @return the device name, empty if the query failed
     */
    public String queryNeName(int iDevID) {
        // The device service is looked up from Activator on each call; a VMFException from
        // getDevNameByID is logged and the initial empty name is returned.
        IDeviceService deviceService = Activator.getService(
                IDeviceService.class);
        String strNeName = "";
        try {
            strNeName = deviceService.getDevNameByID(iDevID);
        } catch (VMFException e) {
            this.getLogger().error(
                    "StartPwe3AutoTestTask queryNeName(), deviceService.getDevNameByID failed.",
                    e);
        }
        return strNeName;
    }
    
}
