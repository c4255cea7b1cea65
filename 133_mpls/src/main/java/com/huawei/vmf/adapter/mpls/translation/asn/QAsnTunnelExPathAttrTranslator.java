/*
 * Converts between a QAsnTunnelExPathAttr message and an RsvpTeTunnel model object, and hands each
 * group of fields to a shared spec translator. Decode fills in the key properties and spec keys,
 * then stores the tunnel in the translation context under its class name, and then decodes the
 * type and name fields. Encode writes the key properties, type and name back into the message.
 * Both directions return without changes when either object is null.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelExPathAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelExPathAttrSpecTranslator;

public class QAsnTunnelExPathAttrTranslator extends AbstractAsnTranslator<QAsnTunnelExPathAttr, RsvpTeTunnel>
{

    public static final int EXPATH_ADD = 1;
    
    public static final int EXPATH_DEL = 2;
    
    public static final int RI_STR_NAME_CHG = 8;
    
    /**
     * One spec translator instance serves both decode and encode, so the field-level work for both
     * directions lives in that class.
     */
    private QAsnTunnelExPathAttrSpecTranslator qasnTunnelExPathAttrSpecTranslator = new QAsnTunnelExPathAttrSpecTranslator();
    
    @SuppressWarnings("PMD.ExcessiveMethodLength")
    @Override
    public void decode(QAsnTunnelExPathAttr asn, RsvpTeTunnel mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null message or model object ends decoding with no changes and no exception.
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelExPathAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnTunnelExPathAttrSpecTranslator.decodeQAsnTunnelExPathAttrSpecKeys(asn, mo, context);
        // The tunnel is registered in the context only after its keys are decoded. The context
        // therefore holds a keyed object before the type and name steps run.
        context.addProperty(RsvpTeTunnel.class.getName(), mo);
        qasnTunnelExPathAttrSpecTranslator.decodeIType(asn, mo, context);
        qasnTunnelExPathAttrSpecTranslator.decodeStrName(asn, mo, context);
    }
    
    @SuppressWarnings("PMD.ExcessiveMethodLength")
    @Override
    public void encode(RsvpTeTunnel mo, QAsnTunnelExPathAttr asn, IAsnTranslationContext context)
        throws VMFException
    {
        // The same null guard applies to encoding, so a missing target message is skipped rather
        // than created.
        if (null == asn || null == mo)
        {
            return;
        }
        qasnTunnelExPathAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        qasnTunnelExPathAttrSpecTranslator.encodeIType(mo, asn, context);
        qasnTunnelExPathAttrSpecTranslator.encodeStrName(mo, asn, context);
    }

    @Override
    public Class<QAsnTunnelExPathAttr> getAsnClass()
    {
        return QAsnTunnelExPathAttr.class;
    }

    @Override
    public Class<RsvpTeTunnel> getMoClass()
    {
        return RsvpTeTunnel.class;
    }
}
