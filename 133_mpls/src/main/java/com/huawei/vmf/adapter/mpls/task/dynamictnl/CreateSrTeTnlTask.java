/*
 * Handles a request to create SR-TE tunnels through the shared single-MO config task, with
 * SrTeTunnel as the MO class and the CREATE operation type. The request's SR-TE tunnel list is
 * decoded, and bestEffort and the task flag are read straight from the request. After the
 * operation, encode takes every changed tunnel from the transaction context. It sets an overall
 * result from them and appends one key-and-result entry per tunnel, with keys built by a
 * router-type FDN parser. A nested service subclass turns off default values, names the operation,
 * and reports a conflict with full sync.
 */
package com.huawei.vmf.adapter.mpls.task.dynamictnl;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateSRTETnlRsp;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.service.SrTETunnelService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETunnelInfoTranslator;

import java.util.Collection;
import java.util.Set;

/**
 * 创建SR-TE Tunnel
 */
public class CreateSrTeTnlTask
        extends
        AbstractSingleMoConfigQTask<QAsnCreateSRTETnlReq, QAsnCreateSRTETnlRsp, QAsnSRTETunnelInfo, QAsnSRTETunnelInfo, SrTeTunnel>
{
    /**
     * 构造函数
     */
    public CreateSrTeTnlTask()
    {
        // The same translator type serves decode and encode; CREATE is the operation type passed
        // to the base task.
        super(SrTeTunnel.class, EOperationType.CREATE, new QAsnSRTETunnelInfoTranslator(),
              new QAsnSRTETunnelInfoTranslator());
        // Registers the customized service as the one used for SrTeTunnel objects.
        this.addMoCompositeService(SrTeTunnel.class, new CustSrTETunnelService());
    }

    /**
     * 编码响应
     * 
     * @param rsp 响应对象
     * @param asnTranslatorContext 转换上下文
     */
    @Override
    protected void encode(QAsnCreateSRTETnlRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<SrTeTunnel> tunnelChangeRecord = context.getChangeRecord(this.getMoClazz());
        OperResult operResult = context.getOperResult();
        // All changes for SrTeTunnel feed both the overall result and the per-tunnel list below.
        Set<SrTeTunnel> tunnels = tunnelChangeRecord.getAllChanges();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, operResult);
        // The ROUTER SBI type selects how the parser builds each tunnel's unique resource ID.
        IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        for (SrTeTunnel tunnel : tunnels)
        {
            QAsnTunnelKeyResult resultAsn = new QAsnTunnelKeyResult();
            resultAsn.oTunnelKey = fdnParser.getUniResID(tunnel);
            resultAsn.result = AsnTranslatorUtil.getMoQAsnErrInfo(tunnel, operResult);
            // Each changed tunnel gets an entry in lstFail, successful or not; its result field
            // holds the per-tunnel status.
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
    protected Integer getAsnBestEffort(QAsnCreateSRTETnlReq req)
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
    protected byte[] getAsnTaskFlag(QAsnCreateSRTETnlReq req)
    {
        return req.strTaskFlag;
    }

    /**
     * 获取待解码的Asn对象
     * 
     * @param req 请求对象
     * @return Asn的对象列表
     */
    @Override
    protected Collection<QAsnSRTETunnelInfo> getDecodeAsns(QAsnCreateSRTETnlReq req)
    {
        return req.lstSRTETunnel;
    }

    /**
     * 无需设置编码结果
     * 
     * @param encodeAsns 编码后的Asn对象
     */
    @Override
    protected void setEncodeAsns(Collection<QAsnSRTETunnelInfo> encodeAsns, QAsnCreateSRTETnlRsp rsp,
            IAsnTranslationContext context)
    {
    }

    /**
     * 创建SR-TE TNL使用的服务定制类
     */
    private static class CustSrTETunnelService
            extends SrTETunnelService
    {
        /**
         * 默认构造函数
         */
        public CustSrTETunnelService()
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

        /**
         * 获取操作描述
         * 
         * @return String
         */
        @Override
        protected String getOperDescription()
        {
            // Fixed operation label returned for this service.
            return "CreateSrTeTnlTask";
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        protected boolean isConflictWithFullSync()
        {
            // Returning true marks this create as conflicting with a full sync.
            return true;
        }
    }

}
