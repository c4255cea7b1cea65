/*
 * Converts a tunnel's hop-limit attribute between the ASN QAsnHopLimitAttr message and the
 * RsvpTeTunnel model object. Each field is handled by QAsnHopLimitAttrSpecTranslator, and this
 * class fixes the order of those calls. Decoding also stores the tunnel in the context so that
 * translators run afterwards can reach it.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnHopLimitAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnHopLimitAttrSpecTranslator;

public class QAsnHopLimitAttrTranslator extends AbstractAsnTranslator<QAsnHopLimitAttr, RsvpTeTunnel>
{
	 /**
	  * Single-bit flags, so a type change together with a value change gives 0x4 | 0x8 = 0x0C.
	  */
	 public static final int HOPLIMIT_ADD = 0x1;
    public static final int HOPLIMIT_DEL = 0x2;
    public static final int RI_ITYPE_CHG = 0x4;
    public static final int RI_IVALUE_CHG = 0x8;
    
    private static final Object[][] Z_QASN_HOP_LIMIT_ATTR_MASKS = new Object[][]{{"add", HOPLIMIT_ADD}, 
        {"delete", HOPLIMIT_DEL}, {"iType", RI_ITYPE_CHG}, {"iValue", RI_IVALUE_CHG}};
    
    private QAsnHopLimitAttrSpecTranslator qasnHopLimitAttrSpecTranslator = new QAsnHopLimitAttrSpecTranslator();

    public Class<QAsnHopLimitAttr> getAsnClass()
    {
        return QAsnHopLimitAttr.class;
    }

    public Class<RsvpTeTunnel> getMoClass()
    {
    	return RsvpTeTunnel.class;
    }

    @Override
    public void decode(QAsnHopLimitAttr asnObj, RsvpTeTunnel moObj, IAsnTranslationContext context)
        throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        // Keys are decoded first so that the tunnel is identified before it is published in the
        // context and before its fields are filled.
        qasnHopLimitAttrSpecTranslator.decodeKeyProperties(asnObj, moObj, context);
        qasnHopLimitAttrSpecTranslator.decodeQAsnHopLimitAttrSpecKeys(asnObj, moObj, context);
        // This is the entry QAsnFrrAttrTranslator.decodeRsvpTeTunnelAdv reads to copy device, VR
        // and tunnel name, so it must be stored before that translator runs on the same context.
        context.addProperty(RsvpTeTunnel.class.getName(), moObj);
        qasnHopLimitAttrSpecTranslator.decodeIType(asnObj, moObj, context);
        qasnHopLimitAttrSpecTranslator.decodeIValue(asnObj, moObj, context);
    }

    @Override
    public void encode(RsvpTeTunnel moObj, QAsnHopLimitAttr asnObj, IAsnTranslationContext context)
        throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        // Encoding has no add/delete check and does not touch the context; it writes keys, type
        // and value unconditionally.
        qasnHopLimitAttrSpecTranslator.encodeKeyProperties(moObj, asnObj, context);
        qasnHopLimitAttrSpecTranslator.encodeIType(moObj, asnObj, context);
        qasnHopLimitAttrSpecTranslator.encodeIValue(moObj, asnObj, context);
    }

}
