/*
 * Sets one network element's DCN connection mode by building a modify change for a TECommuNE
 * object, deploying it through a DefaultMOService, and turning the service's error info for that
 * object into a QAsnErrInfoReturn. The return always holds exactly one error entry, whose code is
 * also copied into the overall result field.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetDcnParaImpl {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(SetDcnParaImpl.class);

    public QAsnErrInfoReturn setConnectMode(int neid, int connectMode) {
        NestingContext context = new NestingContext(neid, true);
        context.addProperty(EOperationType.class.getName(), EOperationType.MODIFY);
        IMOChangeRecord<TECommuNE> recorder = context.addChangeRecord(TECommuNE.class);
        TECommuNE mo = new TECommuNE();
        mo.setDevID(neid);
        // A connectMode of 0 is replaced by the NORMAL enum value, so both the object and the
        // recorded change carry NORMAL rather than 0.
        if (connectMode == 0) {
            connectMode =  TECommuNE.CONNECTION_MODE_ENUM.NORMAL;
        }
        mo.setConnectionMode(connectMode);
        // The change records the new mode with a null old value; the change record must be filled
        // before the job is handed to the service.
        recorder.addModify(mo, new PropertyChangeItem("connectionMode", connectMode, null));
        IMOService deployservice = new DefaultMOService();

        context.addFeatureMoType(FeatureName.DCN, TECommuNE.class);
        deployservice.addDeployJob(context);
        try {
            deployservice.deploy();
        } catch (VMFException e) {
            LOGGER.error("deploy set dcn connect mode failed", e);
        }
        ErrorInfo error = deployservice.getErrorInfo(mo);
        QAsnErrInfoReturn modifyReturn = new QAsnErrInfoReturn();
        modifyReturn.errList = new QAsnErrInfoList();
        QAsnErrInfo err = new QAsnErrInfo();
        modifyReturn.result = error.getErrorCode();
        err.errCode = error.getErrorCode();
        // The object name is the device name looked up by NE id, encoded with the platform default
        // charset.
        err.objName = TEDaoUtility.doQueryNeInfo(neid, true).getDevName().getBytes();
        if (error.getErrorMessage() != null) {
            err.strOperDesc = error.getErrorMessage().getBytes();
        } else {
            // When the service gives no message, an empty byte array is sent instead.
            err.strOperDesc = "".getBytes();
        }
        modifyReturn.errList.add(err);
        return modifyReturn;
    }
}
