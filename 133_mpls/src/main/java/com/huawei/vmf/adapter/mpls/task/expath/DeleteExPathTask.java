/*
 * Handles deletion of a single explicit path identified by its key. The nested
 * QAsnExpathKeyTranslator turns the key into an ExplicitPath MO and records it as a delete in the
 * transaction change record. encode then reports the outcome as one success flag and return code.
 * No key data is written back to the response, since both the nested encode and setEncodeAsns are
 * empty.
 */
package com.huawei.vmf.adapter.mpls.task.expath;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKey;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExPathReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnDeleteExPathRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;

import java.util.Collection;
import java.util.Set;

public class DeleteExPathTask extends AbstractSingleMoConfigQTask<QAsnDeleteExPathReq, QAsnDeleteExPathRsp, QAsnExpathKey, QAsnExpathKey, ExplicitPath> {
    
    
    public DeleteExPathTask() {
        // Both translators are the nested class below, which the simple name resolves to in this
        // file.
        super(ExplicitPath.class, EOperationType.DELETE, new QAsnExpathKeyTranslator(), new QAsnExpathKeyTranslator());
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnDeleteExPathReq req) {
        // The best-effort setting is taken directly from the request.
        return req.bestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteExPathReq req) {
        return new byte[0];
    }
    
    @Override
    protected void encode(QAsnDeleteExPathRsp rsp, IAsnTranslationContext context) {
        // Exceptions from the base encoding are logged, and the single return is still built
        // afterwards.
        try {
            super.encode(rsp, context);
        } catch (Exception e) {
            getLogger().error("DeleteExPathTask encode error " + e);
        }
        Context tansCtx = context.getTransactionContext();
        Set<ExplicitPath> mos = tansCtx.getChangeRecord(getMoClazz()).getAllChanges();
        OperResult operRes = tansCtx.getOperResult();
        // Maps the overall error return to a single return. A result of 0 gives isSuccess true and
        // retCode 0, while any other code, such as 5, gives isSuccess false and retCode 5. reason
        // is always an empty string.
        rsp.result = new QAsnSingleReturn();
        QAsnErrInfoReturn errInfo = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operRes);
        rsp.result.isSuccess = 0 == errInfo.result;
        rsp.result.retCode = errInfo.result;
        rsp.result.reason = StringUtil.globalByte("");
    }

    @Override
    protected Collection<QAsnExpathKey> getDecodeAsns(QAsnDeleteExPathReq req) {
        // Wraps the single key so the base task can handle it like a list.
        return CommonUtil.genList(req.oExpath);
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnExpathKey> encodeAsns, QAsnDeleteExPathRsp rsp, IAsnTranslationContext context) {
    }
    
    /**
     * Translator that works only on keys: decode copies the NE ID and path name into the MO and
     * records it as a delete, and encode writes nothing back.
     */
    static class QAsnExpathKeyTranslator extends AbstractAsnTranslator<QAsnExpathKey, ExplicitPath> {
  
        @Override
        public void encode(ExplicitPath mo, QAsnExpathKey asn, IAsnTranslationContext ctx) throws VMFException {
  
        }

        /**
         * The change record is updated during decode, so each decoded key becomes a delete in the
         * current transaction.
         */
        @Override
        public void decode(QAsnExpathKey asn, ExplicitPath mo, IAsnTranslationContext ctx) throws VMFException {
            mo.setDevID(asn.neID);
            mo.setExplicitPathName(StringUtil.globalString(asn.strExpathName));
            ctx.getTransactionContext().addChangeRecord(ExplicitPath.class).addDelete(mo);
        }

        public Class<QAsnExpathKey> getAsnClass() {
            return QAsnExpathKey.class;
        }

        public Class<ExplicitPath> getMoClass() {
            return ExplicitPath.class;
        }
    }
}
