/*
 * Creates extended-community SoO filters from a request and fills the response with the encoded
 * objects, a return code and a reason. getDecodeAsns passes the request's SoO info to the
 * ExtCmntySoo translator. setEncodeAsns then reads every ExtCmntySoo change together with the
 * transaction's operation result. getMosResultCode also checks, through getMoWithRefOperResult,
 * the objects each change references by key, so a failure in a referenced object is reported as
 * the failure of the object that refers to it.
 */
package com.huawei.vmf.adapter.route.task.create;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnCreateExtCommunityFilterSooReq;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnCreateExtCommunityFilterSooRsp;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterSooInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.route.translation.asn.QAsnExtCmntySooTranslator;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class CreateExtCmntySooTask extends AbstractSingleMoConfigQTask<QAsnCreateExtCommunityFilterSooReq,
        QAsnCreateExtCommunityFilterSooRsp, QAsnExtCommunityFilterSooInfo, QAsnExtCommunityFilterSooInfo, ExtCmntySoo> {
    public CreateExtCmntySooTask() {
        super(ExtCmntySoo.class, EOperationType.CREATE, new QAsnExtCmntySooTranslator(), new QAsnExtCmntySooTranslator());
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateExtCommunityFilterSooReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateExtCommunityFilterSooReq req) {
        return new byte[0];
    }

    @Override
    protected Collection<QAsnExtCommunityFilterSooInfo> getDecodeAsns(QAsnCreateExtCommunityFilterSooReq req) {
        return CommonUtil.genList(req.extCmtyFilerSooInfo);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnExtCommunityFilterSooInfo> encodeAsns, QAsnCreateExtCommunityFilterSooRsp rsp, IAsnTranslationContext context) {
        OperResult operResult = context.getTransactionContext().getOperResult();
        Set<ExtCmntySoo> mos = context.getTransactionContext().getChangeRecord(ExtCmntySoo.class).getAllChanges();
        rsp.result.retCode = getMosResultCode(mos, operResult);

        // A fresh translator encodes each changed object into rsp.extCmtyFilerSooInfo; a
        // VMFException is only logged, so the response keeps what was encoded before it and the
        // return code already set.
        QAsnExtCmntySooTranslator translator = new QAsnExtCmntySooTranslator();
        try {
            for (ExtCmntySoo mo : mos) {
                translator.encode(mo, rsp.extCmtyFilerSooInfo, context);
            }
        } catch (VMFException e) {
            getLogger().error("setQAsnCreateExtCmntySooRsp error. ", e);
        }


        QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        // Each error overwrites reason, so after the loop it holds the description of the last
        // error, and it stays unchanged when the list is empty.
        for (Object o : oResult.errList) {
            QAsnErrInfo err = (QAsnErrInfo) o;
            rsp.result.reason = err.strOperDesc;
        }
    }

    /**
     * Returns 0 for a null or empty collection, or when every object and its references succeed;
     * otherwise it returns the error code of the first failing object in iteration order.
     */
    protected int getMosResultCode(Collection<? extends VmfMO> mos, OperResult operResult) {
        if (CollectionUtils.isEmpty(mos)) {
            return 0;
        }
        for (VmfMO mo : mos) {
            ErrorInfo errorInfo = getMoWithRefOperResult(mo, operResult);
            if (!isSuccess(errorInfo)) {
                return errorInfo.getErrorCode();
            }
        }

        return 0;

    }

    protected ErrorInfo getMoWithRefOperResult(VmfMO mo, OperResult operResult) {

        // A null result counts as success, so an object with no recorded result still has its
        // references checked.
        ErrorInfo errorInfo = operResult.getMoOperResult(mo);
        if (isSuccess(errorInfo)) {
            Map<Class<? extends VmfMO>, List<? extends VmfMO>> refMos = mo.getKeyRefMos();
            // Depth-first walk over the key references. For example, if the top object succeeds,
            // its reference A succeeds and A's own reference B has code 5, the recursion returns
            // B's error and the top object reports code 5.
            for (Map.Entry<Class<? extends VmfMO>, List<? extends VmfMO>> entry : refMos.entrySet()) {
                for (VmfMO refMo : entry.getValue()) {
                    errorInfo = getMoWithRefOperResult(refMo, operResult);
                    if (!isSuccess(errorInfo)) {
                        return errorInfo;
                    }
                }
            }
        }

        // This is either the object's own failure or, after a clean walk, the last success value
        // seen, which is null or code 0.
        return errorInfo;
    }

    protected boolean isSuccess(ErrorInfo errorInfo) {
        return null == errorInfo || 0 == errorInfo.getErrorCode();

    }
}
