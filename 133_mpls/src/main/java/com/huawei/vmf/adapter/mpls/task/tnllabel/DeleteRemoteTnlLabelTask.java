/*
 * Deletes one remote tunnel label record, reusing the create request and response types. It
 * mirrors the create task but binds the DELETE operation. Its encode runs the superclass encode
 * first, then writes the first deleted record into the response label, then derives the
 * single-return result from all changes recorded in the transaction. Unlike the create task, it
 * always leaves the reason empty and never consults the per-object error list.
 */
package com.huawei.vmf.adapter.mpls.task.tnllabel;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRemoteTnlLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRemoteTnlLabelRsp;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeRemoteTnlLabel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRemoteTnlLabelInfoTranslator;

import java.util.Collection;
import java.util.Set;

public class DeleteRemoteTnlLabelTask extends AbstractSingleMoConfigQTask<QAsnCreateRemoteTnlLabelReq,QAsnCreateRemoteTnlLabelRsp,
        QAsnRemoteTnlLabelInfo,QAsnRemoteTnlLabelInfo,SrTeRemoteTnlLabel>{

    public DeleteRemoteTnlLabelTask() {
        super(SrTeRemoteTnlLabel.class, EOperationType.DELETE, new QAsnRemoteTnlLabelInfoTranslator(),new QAsnRemoteTnlLabelInfoTranslator());
    }
    
    @Override
    protected void encode(QAsnCreateRemoteTnlLabelRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        
        try {
            // super.encode runs first inside the try. If it throws, the deleted-record copy is
            // skipped as well, but the result fields below are still set.
            super.encode(rsp, context);
            IMOChangeRecord<SrTeRemoteTnlLabel> record = ctx.getChangeRecord(SrTeRemoteTnlLabel.class);
            // getDeletes holds the records removed by this transaction; the first one is encoded
            // so the response echoes what was deleted.
            Collection<SrTeRemoteTnlLabel> mos = record.getDeletes();
            QAsnRemoteTnlLabelInfoTranslator translator = new QAsnRemoteTnlLabelInfoTranslator();
            if(null != mos && null != mos.iterator() && null != mos.iterator().next()) {
                translator.encode(mos.iterator().next(), rsp.remoteTnlLabel, context);
            }
        } catch (Exception e) {
            getLogger().error("DeleteRemoteTnlLabelTask encode error " + e);
        }
        
        // The success flag and code come from all changes of this type. err.errList is not read,
        // so a failure reports only the combined code.
        Set<SrTeRemoteTnlLabel> mos = ctx.<SrTeRemoteTnlLabel>getChangeRecord(getMoClazz()).getAllChanges();
        OperResult operResult = ctx.getOperResult();
        rsp.oResult = new QAsnSingleReturn();
        QAsnErrInfoReturn err = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.oResult.isSuccess = (0 == err.result);
        rsp.oResult.retCode = err.result;
        rsp.oResult.reason = StringUtil.globalByte("");
    }

    @Override
    protected Collection<QAsnRemoteTnlLabelInfo> getDecodeAsns(QAsnCreateRemoteTnlLabelReq req) {
        // genList wraps the single request label so the framework's collection-based decoding can
        // handle it.
        return CommonUtil.genList(req.remoteTnlLabel);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnRemoteTnlLabelInfo> encodeAsns, QAsnCreateRemoteTnlLabelRsp rsp,
            IAsnTranslationContext context) {
        // Only the first encoded object is kept, because the response holds a single label.
        rsp.remoteTnlLabel = encodeAsns.iterator().next();
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateRemoteTnlLabelReq req) {
        // Returns null, so no best-effort value is taken from this request.
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateRemoteTnlLabelReq req) {
        // The task flag is passed through from the request unchanged.
        return req.strTaskFlag;
    }

}
