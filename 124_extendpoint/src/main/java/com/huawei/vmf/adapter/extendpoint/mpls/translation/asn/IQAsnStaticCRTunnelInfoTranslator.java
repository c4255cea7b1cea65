/*
 * A single-method contract that writes data from a StaticTunnel into a QAsnStaticCRTunnelInfo,
 * with the translation context passed through.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

/**
 * The method declares VMFException, so callers must handle a failed encode.
 */
public interface IQAsnStaticCRTunnelInfoTranslator {

    /**
     * 设置MplsTe中的tunnelType参数
     *
     * @param staticCRTunnel
     * @param qAsnStaticCRTunnelInfo
     * @param ctx
     */
    void encodeMplsTeQos(StaticTunnel staticCRTunnel,
                         QAsnStaticCRTunnelInfo qAsnStaticCRTunnelInfo, IAsnTranslationContext ctx)
            throws VMFException;
}
