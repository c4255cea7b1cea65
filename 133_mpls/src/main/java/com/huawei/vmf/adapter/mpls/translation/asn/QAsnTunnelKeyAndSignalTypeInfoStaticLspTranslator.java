/*
 * Encode-only translator. It fills a QAsnTunnelKeyAndSignalTypeInfo from a StaticLsp, writing a
 * fixed signal type of 2 and a tunnel key that StaticLspFdnParser builds from the LSP.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelKeyAndSignalTypeInfoStaticLspTranslator
    extends OnlyEncodeAsnTranslator<QAsnTunnelKeyAndSignalTypeInfo, StaticLsp>
{

    @Override
    public void encode(StaticLsp mo, QAsnTunnelKeyAndSignalTypeInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        // A new parser is created on every call, so no parser state is shared between calls.
        final IFdnParser<StaticLsp> parser = new StaticLspFdnParser();
        
        // Static LSPs always get signal type 2, while the static tunnel translator writes 3.
        asn.iSignalType = 2;
        
        // The tunnel key is the parser's unique resource id for this LSP.
        asn.oTunnelKey = parser.getUniResID(mo);
    }

    @Override
    public Class<QAsnTunnelKeyAndSignalTypeInfo> getAsnClass()
    {
        return QAsnTunnelKeyAndSignalTypeInfo.class;
    }

    @Override
    public Class<StaticLsp> getMoClass()
    {
        return StaticLsp.class;
    }
}
