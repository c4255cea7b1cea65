package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

/**
 * QAsnLspHop解析适配
 */
public interface IQAsnLspHopForStaticTunnelTranslator
{
    /**
     * 设置LspHope的类型
     * @param  object
     * @param  hopType
     * @param  ctx
     * @return void
     * @throws VMFException 
     */
    void encodeLspType(StaticTunnel object, QAsnLspHop hopType, IAsnTranslationContext ctx) throws VMFException;

    /**
     * 封装lsp的name
     *
     * @param staticCRTunnel
     * @param lspHopTeNE
     * @param ctx
     * @return void
     * @throws VMFException
     */
    void encodeLspHopeName(StaticTunnel staticCRTunnel, QAsnLspHop lspHopTeNE, IAsnTranslationContext ctx)throws VMFException;

}
