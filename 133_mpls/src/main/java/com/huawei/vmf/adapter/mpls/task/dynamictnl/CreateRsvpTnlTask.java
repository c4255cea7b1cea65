/*
 * Handles a request to create RSVP-TE tunnels through the shared single-MO config task, with
 * RsvpTeTunnel as the MO class and the PREDEPLOY operation type. The request's tunnel list is the
 * decode input, and the request's bestEffort and task-flag fields are passed through unchanged.
 * After the operation, encode reads the transaction context's change record and operation result.
 * From these it fills the response with an overall result and one key-and-result entry per changed
 * tunnel. A nested service subclass switches off automatic default values.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateRsvpTnlRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.service.RsvpTETunnelService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * 创建RSVP Tunnel
 */
public class CreateRsvpTnlTask
        extends
        AbstractSingleMoConfigQTask<QAsnCreateRsvpTnlReq, QAsnCreateRsvpTnlRsp, QAsnRSVPTunnelInfo, QAsnRSVPTunnelInfo, RsvpTeTunnel>
{
    /**
     * 构造函数
     */
    public CreateRsvpTnlTask()
    {
        // The same translator type is given for both decode and encode; the operation type here is
        // PREDEPLOY, unlike the SR-TE create tasks.
        super(RsvpTeTunnel.class, EOperationType.PREDEPLOY, new QAsnRSVPTunnelInfoTranslator(),
              new QAsnRSVPTunnelInfoTranslator());
        // Registers the customized service as the one used for RsvpTeTunnel objects.
        this.addMoCompositeService(RsvpTeTunnel.class, new CustRsvpTETunnelService());
    }

    /**
     * 编码响应
     * 
     * @param rsp 响应对象
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void encode(QAsnCreateRsvpTnlRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<RsvpTeTunnel> tunnelChangeRecord = context.getChangeRecord(this.getMoClazz());
        OperResult operResult = context.getOperResult();
        // All changes for the MO class, whatever their kind, feed both the overall result and the
        // per-tunnel list.
        Set<RsvpTeTunnel> tunnels = tunnelChangeRecord.getAllChanges();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
        // The raw cast lets the parser be typed for RsvpTeTunnel so getUniResID accepts tunnel
        // directly.
        IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        for (RsvpTeTunnel tunnel : tunnels)
        {
            QAsnTunnelKeyResult resultAsn = new QAsnTunnelKeyResult();
            resultAsn.oTunnelKey = fdnParser.getUniResID(tunnel);
            resultAsn.result = AsnTranslatorUtil.getMoQAsnErrInfo(tunnel, operResult);
            // Every changed tunnel is added to lstFail, including ones that succeeded; the result
            // field of each entry carries its own status.
            rsp.lstFail.add(resultAsn);
        }
    }

    /**
     * 获取错误处理方式
     * 
     * @param req 请求对象
     * @return 错误行为
     */
    @Override
    protected Integer getAsnBestEffort(QAsnCreateRsvpTnlReq req)
    {
        return req.bestEffort;
    }

    /**
     * 获取任务标识
     * 
     * @param req 请求对象
     * @return 任务ID
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateRsvpTnlReq req)
    {
        return req.strTaskFlag;
    }

    /**
     * Supplies the request's RSVP tunnel list as the objects to decode.
     */
    @Override
    protected Collection<QAsnRSVPTunnelInfo> getDecodeAsns(QAsnCreateRsvpTnlReq req)
    {
        return req.lstRSVPTunnelInfo;
    }

    /**
     * 无需设置编码结果
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnRSVPTunnelInfo> encodeAsns, QAsnCreateRsvpTnlRsp rsp,
            IAsnTranslationContext context)
    {
    }

    /**
     * 创建RSVP TNL使用的服务定制
     */
    private static class CustRsvpTETunnelService
            extends RsvpTETunnelService
    {
        /**
         * 默认构造函数
         */
        public CustRsvpTETunnelService()
        {
            super();
        }

        /**
         * 创建隧道时，不需要设置默认值
         */
        @Override
        protected boolean autoSetDeafultValue()
        {
            // Returning false keeps the service from filling default values into tunnels being
            // created.
            return false;
        }
    }

}
