/*
 * Fills the tunnel key of an OAM status message from an MplsOamTunnel, using the unique resource
 * id produced by an FDN parser. Decoding key properties does nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.MplsOamTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnOamStatusTranslator;

public class QAsnOamStatusSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnOamStatusTranslator>
{
    
    public void decodeKeyProperties(QAsnOamStatus asn, MplsOamTunnel mo,
        IAsnTranslationContext context)
    {
    }
    
    public void encodeKeyProperties(MplsOamTunnel mo, QAsnOamStatus asn,
        IAsnTranslationContext context)
    {
        // The raw IFdnParser cast lets the concrete parser be used through the interface typed for
        // MplsOamTunnel. A new parser is built per call, and its result replaces any earlier
        // oTunnelKey.
        IFdnParser<MplsOamTunnel> fdnParser =
            (IFdnParser)new MplsOamTunnelFdnParser();
        
        asn.oTunnelKey = fdnParser.getUniResID(mo);
    }
    
}
