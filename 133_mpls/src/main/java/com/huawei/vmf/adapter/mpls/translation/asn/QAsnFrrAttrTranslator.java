/*
 * Converts the fast-reroute attributes of an RSVP-TE tunnel between the ASN QAsnFrrAttr message
 * and the RsvpTeTunnelAdv model object. Decoding copies identity fields from the parent
 * RsvpTeTunnel found in the context, and it decides add versus delete from poOperMask. When the
 * result is not a delete, it decodes the primary and bypass sub-attributes and then the tunnel
 * type. Encoding writes both sub-attributes, OR-s their change bits into the parent's poOperMask,
 * and then writes the tunnel type. Sub-attribute work is delegated to QAsnPrimaryAttrTranslator
 * and QAsnBypassAttrTranslator, and field-level work is delegated to QAsnFrrAttrSpecTranslator.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBypassAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnFrrAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPrimaryAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnFrrAttrSpecTranslator;

public class QAsnFrrAttrTranslator extends AbstractAsnTranslator<QAsnFrrAttr, RsvpTeTunnelAdv>
{
    /**
     * One distinct bit per field (0x01 tunnel type, 0x02 primary, 0x04 bypass), so changes combine
     * by OR without overlapping.
     */
    public static final int RI_ITUNNELTYPE_CHG = 0x01;
    
    public static final Object[][] z_rsvpTeTunnelAdvMasks = new Object[][]{};
    
    private QAsnFrrAttrSpecTranslator qasnFrrAttrSpecTranslator = new QAsnFrrAttrSpecTranslator();
    /**
     * Maps ASN field names to their change bits; it may refer to constants declared further down
     * because they are compile-time constants.
     */
    private static final Object[][] z_qasnFrrAttrMasks =  new Object[][]
    {
        {"iTunnelType", RI_ITUNNELTYPE_CHG},
        {"oPrimaryAttr", QAsnFrrAttrTranslator.RI_OPRIMARYATTR_CHG},
        {"oBypassAttr", QAsnFrrAttrTranslator.RI_OBYPASSATTR_CHG},
    };

    
    private IAsnTranslator<QAsnPrimaryAttr, RsvpTeTunnelAdv> qasnPrimaryAttrTranslator = new QAsnPrimaryAttrTranslator();
    private IAsnTranslator<QAsnBypassAttr, RsvpTeTunnelAdv> qasnBypassAttrTranslator = new QAsnBypassAttrTranslator();
    public static final int RI_OBYPASSATTR_CHG = 0x04;
    public static final int RI_OPRIMARYATTR_CHG = 0x02;

 
    public Class<QAsnFrrAttr> getAsnClass()
    {
        return QAsnFrrAttr.class;
    }

    public Class<RsvpTeTunnelAdv> getMoClass()
    {
        return RsvpTeTunnelAdv.class;
    }

    @Override
    public void decode(QAsnFrrAttr asnObj, RsvpTeTunnelAdv moObj, IAsnTranslationContext context) throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }

        decodeRsvpTeTunnelAdv(asnObj, moObj, context);
        // When the message's oper mask marks a delete, the tunnel type is not decoded, since the
        // object is being removed.
        if(isDelete(0,asnObj.poOperMask,context))
        {
        	return;
        }
        
        qasnFrrAttrSpecTranslator.decodeITunnelType(asnObj, moObj, context);
    }
    
    public void decodeRsvpTeTunnelAdv(QAsnFrrAttr asnObj, RsvpTeTunnelAdv moObj, IAsnTranslationContext context)throws VMFException
    {
    	// Precondition: the context must already hold the parent RsvpTeTunnel under its class
    	// name, for example as stored by QAsnHopLimitAttrTranslator.decode, because its device, VR
    	// and tunnel name are copied from it.
    	RsvpTeTunnel rsvpTeTunnel = (RsvpTeTunnel) context.getProperty(RsvpTeTunnel.class.getName());
    	moObj.setDevID(rsvpTeTunnel.getDevID());
    	moObj.setVrID(rsvpTeTunnel.getVrID());
    	moObj.setTunnelName(rsvpTeTunnel.getTunnelName());
    	// Registers this object in the shared context so that later translators using the same
    	// context can fetch it by class name.
    	context.addProperty(RsvpTeTunnelAdv.class.getName(), moObj);
    	
        // On a delete, the sub-attributes and the change marking are skipped, and only the
        // identity fields set above remain.
        EOperationType operType = setAddOrDeleted(moObj, 0, 0, asnObj.poOperMask, context);
        if(operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        decodeOPrimaryAttr(asnObj, moObj, context);
        decodeOBypassAttr(asnObj, moObj, context);
        
        setChanged(moObj, z_rsvpTeTunnelAdvMasks, asnObj.poOperMask, context);
    }

    @Override
    public void encode(RsvpTeTunnelAdv moObj, QAsnFrrAttr asnObj, IAsnTranslationContext context) throws VMFException
    {
        if(asnObj == null || moObj == null)
        {
            return;
        }
        
        encodeRsvpTeTunnelAdv(moObj, asnObj, context);
        qasnFrrAttrSpecTranslator.encodeITunnelType(moObj, asnObj, context);

    }
    
    public void encodeRsvpTeTunnelAdv(RsvpTeTunnelAdv moObj, QAsnFrrAttr asnObj, IAsnTranslationContext context)throws VMFException
    {
    	int mask = 0;
        // Starts the accumulated mask from the model's own change state before the sub-attribute
        // bits are added.
        mask |= setChangeMask(moObj, context, z_rsvpTeTunnelAdvMasks, 0, 0);

        encodeOPrimaryAttr(moObj, asnObj, context);
        // encodeOPrimaryAttr always creates oPrimaryAttr when it is missing, so its poOperMask can
        // be read here without a null check; the same holds for oBypassAttr below.
        mask |=  setChangeMask(asnObj.oPrimaryAttr.poOperMask,z_qasnFrrAttrMasks, "oPrimaryAttr");
        encodeOBypassAttr(moObj, asnObj, context);
        // When both sub-attributes contribute their bits, the mask becomes 0x02 | 0x04 = 0x06.
        mask |= setChangeMask(asnObj.oBypassAttr.poOperMask,z_qasnFrrAttrMasks, "oBypassAttr");

        // Merges the accumulated bits into the existing poOperMask instead of overwriting it.
        asnObj.poOperMask = getOperMask(asnObj.poOperMask, mask);
    }
    
    private void decodeOBypassAttr(QAsnFrrAttr asnObj, RsvpTeTunnelAdv moObj, IAsnTranslationContext context) throws VMFException
    {
        if(null == asnObj.oBypassAttr)
        {
            return;
        }
        qasnBypassAttrTranslator.decode(asnObj.oBypassAttr, moObj, context);
    }
    
    private void decodeOPrimaryAttr(QAsnFrrAttr asnObj, RsvpTeTunnelAdv moObj, IAsnTranslationContext context) throws VMFException
    {
        if(null == asnObj.oPrimaryAttr)
        {
            return;
        }
        qasnPrimaryAttrTranslator.decode(asnObj.oPrimaryAttr, moObj, context);
    }
    
    private void encodeOBypassAttr(RsvpTeTunnelAdv moObj,  QAsnFrrAttr asnObj, IAsnTranslationContext context) throws VMFException
    {
        // Creates and defaults the bypass object on demand, so encode always produces both
        // sub-attributes, even when the model holds nothing for them.
        if(null == asnObj.oBypassAttr)
        {
        	asnObj.oBypassAttr = new QAsnBypassAttr();
        	AsnUtil.setDefaultAsnValue(asnObj.oBypassAttr);
        }
        qasnBypassAttrTranslator.encode(moObj, asnObj.oBypassAttr, context);
    }

    private void encodeOPrimaryAttr(RsvpTeTunnelAdv moObj,  QAsnFrrAttr asnObj, IAsnTranslationContext context) throws VMFException
    {
        if(null == asnObj.oPrimaryAttr)
        {
        	asnObj.oPrimaryAttr = new QAsnPrimaryAttr();
            AsnUtil.setDefaultAsnValue(asnObj.oPrimaryAttr);
        }
        qasnPrimaryAttrTranslator.encode(moObj, asnObj.oPrimaryAttr, context);
    }
    
}
