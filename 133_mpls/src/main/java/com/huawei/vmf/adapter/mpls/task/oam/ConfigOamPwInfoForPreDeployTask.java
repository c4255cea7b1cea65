/*
 * Handles a pre-deploy PW OAM modify request, with the superclass set up for the PREDEPLOY
 * operation on MplsOamPw and two PW OAM attribute translators bound to the stored fdn. decode
 * walks every entry of the request's pwOamInfoList, translates its new OAM attributes into a fresh
 * MplsOamPw and sets deploy status 0 on it, logging a failed entry and moving on. encode builds
 * the response result from all MplsOamPw changes recorded in the transaction context together with
 * that context's operation result.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPwOamAttr;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOam;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnModifyPwOamRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * OAM本端配置
 */
public class ConfigOamPwInfoForPreDeployTask
    extends
    AbstractSingleMoConfigQTask<QAsnModifyPwOamReq, QAsnModifyPwOamRsp, QAsnPwOamAttr, QAsnPwOamAttr, MplsOamPw>
{
    /**
     * Kept so that decode can build a translator for each entry with the same fdn the constructor
     * passed to the superclass.
     */
    private String fdn;

    /**
     * 构造函数
     */
    public ConfigOamPwInfoForPreDeployTask(String fdn)
    {
        // The two translator arguments are separate QAsnPwOamAttrTranslator instances, both bound
        // to the same fdn.
        super(MplsOamPw.class,
                EOperationType.PREDEPLOY,
                new QAsnPwOamAttrTranslator(fdn),
                new QAsnPwOamAttrTranslator(fdn));
        
        this.fdn = fdn;
    }

    /**
     * decode
     */
    @Override
    protected void decode(QAsnModifyPwOamReq req, Task task, IAsnTranslationContext context)
    {
        // An empty list decodes nothing; every element is cast to QAsnPwe3ModifyPwOam, so any
        // other element type throws ClassCastException.
        int len = req.pwOamInfoList.size();
        for (int i = 0; i < len; ++i)
        {
            QAsnPwOamAttr decodeAsn = ((QAsnPwe3ModifyPwOam)req.pwOamInfoList
                    .get(i)).newPwOamAttr;
            try
            {
                // Each entry is decoded into its own MplsOamPw object.
                MplsOamPw mo = new MplsOamPw();

                QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(fdn);
                translator.decode(decodeAsn, mo, context);
                
                // 被预部署过的设备
                mo.setDeployStatus(0);
            }
            catch (VMFException e)
            {
                // The failing attribute is logged and the loop goes on, so one bad entry does not
                // stop the ones after it.
                getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
            }
        }
    }

    /**
     * encode
     */
    @Override
    protected void encode(QAsnModifyPwOamRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        // The change record and the operation result both come from the transaction context held
        // by the translation context. Every recorded MplsOamPw change is turned into the
        // response's result structure.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamPw> tunnelChangeRecord = context.getChangeRecord(MplsOamPw.class);
        OperResult operResult = context.getOperResult();
        Set<MplsOamPw> pws = tunnelChangeRecord.getAllChanges();
        rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(pws, operResult);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyPwOamReq req)
    {
        // Always 1; getContext in the DB-only task shows that this value switches the transaction
        // context to best-effort mode.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyPwOamReq req)
    {
        // The task flag bytes are returned unchanged from the request.
        return req.poTaskFlag;
    }

    @Override
    protected Collection<QAsnPwOamAttr> getDecodeAsns(QAsnModifyPwOamReq req)
    {
        return null;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnPwOamAttr> encodeAsns,
            QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext context)
    {
    }

}
