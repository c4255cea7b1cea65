/*
 * Translates the TE-attribute message for an RsvpTeTunnel, where only the encoding of the QoS
 * attribute does any work. The other decode and encode hooks are empty, so no keys or QoS data are
 * read from the message here.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelQosAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsTeAttrTranslator;

public class QAsnMplsTeAttrSpecTranslator
    extends AbstractAsnSpecTranslator<QAsnMplsTeAttrTranslator>
{
    
    public void decodeKeyProperties(QAsnMplsTeAttr asn, RsvpTeTunnel mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodeOQosAttr(QAsnMplsTeAttr asn, RsvpTeTunnel mo,
        IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void decodeQAsnMplsTeAttrSpecKeys(QAsnMplsTeAttr asn,
        RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void encodeKeyProperties(RsvpTeTunnel mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        
    }
    
    public void encodeOQosAttr(RsvpTeTunnel mo, QAsnMplsTeAttr asn,
        IAsnTranslationContext context)
        throws VMFException
    {
        // A missing QoS attribute is created and filled with the default values from AsnUtil
        // before it is used.
        if (null == asn.oQosAttr)
        {
            asn.oQosAttr = new QAsnTunnelQosAttr();
            AsnUtil.setDefaultAsnValue(asn.oQosAttr);
        }
        // iLspType is set to 1 on every call, replacing both the default and any value already
        // present.
        asn.oQosAttr.iLspType = 1;
    }
    
}
