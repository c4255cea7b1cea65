/*
 * Declares the per-field hooks for a peer group's VPNv4 unicast address family, pairing
 * PeerGroupAF with QAsnBgpPgVPNV4Unicast: a key decoder plus encode and decode pairs for the
 * export and import policy fields. All of these methods have empty bodies. When the framework
 * calls them, neither the ASN record nor the model changes, and no policy data passes between the
 * two.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpPgVPNV4Unicast;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.PeerGroupAF;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpPgVPNV4UnicastTranslator;

public class QAsnBgpPgVPNV4UnicastSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpPgVPNV4UnicastTranslator>
{
    public void decodeQAsnBgpPgVPNV4UnicastSpecKeys(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void encodePoExportPolicy(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    public void decodePoExportPolicy(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    public void encodePoImportPolicy(PeerGroupAF mo, QAsnBgpPgVPNV4Unicast asn,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    public void decodePoImportPolicy(QAsnBgpPgVPNV4Unicast asn, PeerGroupAF mo,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
    
}
