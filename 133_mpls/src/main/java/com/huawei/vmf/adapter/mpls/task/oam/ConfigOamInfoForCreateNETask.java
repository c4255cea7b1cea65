/*
 * Runs the create variant of the OAM-info configuration request for MPLS OAM tunnel extension
 * objects, on the single-MO config task base with the CREATE operation type. decode translates the
 * OAM entry given to the constructor through the extension translator and only logs a failure, so
 * a failed decode leaves no trace in the response. encode reads the tunnel changes and the
 * operation result from the transaction context. It adds one key entry per changed tunnel, each
 * with that tunnel's own error info, and copies the batch result code into the overall result.
 */
package com.huawei.vmf.adapter.mpls.task.oam;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelOAMInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnConfigOAMInfoRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelOAMExtInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * <p>创建配置MPLS隧道OAM关联信息，非预开局场景异步事务命令。</p>
 * <p>该任务的插件作用域：属主服务为隧道</p>
 */
public class ConfigOamInfoForCreateNETask extends AbstractSingleMoConfigQTask<QAsnConfigOAMInfoReq, QAsnConfigOAMInfoRsp, QAsnTunnelOAMInfo, QAsnTunnelOAMInfo, MplsOamTunnelExt>
{
    /**
     * Entry to translate, fixed at construction; decode does not look inside the request.
     */
    private QAsnTunnelOAMInfo qasnTunnelOAMInfo;

    /**
     * 构造函数
     * @param qasnTunnelOAMInfo
     */
    public ConfigOamInfoForCreateNETask(QAsnTunnelOAMInfo qasnTunnelOAMInfo)
    {
        // Each translator slot gets its own QAsnTunnelOAMExtInfoTranslator instance, together with
        // the extension MO class and CREATE.
        super(MplsOamTunnelExt.class, EOperationType.CREATE, new QAsnTunnelOAMExtInfoTranslator(),
                new QAsnTunnelOAMExtInfoTranslator());
        this.qasnTunnelOAMInfo = qasnTunnelOAMInfo;
    }

    /**
     * 解码方法
     */
    @Override
    protected void decode(QAsnConfigOAMInfoReq req, Task task, IAsnTranslationContext context)
    {
        QAsnTunnelOAMInfo decodeAsn = qasnTunnelOAMInfo;
        try
        {
            MplsOamTunnelExt mo = new MplsOamTunnelExt();
            QAsnTunnelOAMExtInfoTranslator translator = new QAsnTunnelOAMExtInfoTranslator();
            translator.decode(decodeAsn, mo, context);
        }
        catch (VMFException e)
        {
            // Unlike the pre-deploy and modify tasks, the failure is not stored, so encode reports
            // only what the change record and operation result show.
            getLogger().error("decode req error. decodeAsns=" + decodeAsn, e);
        }
        
    }
    /**
     * 编码方法
     */
    @Override
    protected void encode(QAsnConfigOAMInfoRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        QAsnTunnelKeyResult result = new QAsnTunnelKeyResult();
        Context context = asnTranslatorContext.getTransactionContext();

        IMOChangeRecord<MplsOamTunnelExt> tunnelChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();

        Set<MplsOamTunnelExt> tunnels = tunnelChangeRecord.getAllChanges();
        // Batch-level error info over all changed tunnels; its result becomes the overall response
        // code at the end of encode.
        QAsnErrInfoReturn errReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
        result.result.errCode = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult).result;
        
        MplsOamTunnelExtFdnParser fdnParser = new MplsOamTunnelExtFdnParser();
        for (MplsOamTunnelExt oamExt : tunnels)
        {
            // 每条隧道单独一个结果对象，避免列表中的条目互相覆盖
            result = new QAsnTunnelKeyResult();
            // Per-tunnel error info, so a failed tunnel shows its own code while the other entries
            // in the list show theirs.
            result.result = AsnTranslatorUtil.getMoQAsnErrInfo(oamExt, operResult);
            // The key is derived from the extension object by the extension FDN parser.
            result.oTunnelKey = fdnParser.getUniResID(oamExt);
            // Added whether the tunnel succeeded or failed; an empty change set leaves the list
            // empty.
            rsp.lstOAMKeySuccess.add(result);
        }

        // Set only after all per-tunnel entries. Unlike the pre-deploy task, nothing here maps the
        // code to a fixed failure value.
        rsp.oResult.result = errReturn.result;
    }
    /**
     * 获取BestEffort
     */
    @Override
    protected Integer getAsnBestEffort(QAsnConfigOAMInfoReq req)
    {
        // Returns the request field unchanged.
        return req.bestEffort;
    }
    /**
     * 获取任务标记
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnConfigOAMInfoReq req)
    {
        // Returns the raw request bytes unchanged.
        return req.strTaskFlag;
    }
    /**
     * 获取解码对象(父类方法)
     */
    @Override
    protected Collection<QAsnTunnelOAMInfo> getDecodeAsns(QAsnConfigOAMInfoReq req)
    {
        // Gives no collection; decode uses the entry stored at construction.
        return null;
    }
    /**
     * 获取编码返回结果数据(事务)
     */
    @Override
    protected void setEncodeAsns(
        Collection<QAsnTunnelOAMInfo> encodeAsns,
        QAsnConfigOAMInfoRsp rsp,
        IAsnTranslationContext context)
    {
    }
    


}
