/*
 * Encode-only translator. It fills a QAsnTunnelKeyAndSignalTypeInfo from a StaticTunnel, writing a
 * fixed signal type of 3 and a tunnel key that StaticTunnelFdnParser builds from the tunnel.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelKeyAndSignalTypeInfoStaticTunnelTranslator
    extends OnlyEncodeAsnTranslator<QAsnTunnelKeyAndSignalTypeInfo, StaticTunnel>
{

    @Override
    public void encode(StaticTunnel mo, QAsnTunnelKeyAndSignalTypeInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A new parser is built on each call, so no parser state carries over between calls.
        final IFdnParser<StaticTunnel> parser = new StaticTunnelFdnParser();
        
        // Static tunnels always get signal type 3, while the static LSP translator writes 2.
        asn.iSignalType = 3;
        
        // The tunnel key is the parser's unique resource id for this tunnel.
        asn.oTunnelKey = parser.getUniResID(mo);
    }

    @Override
    public Class<QAsnTunnelKeyAndSignalTypeInfo> getAsnClass()
    {
        return QAsnTunnelKeyAndSignalTypeInfo.class;
    }

    @Override
    public Class<StaticTunnel> getMoClass()
    {
        return StaticTunnel.class;
    }
}
