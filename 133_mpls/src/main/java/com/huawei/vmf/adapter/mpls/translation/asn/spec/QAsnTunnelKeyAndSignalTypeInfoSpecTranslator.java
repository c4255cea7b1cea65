/*
 * Fills a QAsnTunnelKeyAndSignalTypeInfo from an RsvpTeTunnel on encode: the tunnel key comes from
 * a parser held by the translator, and the signal type is fixed at 4. Decoding leaves the tunnel
 * untouched, because both decode hooks are empty.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyAndSignalTypeInfoTranslator;

public class QAsnTunnelKeyAndSignalTypeInfoSpecTranslator extends
        AbstractAsnSpecTranslator<QAsnTunnelKeyAndSignalTypeInfoTranslator>
{

    /**
     * One parser instance is created with the translator and reused on every encode call.
     */
    private final IFdnParser<RsvpTeTunnel> fdnParser = (IFdnParser) new RsvpTeTunnelFdnParser();

    public void decodeKeyProperties(QAsnTunnelKeyAndSignalTypeInfo asn,
            RsvpTeTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {

    }

    public void decodeQAsnTunnelKeyAndSignalTypeInfoSpecKeys(
            QAsnTunnelKeyAndSignalTypeInfo asn, RsvpTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {

    }

    public void encodeKeyProperties(RsvpTeTunnel mo,
            QAsnTunnelKeyAndSignalTypeInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        // Signal type 4 is fixed for RSVP-TE tunnels, as opposed to the 5 that the LDP LSP
        // translator writes.
        asn.iSignalType = 4;
    }

}
