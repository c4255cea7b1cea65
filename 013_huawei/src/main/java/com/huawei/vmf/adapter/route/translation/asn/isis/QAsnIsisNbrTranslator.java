/*
 * Translates an IS-IS neighbor between its ASN record and the IsDispPeer model object, carrying
 * only the neighbor state. Decoding needs an IsSite already stored in the context under its class
 * name, which QAsnIsisSiteTranslator.decode puts there. Decoding copies the device, VR and
 * instance IDs from that site, decodes the keys through the spec translator and registers the
 * neighbor in the context. It then classifies the neighbor as added or deleted and reads state
 * only when it is not deleted. Encoding writes the status back into state and records changes
 * against an empty mask table.
 */
package com.huawei.vmf.adapter.route.translation.asn.isis;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnIsisNbr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsDispPeer;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnIsisNbrSpecTranslator;

/**
 * 
 * 转换IsDispPeer managed object的translator
 * 
 * 此时仅负责status的查询功能
 * 
 */
public class QAsnIsisNbrTranslator
        extends AbstractAsnTranslator<QAsnIsisNbr, IsDispPeer>
{
    
    /**
     * Empty mask table, so integerValue and setChangeMask get no field-to-bit mappings for this
     * object.
     */
    public static final Object[][] z_isDispPeerMasks = new Object[][] { };
    
    public static final Object[][] z_qasnIsisNbrMasks = new Object[][] { };
    
    /**
     * Holds the key-field decoding for the neighbor record, kept as one instance per translator.
     */
    private QAsnIsisNbrSpecTranslator qasnIsisNbrSpecTranslator = new QAsnIsisNbrSpecTranslator();
    
    @Override
    public Class<QAsnIsisNbr> getAsnClass()
    {
        return QAsnIsisNbr.class;
    }
    
    @Override
    public Class<IsDispPeer> getMoClass()
    {
        return IsDispPeer.class;
    }
    
    @Override
    public void decode(QAsnIsisNbr asn, IsDispPeer mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null on either side means there is nothing to translate, so the context is left
        // untouched.
        if (asn == null || mo == null)
        {
            return;
        }
        
        decodeIsDispPeer(asn, mo, context);
        if (isDelete(0, null, context))
        {
            return;
        }
        
    }
    
    public void decodeIsDispPeer(QAsnIsisNbr asn, IsDispPeer mo, IAsnTranslationContext context)
            throws VMFException
    {
        // Precondition: an IsSite must already be in the context, or isSite is null and the next
        // getter throws NullPointerException.
        IsSite isSite = (IsSite) context.getProperty(IsSite.class.getName());

	mo.setDevID(isSite.getDevID());
	mo.setVrID(isSite.getVrID());
	mo.setInstanceId(isSite.getInstanceId());
        
        // decodeKey
        qasnIsisNbrSpecTranslator.decodeQAsnIsisNbrSpecKeys(asn, mo, context);
        // Registered by class name so later translators running on the same context can read this
        // neighbor.
        context.addProperty(IsDispPeer.class.getName(), mo);
        
        // add or delete
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        // A deleted neighbor keeps no status, so state is not decoded for it.
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        
        // status
        mo.setStatus(integerValue(asn.state, "status", z_isDispPeerMasks, mo, context));
        
    }
    
    @Override
    public void encode(IsDispPeer mo, QAsnIsisNbr asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        encodeIsDispPeer(mo, asn, context);
        
    }
    
    public void encodeIsDispPeer(IsDispPeer mo, QAsnIsisNbr asn, IAsnTranslationContext context)
            throws VMFException
    {
        
        // The model status is written back to the ASN state field, the reverse of the decode step.
        asn.state = this.intValue(mo.getStatus());
        
        this.setChangeMask(mo, context, z_isDispPeerMasks, 0, 0);
    }
}
