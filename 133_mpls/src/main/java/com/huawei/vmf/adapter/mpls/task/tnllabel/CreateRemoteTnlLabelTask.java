/*
 * Creates one remote tunnel label record and reports the outcome. The constructor binds the
 * framework's single-object configuration flow to the SrTeRemoteTnlLabel type, the create
 * operation and the remote label translator. The request's single label is wrapped as a list for
 * decoding. After the change, encode writes the first created record into the response label, then
 * derives the single-return result from all changes of that type recorded in the transaction
 * context.
 */
package com.huawei.vmf.adapter.mpls.task.tnllabel;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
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

/**
 * 创建远端标签
 *
 */
public class CreateRemoteTnlLabelTask extends AbstractSingleMoConfigQTask<QAsnCreateRemoteTnlLabelReq,QAsnCreateRemoteTnlLabelRsp,
        QAsnRemoteTnlLabelInfo,QAsnRemoteTnlLabelInfo,SrTeRemoteTnlLabel>{

    public CreateRemoteTnlLabelTask() {
        super(SrTeRemoteTnlLabel.class, EOperationType.CREATE, new QAsnRemoteTnlLabelInfoTranslator(),new QAsnRemoteTnlLabelInfoTranslator());
    }
    
    @Override
    protected void encode(QAsnCreateRemoteTnlLabelRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        
        try {
            // The transaction's change record lists what the create produced, and only the first
            // created object is encoded into rsp.remoteTnlLabel.
            IMOChangeRecord<SrTeRemoteTnlLabel> record = ctx.getChangeRecord(SrTeRemoteTnlLabel.class);
            Collection<SrTeRemoteTnlLabel> mos = record.getCreates();
            QAsnRemoteTnlLabelInfoTranslator translator = new QAsnRemoteTnlLabelInfoTranslator();
            // On an empty collection next() throws. The catch below only logs it, so the result
            // fields are still computed afterwards.
            if(null != mos && null != mos.iterator() && null != mos.iterator().next()) {
                translator.encode(mos.iterator().next(), rsp.remoteTnlLabel, context);
            }
        } catch (Exception e) {
            getLogger().error("CreateRemoteTnlLabelTask encode error " + e);
        }
        
        // The result comes from getAllChanges of this type, so every recorded change counts, not
        // only the created one.
        Set<SrTeRemoteTnlLabel> mos = ctx.<SrTeRemoteTnlLabel>getChangeRecord(getMoClazz()).getAllChanges();
        OperResult operResult = ctx.getOperResult();
        rsp.oResult = new QAsnSingleReturn();
        QAsnErrInfoReturn err = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        // An err.result of 0 means success; the reason starts empty and is filled only by the loop
        // below.
        rsp.oResult.isSuccess = (0 == err.result);
        rsp.oResult.retCode = err.result;
        rsp.oResult.reason = StringUtil.globalByte("");
        for(Object oErr : err.errList)
        {
            QAsnErrInfo errorInfo = (QAsnErrInfo)oErr;
            // The first error whose code is neither 0 nor -1 overrides the code and supplies the
            // reason. For example, codes -1, 0, 42 in errList give retCode 42 with that entry's
            // description, so a -1 entry is passed over like a success.
            if(errorInfo.errCode != 0 && errorInfo.errCode != -1)
            {
                rsp.oResult.retCode = errorInfo.errCode;
                rsp.oResult.reason = errorInfo.strOperDesc;
                break;
            }
        }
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
