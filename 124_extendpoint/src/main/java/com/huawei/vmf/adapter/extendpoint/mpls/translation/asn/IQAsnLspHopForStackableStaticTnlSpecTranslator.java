package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

/**
 * Converts the stackable flag and the incoming and outgoing tunnel keys between a LSP hop and a
 * static tunnel.
 */
public interface IQAsnLspHopForStackableStaticTnlSpecTranslator 
{
    /**
     * 封装静态多跳tunnel的嵌套标志位
     *
     * @param qAsnLspHop
     * @param staticCRTunnel
     * @param ctx
     * @return void
     */
    void decodeOpStackableFlag(QAsnLspHop qAsnLspHop, StaticTunnel staticCRTunnel, IAsnTranslationContext ctx);

    /**
     * 封装静态多跳tunnel的嵌套标志位
     *
     * @param qAsnLspHop
     * @param staticCRTunnel
     * @param ctx
     * @return void
     */
    void encodeOpStackableFlag(QAsnLspHop qAsnLspHop, StaticTunnel staticCRTunnel, IAsnTranslationContext ctx);

    /**
     * 封装lsphop中的 tnlIn对象
     *
     * @param qAsnLspHop
     * @param staticCRTunnel
     * @param ctx
     * @return void
     */
    void decodeOIncomingTnlKey(QAsnLspHop qAsnLspHop, StaticTunnel staticCRTunnel, IAsnTranslationContext ctx);

    /**
     * 封装lsphop中的 tnlOut对象
     *
     * @param qAsnLspHop
     * @param staticCRTunnel
     * @param ctx
     * @return void
     */
    void decodeOOutgoingTnlKey(QAsnLspHop qAsnLspHop, StaticTunnel staticCRTunnel, IAsnTranslationContext ctx);

    /**
     * 封装lsphop中的 tnlIn对象
     *
     * @param staticCRTunnel
     * @param lspHopTeNE
     * @param ctx
     * @return void
     * @throws VMFException
     */
    void encodeOIncomingTnlKey(StaticTunnel staticCRTunnel, QAsnLspHop lspHopTeNE, IAsnTranslationContext ctx)throws VMFException;

    /**
     * 封装lsphop中的 tnlOut对象
     *
     * @param staticCRTunnel
     * @param qAsnLspHop
     * @param ctx
     * @return void
     * @throws VMFException
     */
    void encodeOOutgoingTnlKey(StaticTunnel staticCRTunnel, QAsnLspHop qAsnLspHop, IAsnTranslationContext ctx)throws VMFException;
}
