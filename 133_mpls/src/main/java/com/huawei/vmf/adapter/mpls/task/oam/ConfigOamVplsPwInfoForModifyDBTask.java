/*
 * Writes the OAM settings of one VPLS PW, given to the constructor, through the database layer,
 * with executeTask running the whole sequence itself. executeTask builds a fresh translation and
 * transaction context from the request, then decodes the stored entry into an MplsOamPw. It then
 * asks the default DAO to merge MplsOamPw changes and finally folds the MplsOamPw results into the
 * response. When the global deploy-state check is on and the context's task flag equals E2E_FLAG,
 * a requested deploy status that differs from the PW's attaches result 1107431531 to both the PW
 * and the decoded OAM object.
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
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnPwOamAttrTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * OAM本端配置（下发时，修改数据库里db项，不下发Mml）
 */
public class ConfigOamVplsPwInfoForModifyDBTask
    extends
    AbstractConfigQTask<QAsnModifyPwOamReq, QAsnModifyPwOamRsp>
{
    /** VPLS业务 **/
    private static final String E2E_FLAG = "NMLIP_PWE3";
    
    /**
     * The single entry this task handles; decode reads it and ignores the request's own list.
     */
    private QAsnPwe3ModifyPwOam qasnPwOAMInfo;
    
    /**
     * Passed to the QAsnPwOamAttrTranslator that decode creates.
     */
    private String fdn;
    
    /**
     * The PW whose deploy status is compared with the requested one, and which receives the
     * conflict result.
     */
    private VplsLdpPw pw;

    /**
     * 构造函数
     */
    protected ConfigOamVplsPwInfoForModifyDBTask(QAsnPwe3ModifyPwOam asnPwOAMInfo, String fdn, VplsLdpPw pw)
    {
        // The operation type is fixed to MODIFY; getContext copies it into the translation
        // context.
        super(EOperationType.MODIFY);
        qasnPwOAMInfo = asnPwOAMInfo;
        
        this.fdn = fdn;
        this.pw = pw;
    }

    /**
     * decode
     */
    @Override
    protected void decode(QAsnModifyPwOamReq req, Task task, IAsnTranslationContext context)
    {
        QAsnPwOamAttr decodeAsn = qasnPwOAMInfo.newPwOamAttr;
        try
        {
            MplsOamPw mo = new MplsOamPw();

            QAsnPwOamAttrTranslator translator = new QAsnPwOamAttrTranslator(fdn);
            translator.decode(decodeAsn, mo, context);
            
            // The comparison runs only when the global config manager enables it; otherwise decode
            // adds no conflict result at all.
            if (QTaskConfigInfoMgr.getInstance().isCheckDeployMoState())
            {
                // 如果北向下发的部署状态与pw的部署状态不一致，则报告冲突错误
                if (qasnPwOAMInfo.poDeployStatus != null
                        && !qasnPwOAMInfo.poDeployStatus.equals(pw.getDeployStatus())
                        && context.getTransactionContext()
                                .getTaskFlag()
                                .equals(E2E_FLAG))
                {
                    // The same result code is attached to both the PW and the decoded OAM object
                    // in the shared transaction context.
                    context.getTransactionContext()
                            .addMoOperResult(pw, 1107431531);
                    
                    context.getTransactionContext()
                            .addMoOperResult(mo, 1107431531);
                }
            }
            
            
            
        }
        catch (VMFException e)
        {
            // A translation failure is only logged; executeTask still runs the merge and encode
            // afterwards.
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
        }
    }

    /**
     * encode
     */
    @Override
    protected void encode(QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
        // The results are merged into whatever rsp already holds rather than replacing it.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<MplsOamPw> tunnelChangeRecord = context.getChangeRecord(MplsOamPw.class);
        OperResult operResult = context.getOperResult();
        Set<MplsOamPw> pws = tunnelChangeRecord.getAllChanges();
        QAsnErrInfoReturn result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(pws, operResult);
        
        // rsp.result may already be filled in, so a new one is created only when it is absent.
        if (rsp.result == null)
        {
            rsp.result = new QAsnErrInfoReturn();
        }
        // This task's status is taken only when the existing one is 0 or -1, and any other
        // existing code wins. Example: existing 5 and new 7 stays 5, while existing 0 and new 7
        // becomes 7.
        if (0 == rsp.result.result || -1 == rsp.result.result)
        {
            rsp.result.result = result.result;
        }
        // Errors are appended only for a nonzero result, and the list is created on first use so
        // earlier entries are kept.
        if (0 != result.result)
        {    
            if (null == rsp.result.errList)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }
            rsp.result.errList.addAll(result.errList);
        }
    }

    /**
     * executeTask
     */
    @Override
    protected void executeTask(QAsnModifyPwOamReq req, QAsnModifyPwOamRsp rsp, Task task)
    {
        // A brand-new context is built for each call, and decode, the merge and encode all share
        // this one context.
        IAsnTranslationContext asnTranslatorContext = getContext(req);
        decode(req, task, asnTranslatorContext);
        
        try
        {
            Context ctx = asnTranslatorContext.getTransactionContext();
            // The DAO is bound to the same transaction context that decode filled.
            IDao dao = DaoFactory.getInstance()
                    .getDefaultVmfDao(ctx);
            // A merge failure is logged and encode still runs, so the response reflects whatever
            // the context holds at that point.
            dao.merge(MplsOamPw.class, false);
        }
        catch (VMFException e)
        {
            this.getLogger()
                    .error("ConfigOamInfoForModifyDBTask error. ", e);
        }
        
        encode(rsp, asnTranslatorContext);
    }

    @Override
    protected Integer getAsnBestEffort(QAsnModifyPwOamReq req)
    {
        // Always 1, which getContext below turns into best-effort mode.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyPwOamReq req)
    {
        return req.poTaskFlag;
    }

    protected Collection<QAsnPwOamAttr> getDecodeAsns(QAsnModifyPwOamReq req)
    {
        return null;
    }

    protected void setEncodeAsns(Collection<QAsnTunnelOAMInfo> encodeAsns,
            QAsnModifyPwOamRsp rsp,
            IAsnTranslationContext context)
    {
        
    }

    /**
     * 获取context
     */
    private IAsnTranslationContext getContext(QAsnModifyPwOamReq req)
    {
        // Copies the constructor's operation type and attaches a new transaction Context. Best
        // effort is turned on only when getAsnBestEffort returns exactly 1; null or any other
        // value leaves the Context's default. The request's task flag is stored as a string, which
        // decode compares with E2E_FLAG.
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(getOperType());
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        Integer bestEffort = getAsnBestEffort(req);
        if (null != bestEffort && bestEffort.equals(1))
        {
            context.setBestEffort(true);
        }
        context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));
        return asnTranslationContext;
    }
}
