/*
 * Deletes one PwAps object per protection group ID in the request, all on the device named by the
 * first VSI key. This happens in a single decode pass that keeps no state between calls. encode
 * then lists every PwAps change, naming each by its ID, and copies the framework's error code and
 * message onto the entries that failed.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.trans.nativeeth.asn.QAsnDelVplsVsiPWPGReq;
import com.huawei.trans.nativeeth.asn.QAsnDelVplsVsiPWPGRsp;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnVsiTranslator;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

/**
 * Description：删除VPLS的PWAPS对象，与CreateVplsPwApsTask相反
 **/
public class DeleteVplsPwApsTask extends AbstractConfigQTask<QAsnDelVplsVsiPWPGReq, QAsnDelVplsVsiPWPGRsp> {

    public DeleteVplsPwApsTask() {
        // Unlike the protection-group task, this runs as a DELETE with PwAps as its
        // composite-service type, since the only records it builds are PwAps deletes.
        super(EOperationType.DELETE);
        addMoCompositeService(PwAps.class, new DefaultCompositeService(PwAps.class));
    }

    @Override
    protected void decode(QAsnDelVplsVsiPWPGReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        // Only the first key of vsiKeyList is read, and only its device ID is used; the instance
        // name plays no part.
        VplsInstance inst = TEQAsnVsiTranslator.decodeKeyProperties((QAsnUniResID) req.vsiKeyList.firstElement());

        // PwAps的ID即保护组ID
        IMOChangeRecord<PwAps> pwApsRecord = context.addChangeRecord(PwAps.class);
        for (Object pgId : req.apsPgIdList) {
            PwAps aps = new PwAps();
            aps.setDevID(inst.getDevID());
            // Each apsPgIdList element must be an Integer, because it is cast directly; for
            // example, ID 12 becomes PwAps ID 12L on that device.
            aps.setPwApsId(((Integer) pgId).longValue());
            pwApsRecord.addDelete(aps);
        }
    }

    @Override
    protected void encode(QAsnDelVplsVsiPWPGRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        rsp.oResult = new QAsnErrInfoReturn();
        // result stays 0 unless some PwAps failed, and with several failures the last code read
        // wins. errCode is assigned only on entries that failed.
        rsp.oResult.result = 0;
        rsp.oResult.errList = new QAsnErrInfoList();
        Context ctx = asnTranslatorContext.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        for (PwAps pwAps : ctx.getChangeRecord(PwAps.class).getAllChanges()) {
            ErrorInfo errorInfo = operResult.getMoOperResult(pwAps);
            QAsnErrInfo error = new QAsnErrInfo();
            error.objID.add(pwAps.getDevID());
            error.objName = AsnUtil.getBytes(pwAps.getPwApsId());
            if (null != errorInfo) {
                rsp.oResult.result = errorInfo.getErrorCode();
                error.errCode = errorInfo.getErrorCode();
                error.strOperDesc = AsnUtil.getBytes(errorInfo.getErrorMessage());
            }
            rsp.oResult.errList.add(error);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelVplsVsiPWPGReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelVplsVsiPWPGReq req) {
        return new byte[0];
    }
}
