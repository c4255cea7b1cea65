/*
 * Pairs the ASN type QAsnReverseLspAttr with the ReverseRsvpTeLsp model through a spec translator
 * typed on QAsnReverseLspAttrTranslator. All three methods have empty bodies and, unlike the other
 * spec translators shown, declare no VMFException, so they neither change their arguments nor
 * throw checked exceptions.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnReverseLspAttr;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ReverseRsvpTeLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnReverseLspAttrTranslator;

public class QAsnReverseLspAttrSpecTranslator extends AbstractAsnSpecTranslator<QAsnReverseLspAttrTranslator>
{

    public void decodeKeyProperties(QAsnReverseLspAttr src, ReverseRsvpTeLsp des, IAsnTranslationContext context)
    {
        
        
    }

    public void encodeKeyProperties(ReverseRsvpTeLsp src, QAsnReverseLspAttr des, IAsnTranslationContext context)
    {
        
        
    }

    public void decodeQAsnReverseLspAttrSpecKeys(QAsnReverseLspAttr src,
            ReverseRsvpTeLsp des,
            IAsnTranslationContext context)
    {
        
    }

}
