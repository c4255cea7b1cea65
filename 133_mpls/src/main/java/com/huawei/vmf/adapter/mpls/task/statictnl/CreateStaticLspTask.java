/*
 * Handles a request to create static LSPs. The hops of every tunnel are flattened into one
 * collection, and each hop is decoded into the transaction context. Before that, the first
 * tunnel's mask is stored under "prefixLen" so it is in the context for every hop. encode then
 * reads the StaticLsp change record that decoding produced. It reports one overall result for all
 * changed LSPs and one key-plus-result entry per LSP.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticTnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.service.StaticLspService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 创建Lsp的逻辑处理类
 */
@SuppressWarnings("rawtypes")
public class CreateStaticLspTask extends AbstractSingleMoConfigQTask<QAsnCreateStaticTnlReq, QAsnCreateStaticTnlRsp, QAsnLspHop, QAsnLspHop, StaticLsp>
{

    /**
     * <默认构造函数>
     */
    public CreateStaticLspTask()
    {
        // Registers StaticLsp with the PREDEPLOY operation type, two separate
        // QAsnStaticLspTranslator instances and a StaticLspService.
        super(StaticLsp.class, EOperationType.PREDEPLOY, new QAsnStaticLspTranslator(), new QAsnStaticLspTranslator(),
                new StaticLspService());

    }
    
    @Override
    protected void decode(QAsnCreateStaticTnlReq req, Task task, IAsnTranslationContext context)
            throws VMFException
    {
        // The tunnel list is copied so it can be indexed. An empty list makes get(0) below throw
        // IndexOutOfBoundsException before any hop is decoded.
        List<QAsnStaticTunnelInfo> list = new ArrayList<QAsnStaticTunnelInfo>(req.lstStaticTunnelInfo);
        // 将第一个隧道的PrefixLen存放进翻译上下文
        context.addProperty("prefixLen", list.get(0).oTunnelBase.iMask);
        // All hops are decoded with the one shared context, so every hop sees the first tunnel's
        // prefix length, even when a later tunnel carries a different mask.
        Collection<QAsnLspHop> decodeAsns = getDecodeAsns(req);
        for (Iterator<QAsnLspHop> it = decodeAsns.iterator(); it.hasNext();)
        {
            QAsnLspHop decodeAsn = it.next();
            getDecodeTranslator().decode(decodeAsn, context);
        }
    }
    
    @SuppressWarnings("unchecked")
    @Override
    protected void encode(QAsnCreateStaticTnlRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<StaticLsp> staticLspChangeRecord = context.getChangeRecord(getMoClazz());
        OperResult operResult = context.getOperResult();
        // Every StaticLsp touched in the transaction counts, both for the overall result and for
        // the per-LSP entries below.
        Set<StaticLsp> staticLsps = staticLspChangeRecord.getAllChanges();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(staticLsps, operResult);

        // Raw cast to the parameterized parser type, which is why the class suppresses rawtypes
        // warnings.
        IFdnParser<StaticLsp> fdnParser = (IFdnParser) new StaticLspFdnParser();
        for (StaticLsp staticLsp : staticLsps)
        {
            QAsnTunnelKeyResult resultAsn = new QAsnTunnelKeyResult();
            resultAsn.oTunnelKey = fdnParser.getUniResID(staticLsp);
            resultAsn.result = AsnTranslatorUtil.getMoQAsnErrInfo(staticLsp, operResult);
            // Adds one entry per changed LSP, keyed by its unique resource ID and carrying that
            // LSP's own error info from operResult.
            rsp.lstFail.add(resultAsn);
        }
    }

    @Override
    protected Collection<QAsnLspHop> getDecodeAsns(QAsnCreateStaticTnlReq req)
    {
        List<QAsnStaticTunnelInfo> list = new ArrayList<QAsnStaticTunnelInfo>(req.lstStaticTunnelInfo);
        Collection<QAsnLspHop> qAsnLspHops = new ArrayList<>();
        // Concatenates each tunnel's lstLspHop in tunnel order. For example, tunnels with 2 and 3
        // hops yield 5 hops, and a tunnel with no hops adds nothing.
        list.stream().forEach(qAsnStaticTunnelInfo -> qAsnLspHops.addAll(qAsnStaticTunnelInfo.lstLspHop));
        return qAsnLspHops;
    }

    /**
     * Nothing is set here because encode builds the response directly from the change record.
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnLspHop> encodeAsns, QAsnCreateStaticTnlRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {
    }

    @Override
    protected Integer getAsnBestEffort(QAsnCreateStaticTnlReq req)
    {
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateStaticTnlReq req)
    {
        return req.strTaskFlag;
    }
}
