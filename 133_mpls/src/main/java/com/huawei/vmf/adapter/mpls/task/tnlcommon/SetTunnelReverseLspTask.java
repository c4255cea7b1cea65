/*
 * Modifies the reverse LSP settings of RSVP-TE tunnels through the configuration task framework.
 * The constructor sets the MODIFY operation and registers a composite service for
 * ReverseRsvpTeLsp. decode hands the request's reverse LSP list to a translator, which fills the
 * translation context. encode reads the ReverseRsvpTeLsp change records and operation results from
 * that context to build an overall result and one result per tunnel key.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSetTunnelReverseLspReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSetTunnelReverseLspRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelReverseLspInfoTranslator;

import java.util.Set;

/**
 * <DT><STRONG>功能描述:设置隧道反向LSP任务类</STRONG></DT>
 */
public class SetTunnelReverseLspTask extends
    AbstractConfigQTask<QAsnSetTunnelReverseLspReq, QAsnSetTunnelReverseLspRsp>
{
    /**
     * <DT><STRONG>方法说明：构造函数</STRONG></DT>
     */
    public SetTunnelReverseLspTask()
    {
        // Fixes the operation type to MODIFY for every request this task handles.
        super(EOperationType.MODIFY);
        // Only ReverseRsvpTeLsp records get a composite service, so that is the object type this
        // task applies.
        addMoCompositeService(ReverseRsvpTeLsp.class, new DefaultCompositeService(ReverseRsvpTeLsp.class));
    }
    
    /**
     * <DT><STRONG>方法说明:解码请求</STRONG></DT>
     * 
     * @param req ASN请求
     * @param task EOMS Task类
     * @param asnTranslatorContext ASN上下文
     */
    @Override
    protected void decode(QAsnSetTunnelReverseLspReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        try
        {
            QAsnTunnelReverseLspInfoTranslator qAsnTunnelReverseLspInfoTranslator =
                new QAsnTunnelReverseLspInfoTranslator();
            // The translator adds the decoded reverse LSPs to the context; encode later reads them
            // back as change records.
            qAsnTunnelReverseLspInfoTranslator.decode(req.lstTnlRevLsp, asnTranslatorContext);
        }
        catch (VMFException e)
        {
            // A decode failure is only logged, so processing continues with whatever the
            // translator had already recorded.
            getLogger().error("decode req error. req = QAsnSetTunnelReverseLspReq", e);
        }
    }
    
    /**
     * <DT><STRONG>方法说明：响应输出</STRONG></DT>
     * 
     * @param result ASN响应
     * @param context 上下文值
     */
    @Override
    protected void encode(QAsnSetTunnelReverseLspRsp result, IAsnTranslationContext context)
    {
        Context ctx = context.getTransactionContext();
        // 获取更改记录
        IMOChangeRecord<ReverseRsvpTeLsp> record = ctx.getChangeRecord(ReverseRsvpTeLsp.class);
        OperResult operResult = ctx.getOperResult();
        // Every changed reverse LSP, used both for the summary and for the per-tunnel entries.
        Set<ReverseRsvpTeLsp> reverseRsvpTeLsps = record.getAllChanges();
        // 先设置total result
        result.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(reverseRsvpTeLsps, operResult);
        // 设置单个result
        IFdnParser<RsvpTeTunnel> fdnParser = new RsvpTeTunnelFdnParser();
        for (final ReverseRsvpTeLsp reverseRsvpTeLsp : reverseRsvpTeLsps)
        {
            QAsnTunnelKeyResult asn = new QAsnTunnelKeyResult();
            // Each reverse LSP is turned into its RSVP-TE tunnel so the reply is keyed by the
            // tunnel's unique resource ID, not the LSP's.
            asn.oTunnelKey = fdnParser.getUniResID(MplsUtil.translate2RsvpTeTunnel(reverseRsvpTeLsp));
            asn.result = AsnTranslatorUtil.getMoQAsnErrInfo(reverseRsvpTeLsp, operResult);
            result.lstTunnelKeyRet.add(asn);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    protected Integer getAsnBestEffort(QAsnSetTunnelReverseLspReq req)
    {
        // Passes the request's best-effort value through unchanged.
        return req.bestEffort;
    }
    
    /** {@inheritDoc} */
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetTunnelReverseLspReq req)
    {
        // Passes the request's task flag bytes through unchanged.
        return req.strTaskFlag;
    }
    
}
