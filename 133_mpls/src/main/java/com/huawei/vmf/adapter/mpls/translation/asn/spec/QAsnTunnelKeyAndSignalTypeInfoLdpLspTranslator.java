/*
 * Encodes an LDP LSP into a QAsnTunnelKeyAndSignalTypeInfo and has no decode path. The tunnel key
 * comes from an LdpLspFdnParser created on each call. The signal type is fixed at 5, whereas the
 * RSVP-TE spec translator for the same record writes 4.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.LdpLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

public class QAsnTunnelKeyAndSignalTypeInfoLdpLspTranslator extends
        OnlyEncodeAsnTranslator<QAsnTunnelKeyAndSignalTypeInfo, LdpLsp>
{

    @Override
    public void encode(LdpLsp mo, QAsnTunnelKeyAndSignalTypeInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        IFdnParser<LdpLsp> parser = (IFdnParser) new LdpLspFdnParser();
        asn.iSignalType = 5;
        // The key is derived from the LSP alone; no other LSP field reaches the record.
        asn.oTunnelKey = parser.getUniResID(mo);
    }

    public Class<QAsnTunnelKeyAndSignalTypeInfo> getAsnClass()
    {
        return QAsnTunnelKeyAndSignalTypeInfo.class;
    }

    public Class<LdpLsp> getMoClass()
    {
        return LdpLsp.class;
    }

}
