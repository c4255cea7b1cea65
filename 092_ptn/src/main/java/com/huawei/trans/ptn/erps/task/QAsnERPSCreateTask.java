/*
 * Creates ERPS rings. The single-MO base class decodes each QAsnERPSInfo from the request's
 * erpsList with AsnERPSInfoTranslator and encodes results with a second instance of that
 * translator. This class supplies the list to decode, appends the encoded items to the response,
 * and sets the overall result.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSCreateReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSCreateRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSInfoTranslator;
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

/**
 * ERPS业务创建，对应任务类
 */

public class QAsnERPSCreateTask extends
        AbstractSingleMoConfigQTask<QAsnERPSCreateReq, QAsnERPSCreateRsp, QAsnERPSInfo, QAsnERPSInfo, Erps> {
    /**
     * Registers the default composite service for Erps, the same object type passed to the base
     * constructor.
     */
    protected QAsnERPSCreateTask() {
        super(Erps.class, EOperationType.CREATE, new AsnERPSInfoTranslator(), new AsnERPSInfoTranslator());
        addMoCompositeService(Erps.class, new DefaultCompositeService(Erps.class));
    }

    @Override
    protected Integer getAsnBestEffort( QAsnERPSCreateReq req ) {
        // No best-effort value is supplied for create requests.
        return null;
    }

    @Override
    protected void encode( QAsnERPSCreateRsp response, IAsnTranslationContext context ) {

        // A failure in the base encoding is only logged. The overall result below is still set
        // even if per-ring entries are missing.
        try {
            super.encode(response, context);
        } catch (Exception ex) {
            getLogger().error("QAsnERPSCreateTask encode error " + ex);
        }

        Context ctx = context.getTransactionContext();
        OperResult operResult = ctx.getOperResult();
        IMOChangeRecord<Erps> record = ctx.getChangeRecord(Erps.class);

        // The overall result covers every change in the Erps change record, not only
        // modifications.
        response.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(record.getAllChanges(), operResult);
    }

    @Override
    protected Collection<QAsnERPSInfo> getDecodeAsns( QAsnERPSCreateReq req ) {
        return req.erpsList;
    }

    @Override
    protected void setEncodeAsns( Collection<QAsnERPSInfo> QAsnERPSInfos, QAsnERPSCreateRsp response,
            IAsnTranslationContext context ) {
        // Encoded items are appended after anything erpsList already holds.
        response.erpsList.addAll(QAsnERPSInfos);
    }

    @Override
    protected byte[] getAsnTaskFlag( QAsnERPSCreateReq req ) {
        return null;
    }

}
