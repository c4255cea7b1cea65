/*
 * Encodes the tunnel key of an OAM status message from an MplsOamTunnelExt, using the unique
 * resource id that an FDN parser derives from the object. Decoding key properties sets nothing.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnOamStatus;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.mpls.fdn.MplsOamTunnelExtFdnParser;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnOamExtStatusTranslator;

public class QAsnOamExtStatusSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnOamExtStatusTranslator>
{
    
    public void decodeKeyProperties(QAsnOamStatus asn, MplsOamTunnelExt mo,
        IAsnTranslationContext context)
    {
    }
    
    public void encodeKeyProperties(MplsOamTunnelExt mo, QAsnOamStatus asn,
        IAsnTranslationContext context)
    {
        // A new parser is created on each call, and oTunnelKey receives whatever getUniResID
        // returns for mo, replacing any earlier key.
        MplsOamTunnelExtFdnParser fdnParser =
            new MplsOamTunnelExtFdnParser();
        
        asn.oTunnelKey = fdnParser.getUniResID(mo);
    }
    
}
