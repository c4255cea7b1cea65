/*
 * Encodes a chassis model object into a QAsnShelfInfo ASN structure; the decode direction is left
 * empty. encode changes nothing if either argument is null, and otherwise fills one field per
 * private helper. The context's template, cast to QAsnShelfInfoTemplate, acts as a field mask:
 * with no context or no template every field is written. Otherwise the memo, owner, location,
 * version and user label fields are written only when the template's matching field is non-null.
 * Name and type are always assigned, getting empty bytes or -1 when masked out.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoTemplate;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

/**
 * Chassis translator
 */
public class QAsnShelfInfoTranslator extends AbstractAsnTranslator<QAsnShelfInfo, Chassis>
{
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#decode(java.lang.Object,
     * java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    public void decode(QAsnShelfInfo asn, Chassis mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator#encode(java.lang.Object,
     * java.lang.Object, com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext)
     */
    @Override
    public void encode(Chassis mo, QAsnShelfInfo asn,
            IAsnTranslationContext context)
            throws VMFException
    {
        // Either argument being null makes encode a no-op, so the ASN object keeps its prior
        // contents.
        if (null == mo || null == asn)
        {
            return;
        }
        encodeNeID(asn, mo, context);
        encodeShelfID(asn, mo, context);
        encodeShelfName(asn, mo, context);
        encodeShelfType(asn, mo, context);
        encodeShelfLocation(asn, mo, context);
        encodeVersion(asn, mo, context);
        encodeUserLabel(asn, mo, context);
        encodeOwner(asn, mo, context);
        encodeMemo(asn, mo, context);
    }
    
    public Class<QAsnShelfInfo> getAsnClass()
    {
        return QAsnShelfInfo.class;
    }
    
    public Class<Chassis> getMoClass()
    {
        return Chassis.class;
    }
    
    private void encodeMemo(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        // Masked-out memo is left untouched, e.g. a template whose memo is null keeps whatever
        // memo the ASN object already held.
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnShelfInfoTemplate) context.getTemplate()).memo)
        {
            asnObj.memo = getBytes(chassis.getMemo());
        }
    }
    
    private void encodeNeID(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        // Device ID and shelf ID are always written, with -1 passed as the fallback value.
        asnObj.neID = intValue(chassis.getDevID(), -1);
    }
    
    private void encodeOwner(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnShelfInfoTemplate) context.getTemplate()).owner)
        {
            asnObj.owner = getBytes(chassis.getOwner());
        }
    }
    
    private void encodeShelfID(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        // The shelf ID is the chassis's parentRelPosition, its position under its parent, not a
        // separate chassis field.
        asnObj.shelfID = intValue(
                chassis.getParentRelPosition(), -1);
    }
    
    private void encodeShelfLocation(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnShelfInfoTemplate) context.getTemplate()).shelfLocation)
        {
            // Location comes from the chassis entPosition field.
            asnObj.shelfLocation = getBytes(chassis.getEntPosition());
        }
    }
    
    private void encodeShelfName(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        // Unlike memo or owner, a masked-out name is overwritten with empty bytes rather than left
        // untouched.
        if (null != context
                && null != context.getTemplate()
                && null == ((QAsnShelfInfoTemplate) context.getTemplate()).name)
        {
            asnObj.shelfName = getBytes("");
        }
        else
        {
            asnObj.shelfName = getBytes(chassis.getName());
        }
    }
    
    private void encodeShelfType(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        // A masked-out type is overwritten with -1 rather than left untouched.
        if (null != context
                && null != context.getTemplate()
                && null == ((QAsnShelfInfoTemplate) context.getTemplate()).shelfType)
        {
            asnObj.shelfType = -1;
        }
        else
        {
            asnObj.shelfType = intValue(
                    chassis.getChassisType(), -1);
        }
    }
    
    private void encodeUserLabel(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnShelfInfoTemplate) context.getTemplate()).userLabel)
        {
            asnObj.userLabel = getBytes(chassis.getUserLabel());
        }
    }
    
    private void encodeVersion(QAsnShelfInfo asnObj, Chassis chassis,
            IAsnTranslationContext context)
    {
        if (null == context
                || null == context.getTemplate()
                || null != ((QAsnShelfInfoTemplate) context.getTemplate()).version)
        {
            // Version comes from the chassis software version.
            asnObj.version = getBytes(chassis.getSoftwareVersion());
        }
    }
}
