/*
 * Handles a modify OAM-info request by writing MPLS OAM tunnel changes straight to the database in
 * one synchronous run. executeTask drives the whole run itself. It builds a fresh translation and
 * transaction context from the request, decodes the OAM entry given to the constructor, merges
 * MplsOamTunnel changes through the default DAO, and only then encodes the response. decode
 * records a failure in a flag that encode reads. A merge failure skips encode and sets the fixed
 * failure code instead. The overall result is 0 unless the batch error code is positive, decode
 * failed, or the merge threw.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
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
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * 修改配置MPLS隧道OAM关联信息，同步DB事务命令
 */
public class ConfigOamInfoForModifyDBTask extends AbstractConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp>
{
    /**
     * OAM entry supplied at construction; decode translates this entry and nothing from the
     * request.
     */
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * Set when the OAM entry could not be decoded.
     */
    private boolean decodeFailed;

    /**
     * 构造函数
     */
    protected ConfigOamInfoForModifyDBTask(QAsnTunnelOAMInfo qasnTunnelOAMInfo)
    {
        // Only the operation type goes to the base class, because executeTask performs the decode,
        // merge and encode steps itself.
        super(EOperationType.MODIFY);
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo;
    }

    /**
     * 解码
     */
    @Override
    protected void decode(QAsnConfigOAMInfoReq req, Task task, IAsnTranslationContext context)
    {
        QAsnTunnelOAMInfo decodeAsn = qasnTunnelOAMInfo;
        try
        {
            MplsOamTunnel mo = new MplsOamTunnel();
            QAsnTunnelOAMInfoTranslator translator = new QAsnTunnelOAMInfoTranslator();
            translator.decode(decodeAsn, mo, context);
        }
        catch (VMFException e)
        {
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
            // encode reads this flag and reports the fixed failure code even when the merge
            // succeeded.
            decodeFailed = true;
        }
    }

    /**
     * 编码
     */
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        ///方法赋默认值
        rsp.oResult.result = 0;
        // One entry stands for the whole batch, holding the batch error code and a single key.
        QAsnTunnelKeyResult Result = new QAsnTunnelKeyResult();
        Context context = asnTranslatorContext.getTransactionContext();

        // The change record is looked up directly by MplsOamTunnel.class, the same class the merge
        // in executeTask wrote.
        IMOChangeRecord<MplsOamTunnel> tunnelChangeRecord = context.getChangeRecord(MplsOamTunnel.class);
        OperResult operResult = context.getOperResult();

        Set<MplsOamTunnel> tunnels = tunnelChangeRecord.getAllChanges();

        // The batch error info is computed over all changed tunnels and the operation result, and
        // only its result value is kept.
        Result.result.errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult).result;
        IFdnParser<MplsOamTunnel> fdnParser = (IFdnParser<MplsOamTunnel>) new MplsOamTunnelFdnParser();
        for (MplsOamTunnel tunnel : tunnels)
        {
            // Each pass overwrites the key, so the entry ends with the key of the last tunnel the
            // set yields.
            Result.oTunnelKey = fdnParser.getUniResID(tunnel);
        }
        // Added whatever its error code, so a successful encode always leaves exactly one entry
        // from this method.
        rsp.lstOAMKeySuccess.add(Result);
        // Any positive batch error code or a decode failure maps the overall result to the fixed
        // OAM configuration failure code. Otherwise it stays 0.
        if (Result.result.errCode > 0 || decodeFailed)
        {
            rsp.oResult.result = 1107499878;//ERRMPLS_OAMTUNNEL_CFGOAM_TUNNELPARAMERR 1107499878 OAM隧道信息配置失败
        }

    }

    /**
     * 执行任务
     */
    @Override
    protected void executeTask(QAsnConfigOAMInfoReq req, QAsnConfigOAMInfoRsp rsp, Task task)
    {
        // Each call builds new context objects, so decode, merge and encode all share this one
        // request's transaction.
        IAsnTranslationContext asnTranslatorContext = getContext(req);

        // Decode has to precede the merge and encode because all three use the context built
        // above. A decode failure only sets the flag, so the merge still runs.
        decode(req, task, asnTranslatorContext);

        try
        {
            Context ctx = asnTranslatorContext.getTransactionContext();
            // The DAO is bound to this request's transaction context.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

            dao.merge(MplsOamTunnel.class, false);
        }
        catch (VMFException e)
        {
            // A merge failure is logged and reported as the OAM configuration failure code. encode
            // does not run, so no tunnel is listed as successful.
            getLogger().error("ConfigOamInfoForModifyDBTask error. ", e);
            rsp.oResult.result = 1107499878;//ERRMPLS_OAMTUNNEL_CFGOAM_TUNNELPARAMERR 1107499878 OAM隧道信息配置失败
            return;
        }
        // Reached only when the merge did not throw. encode first resets the result to 0 and then
        // decides the final code.
        encode(rsp, asnTranslatorContext);
    }

    /**
     * 获取BestEffort
     */
    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
    {
        // getContext compares this value with 1 to switch best-effort on.
        return req.bestEffort;
    }

    /**
     * 获取任务标记
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
    {
        // getContext turns these bytes into the transaction's task flag string.
        return req.strTaskFlag;
    }

    /**
     * 获取解码对象(父类方法)
     */
    protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(QAsnConfigOAMInfoReq req)
    {
        // Gives no collection; executeTask decodes the stored entry directly.
        return null;
    }

    /**
     * 获取编码返回结果数据(事务)
     */
    protected void setEncodeAsns(
        Collection<QAsnTunnelOAMInfo> encodeAsns,
        QAsnConfigOAMInfoRsp rsp,
        IAsnTranslationContext context)
    {

    }

    /**
     * 获取上下文
     */
    private IAsnTranslationContext getContext(QAsnConfigOAMInfoReq req)
    {
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(getOperType());

        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);

        Integer bestEffort = getAsnBestEffort(req);
        // Best effort is switched on only for exactly 1. A null, 0 or any other value leaves the
        // context as new Context() created it.
        if (null != bestEffort && bestEffort.equals(1))
        {
            context.setBestEffort(true);
        }

        context.setTaskFlag(StringUtil.globalString(getAsnTaskFlag(req)));

        return asnTranslationContext;
    }
}
