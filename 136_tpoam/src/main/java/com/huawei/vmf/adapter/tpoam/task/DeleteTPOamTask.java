/*
 * Deletes TP-OAM MEGs one resource key at a time, and overrides executeTask so that each key runs
 * in its own new translation and transaction context. For each key it looks up the MEG name in the
 * ME table. A found MEG is recorded as a Meg delete, run through service, and its per-key result
 * is filled from the operation result. A key whose lookup returns an empty name is skipped and
 * gets no result entry. The number of failed keys then picks the overall result code.
 */
package com.huawei.vmf.adapter.tpoam.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamKeyResult;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDeleteTPOamReq;
import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnDeleteTPOamRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.tpoam.model.Meg;
import com.huawei.vmf.adapter.tpoam.dao.TpoamDao;

import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * the delete tpoam task
 *
 */
public class DeleteTPOamTask extends AbstractConfigQTask<QAsnDeleteTPOamReq, QAsnDeleteTPOamRsp> {

    /**
     * constructor
     */
    public DeleteTPOamTask() {
        super(EOperationType.DELETE);
        // ME部分
        this.addMoCompositeService(Meg.class, new MegCompositeService());
    }
    
    
    @Override
    protected void executeTask(QAsnDeleteTPOamReq req, QAsnDeleteTPOamRsp rsp, Task task) {
        // Counts the keys whose result ended unsuccessful.
        int count = 0;
        for (Object obj : req.lstKey) {
            // A new context for each key keeps each deletion's change records and operation
            // results apart from the other keys.
            IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
            Context context = new Context();
            asnTranslationContext.setTransactionContext(context);
            QAsnUniResID resId = (QAsnUniResID) obj;
            QAsnTPOamKeyResult keyResult = new QAsnTPOamKeyResult();
            keyResult.oKey = resId;
            keyResult.oResult.retCode = 0;
            ErrorInfo error = new ErrorInfo();
            // Presets the key result from a new ErrorInfo; whether that counts as success is
            // decided by AsnTranslatorUtil.isSuccess.
            this.getErrorInfo(keyResult, error);
            try {
                String strMegName = TpoamDao.newInstance().queryMegNameFromMeTable(resId); 
                // An empty name means no ME for this key: the key gets no entry in lstKeyResut and
                // is not counted as a failure.
                if (strMegName.equals("")) {
                    continue;
                }
                IMOChangeRecord<Meg> record = asnTranslationContext.getTransactionContext()
                                                                        .addChangeRecord(Meg.class);
                Meg mo = new Meg();
                mo.setDevID(resId.neID);
                mo.setMegName(strMegName);
                record.addDelete(mo);
                // service runs the recorded delete through the registered Meg service, then
                // encodeResult overwrites the preset key result.
                this.service(asnTranslationContext);
                this.encodeResult(asnTranslationContext, keyResult);  
            } catch (VMFException e) {
                getLogger().error("DeleteTPOamTask deleteTPOamByFDN(), error" + e);
                // A VMFException from the lookup or from service marks only this key as failed,
                // and the loop goes on to the next key.
                keyResult.oResult.isSuccess = false;
                keyResult.oResult.retCode = e.getErrorCode();
                keyResult.oResult.reason = null != e.getErrorMessage() ? e.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
            }
            if (!keyResult.oResult.isSuccess) {
                count++;
            }
            rsp.lstKeyResut.add(keyResult);
        }
        //判断返回值
        String taskFlg = StringUtil.globalString(req.poTaskFlg);
        // If every kept key succeeded the result is 0. If some but not all failed and the task
        // flag equals the given string, the partial code is used. Otherwise, including when every
        // kept key failed, the other code is used. For example, 3 results with 1 failed and a
        // matching flag gives 0 < 1 < 3, which picks the partial code.
        if (count == 0) {
            rsp.result.result = 0;
        } else if (count > 0 && count < rsp.lstKeyResut.size() 
                && taskFlg != null && "u2000_nmlip_tpoam_task".equals(taskFlg)) {
            rsp.result.result = 1107329313;
        } else {
            rsp.result.result = 1107499878;
        }
    }
    
    /**
     * Copies an ErrorInfo into the key result. Success clears the code and reason; failure copies
     * the code and the message bytes, or an empty array when the message is null.
     */
    private void getErrorInfo(QAsnTPOamKeyResult keyResult, ErrorInfo error) {
        if (AsnTranslatorUtil.isSuccess(error)) {
            keyResult.oResult.isSuccess = true;
            keyResult.oResult.retCode = 0;
            keyResult.oResult.reason = "".getBytes(StandardCharsets.UTF_8);
        } else {
            keyResult.oResult.isSuccess = false;
            keyResult.oResult.retCode = error.getErrorCode();
            keyResult.oResult.reason = null != error.getErrorMessage() ? error.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
        }
    }
    
    /**
     * Fills the key result from each Meg change's operation result. executeTask adds one Meg per
     * context, so the loop runs once for a key.
     */
    private void encodeResult(IAsnTranslationContext asnTranslatorContext, QAsnTPOamKeyResult keyResult) {
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();
        Set<Meg> mos = context.getChangeRecord(Meg.class).getAllChanges();
        if (null != mos) {
            for (Meg mo : mos) {
                ErrorInfo errorInfo = operResult.getMoOperResult(mo);
                if (isSuccess(errorInfo)) {
                    keyResult.oResult.isSuccess = true;
                    keyResult.oResult.retCode = 0;
                    keyResult.oResult.reason = "".getBytes(StandardCharsets.UTF_8);
                } else {
                    keyResult.oResult.isSuccess = false;
                    keyResult.oResult.retCode = errorInfo.getErrorCode();
                    keyResult.oResult.reason = null != errorInfo.getErrorMessage() ? errorInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * Left empty because executeTask does the decoding and encoding for each key.
     */
    @Override
    protected void decode(QAsnDeleteTPOamReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {}

    @Override
    protected void encode(QAsnDeleteTPOamRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {}

    @Override
    protected Integer getAsnBestEffort(QAsnDeleteTPOamReq req) {
        // Best effort is fixed at 1 whatever the request holds.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteTPOamReq req) {
        // The request's task flag is passed through unchanged.
        return req.poTaskFlg;
    }

    // ME 服务
    private static class MegCompositeService extends DefaultCompositeService<Meg> {

        /**
         * constructor
         */
        public MegCompositeService() {
            // Meg service that labels its operations as DeleteTPOamTask and declares a conflict
            // with full synchronisation.
            super(Meg.class);
        }

        protected String getOperDescription() {
            return "DeleteTPOamTask";
        }

        protected boolean isConflictWithFullSync() {
            return true;
        }

    }
}
