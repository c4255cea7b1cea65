/*
 * Creates Erps instances from a request's attribute list through the framework's single-MO config
 * task. The attributes are decoded to Erps objects, the registered composite service applies the
 * create, and the created instances are encoded back into the response list. The response result
 * is built from the transaction's change record and operation result.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttr;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnCreatERPSRsp;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSAttrTranslator;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;

public class QAsnCreatERPSTask extends AbstractSingleMoConfigQTask<QAsnCreatERPSReq, QAsnCreatERPSRsp, QAsnERPSAttr, QAsnERPSAttr, Erps> {
    protected QAsnCreatERPSTask() {
        // The same AsnERPSAttrTranslator class serves decoding and encoding, so request and
        // response attributes share one layout.
        super(Erps.class, EOperationType.CREATE, new AsnERPSAttrTranslator(), new AsnERPSAttrTranslator());
        // Registers the default composite service that carries out the create on Erps objects.
        addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreatERPSReq req) {
        // No best-effort value is supplied for create, unlike the delete task, which returns 1.
        return null;
    }

    @Override
    protected void encode(QAsnCreatERPSRsp rsp, IAsnTranslationContext context) {
        // Errors from the base encode are only logged, so the result below is still filled from
        // the change record even if the attribute list was left incomplete.
        try {
             super.encode(rsp, context);
        } catch (Exception e) {
            getLogger().error("QAsnERPSCreateTask encode error " + e);
        }
        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        IMOChangeRecord<Erps> record = ctx.getChangeRecord(Erps.class);
        // The overall result combines every recorded Erps change with the transaction's
        // OperResult.
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getAllChanges(), operResult);
    }

    @Override
    protected Collection<QAsnERPSAttr> getDecodeAsns(QAsnCreatERPSReq req) {
        // The request's erpsAttrLst is what the base class decodes into Erps objects.
        return req.erpsAttrLst;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnERPSAttr> encodeAsns, QAsnCreatERPSRsp rsp, IAsnTranslationContext context) {
        // Appends the encoded attributes to the response list rather than replacing it.
        rsp.erpsAttrLst.addAll(encodeAsns);
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreatERPSReq req) {
        return null;
    }
}
