/*
 * Translates an IS-IS network entity between QAsnIsisNetEntity and IsNetEntity. Decoding copies
 * the device, VR and instance IDs from the IsSite stored in the context and turns the net_2 bytes
 * into the entity string. It then registers the object in the context and classifies it from
 * poCompOperMask, using bit 1 for add and bit 2 for delete. Encoding reverses this by turning the
 * string into bytes and deriving poCompOperMask from the change mask table.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnIsisNetEntity;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsNetEntity;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;

public class QAsnIsisNetEntityTranslator
        extends AbstractAsnTranslator<QAsnIsisNetEntity, IsNetEntity>
{
    /**
     * Add and delete bits are 1 and 2, so the two flags never overlap in poCompOperMask.
     */
    public static final int IS_NET_ENTITY_ADD = 1;
    
    public static final int IS_NET_ENTITY_DEL = 2;
    
    public static final Object[][] z_qasnIsisNetEntityMasks = new Object[][] { };
    
    /**
     * Maps the change names "add" and "del" to bits 1 and 2; setChangeMask uses this table to
     * build poCompOperMask when encoding.
     */
    private static final Object[][] z_isNetEntityMasks = new Object[][] { { "add",
            IS_NET_ENTITY_ADD }, { "del", IS_NET_ENTITY_DEL } };
    
    @Override
    public Class<QAsnIsisNetEntity> getAsnClass()
    {
        return QAsnIsisNetEntity.class;
    }
    
    @Override
    public Class<IsNetEntity> getMoClass()
    {
        return IsNetEntity.class;
    }
    
    @Override
    public void decode(QAsnIsisNetEntity asn, IsNetEntity mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        
	decodeIsNetEntity(asn, mo, context);
    }
    
    public void decodeIsNetEntity(QAsnIsisNetEntity asn,
            IsNetEntity mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Precondition: the owning IsSite must already be in the context, or the next getter
        // throws NullPointerException.
        IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());

        mo.setDevID(isSite.getDevID());
	mo.setVrID(isSite.getVrID());
	mo.setInstanceId(isSite.getInstanceId());
        // The entity is held as bytes on the ASN side and as a string on the model side.
        mo.setNetEntity(strValue(asn.net_2));

	// Registered before classification, so other translators can find the entity even when it is a
	// delete.
	context.addProperty(IsNetEntity.class.getName(), mo);
        
        // add or delete
        EOperationType operType = setAddOrDeleted(mo, IS_NET_ENTITY_ADD, IS_NET_ENTITY_DEL, asn.poCompOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
    }
    
    @Override
    public void encode(IsNetEntity mo, QAsnIsisNetEntity asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }

        encodeIsNetEntity(mo, asn, context);
    }
    
    public void encodeIsNetEntity(IsNetEntity mo, QAsnIsisNetEntity asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Reverse of the strValue conversion used in decode.
        asn.net_2 = this.getBytes(mo.getNetEntity());

        // The add/delete result from setChangeMask replaces any earlier value of poCompOperMask
        // rather than being merged with it.
        asn.poCompOperMask = setChangeMask(mo, context, z_isNetEntityMasks, IS_NET_ENTITY_ADD, IS_NET_ENTITY_DEL);
    }
}
