/*
 * Translates a logical serial attribute record to and from an E1t1 model. Most of the work is
 * delegated to a spec translator. Decode runs key properties and E1/T1 fields first, then stops if
 * isDelete reports a delete, otherwise continuing with the channel set ID and channel list. Encode
 * always runs all four steps, and the E1/T1 step is done locally.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnLgcSerialAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.ifm.business.translation.serial.spec.QAsnLgcSerialAttrSpecTranslator;

public class QAsnLgcSerialAttrTranslator extends AbstractAsnTranslator<QAsnLgcSerialAttr, E1t1>
{
    /**
     * Both mask tables are empty arrays. z_e1t1Masks is the one passed to setChangeMask after
     * lowTS is written.
     */
    public static final Object[][] z_qasnLgcSerialAttrMasks = new Object[][]{};
    public static final Object[][] z_e1t1Masks = new Object[][]{};
    /**
     * A single spec translator instance is created with each translator and reused for every
     * decode and encode call.
     */
    private QAsnLgcSerialAttrSpecTranslator qasnLgcSerialAttrSpecTranslator = new QAsnLgcSerialAttrSpecTranslator();

    @Override
    public void decode(QAsnLgcSerialAttr asn, E1t1 mo, IAsnTranslationContext context)
            throws VMFException
    {
        // A null record or model makes decode a no-op.
        if (null == asn || null == mo)
            return;
        qasnLgcSerialAttrSpecTranslator.decodeKeyProperties(asn, mo, context);
        qasnLgcSerialAttrSpecTranslator.decodeE1t1(asn, mo, context);
        // When the inherited isDelete check, called with 0 and null, returns true, only key
        // properties and E1/T1 fields are decoded.
        if (isDelete(0, null, context))
            return;
        qasnLgcSerialAttrSpecTranslator.decodeChnSetID(asn, mo, context);
        qasnLgcSerialAttrSpecTranslator.decodeChnList(asn, mo, context);
    }

    @Override
    public void encode(E1t1 mo, QAsnLgcSerialAttr asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn || null == mo)
            return;
        qasnLgcSerialAttrSpecTranslator.encodeKeyProperties(mo, asn, context);
        // This uses the local encodeE1t1 rather than the spec translator. Encode has no delete
        // check, so channel fields are always encoded.
        encodeE1t1(mo, asn, context);
        qasnLgcSerialAttrSpecTranslator.encodeChnSetID(mo, asn, context);
        qasnLgcSerialAttrSpecTranslator.encodeChnList(mo, asn, context);
        
    }
    
    
    
    public void encodeE1t1(E1t1 mo, QAsnLgcSerialAttr asn, IAsnTranslationContext context) throws VMFException{
        // lowTS carries the E1/T1 number, converted through the inherited intValue. setChangeMask
        // then runs with the empty z_e1t1Masks table.
        asn.lowTS = intValue(mo.getE1t1Number());
        setChangeMask(mo, context, z_e1t1Masks);
    }

    public Class<QAsnLgcSerialAttr> getAsnClass()
    {
        return QAsnLgcSerialAttr.class;
    }

    public Class<E1t1> getMoClass()
    {
        return E1t1.class;
    }

}
