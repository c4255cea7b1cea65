/*
 * Declares a key decoder and encode and decode pairs for the peer address and key properties,
 * pairing a QAsnBgpVpnV4Info ASN record with a RoutePolicy model. Every one of these methods has
 * an empty body. Calling them leaves both objects unchanged, and neither the peer address nor the
 * key properties are copied in either direction.
 */
package com.huawei.vmf.adapter.route.translation.asn.spec.bgp;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpVpnV4Info;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;
import com.huawei.vmf.adapter.route.translation.asn.QAsnBgpVpnV4InfoTranslator;

public class QAsnBgpVpnV4InfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnBgpVpnV4InfoTranslator>
{
    public void decodeQAsnBgpVpnV4InfoSpecKeys(QAsnBgpVpnV4Info asn, RoutePolicy mo,
            IAsnTranslationContext context) throws VMFException
    {
        
    }
    
    public void encodePeerAddr(RoutePolicy mo, QAsnBgpVpnV4Info asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodePeerAddr(QAsnBgpVpnV4Info asn, RoutePolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void encodeKeyProperties(RoutePolicy mo, QAsnBgpVpnV4Info asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    public void decodeKeyProperties(QAsnBgpVpnV4Info asn, RoutePolicy mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
}
