/*
 * Modifies pseudowire OAM attributes by driving the whole decode, database merge and encode
 * sequence itself rather than leaving it to the framework. executeTask builds a fresh translation
 * context from the request, decodes the new OAM attributes into an MplsOamPw and can flag a
 * deploy-status conflict. It then merges the MplsOamPw changes through the default DAO and finally
 * encodes the resulting errors into the response. That order matters: encode reads the change
 * record and operation results that decode and the merge leave in the shared transaction context.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOam;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.common.QTaskConfigInfoMgr;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;

import java.util.Collection;
import java.util.Set;

public class ConfigOamPwInfoForModifyDBTask extends
        AbstractConfigQTask<QAsnModifyPwOamReq, QAsnModifyPwOamRsp> {
    private QAsnPwe3ModifyPwOam qasnPwOAMInfo;
    private String fdn;
    private DeployableMO deployableMO;
    /**
     * decode compares the transaction's task flag against this value before flagging a
     * deploy-status mismatch.
     */
    private static final String E2E_FLAG = "NMLIP_PWE3";

    protected ConfigOamPwInfoForModifyDBTask(QAsnPwe3ModifyPwOam asnPwOAMInfo, String fdn, DeployableMO mo) {
        super(EOperationType.MODIFY);
        this.qasnPwOAMInfo = asnPwOAMInfo;
        this.fdn = fdn;
        this.deployableMO = mo;
    }

    @Override
    protected void decode(QAsnModifyPwOamReq req, Task task, IAsnTranslationContext context) {
        QAsnPwOamAttr decodeAsn = qasnPwOAMInfo.newPwOamAttr;
        try {
            MplsOamPw mo = new MplsOamPw();
            QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(fdn);
            translator.decode(decodeAsn, mo, context);
            // All four conditions must hold: checking is enabled in configuration, the request
            // carries a deploy status, that status differs from the stored MO's, and the task flag
            // equals E2E_FLAG.
            if (QTaskConfigInfoMgr.getInstance().isCheckDeployMoState()
                    && qasnPwOAMInfo.poDeployStatus != null
                    && !qasnPwOAMInfo.poDeployStatus.equals(deployableMO.getDeployStatus())
                    && context.getTransactionContext().getTaskFlag().equals(E2E_FLAG)) {
                // The same result code is recorded for both the stored MO and the freshly decoded
                // one, so encode finds the error on the decoded PW's change record.
                context.getTransactionContext().addMoOperResult(deployableMO,
                        1107431531);
                context.getTransactionContext().addMoOperResult(mo, 1107431531);
            }
        } catch (VMFException e) {
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
        }

    }

    @Override
    protected void encode(QAsnModifyPwOamRsp rsp, IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamPw> tunnelChangeRecord = context.getChangeRecord(MplsOamPw.class);
        OperResult operResult = context.getOperResult();
        Set<MplsOamPw> pws = tunnelChangeRecord.getAllChanges();
        QAsnErrInfoReturn result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(pws, operResult);
        // A missing result object is created so that the code and error list below can be written
        // into it.
        if (rsp.result == null) {
            rsp.result = new QAsnErrInfoReturn();
        }
        // An existing code other than 0 or -1 is kept; for example, a prior code of 5 stays 5 even
        // if the computed result is 7.
        if (0 == rsp.result.result || -1 == rsp.result.result) {
            rsp.result.result = result.result;
        }

        // The error list is created only on demand and extended only when the computed result is
        // non-zero.
        if (0 != result.result) {
            if (null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }
            rsp.result.errList.addAll(result.errList);
        }
    }

    @Override
    protected void executeTask(QAsnModifyPwOamReq req, QAsnModifyPwOamRsp rsp, Task task) {
        IAsnTranslationContext asnTranslatorContext = getContext(req);

        // Decoding first fills the change record that the merge below persists.
        decode(req, task, asnTranslatorContext);
        /** 执行dao操作 **/
        try {
            Context ctx = asnTranslatorContext.getTransactionContext();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            // Any merge failure is logged, and encode then reports whatever results the context
            // holds.
            dao.merge(MplsOamPw.class, false);

        } catch (VMFException e) {
            getLogger().error("ConfigOamInfoForModifyDBTask error. ", e);
        }

        encode(rsp, asnTranslatorContext);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyPwOamReq req) {
        // Always 1, so getContext always switches the transaction into best-effort mode.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyPwOamReq req) {
        return req.poTaskFlag;
    }

    protected Collection<QAsnPwOamAttr> getDecodeAsns(QAsnModifyPwOamReq req) {
        return null;
    }

    protected void setEncodeAsns(Collection<QAsnTunnelOAMInfo> encodeAsns, QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext context) {
        return;
    }

    /**
     * A new transaction context is built on every call, carrying the MODIFY operation type set in
     * the constructor.
     */
    private IAsnTranslationContext getContext(QAsnModifyPwOamReq req) {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(this.getOperType());
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);

        Integer bestEffort = this.getAsnBestEffort(req);
        if ((null != bestEffort) && (bestEffort.equals(1))) {
            context.setBestEffort(true);
        } 

        // The task flag bytes become the string that decode compares against E2E_FLAG.
        context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));

        return asnTranslationContext;
    }
}
