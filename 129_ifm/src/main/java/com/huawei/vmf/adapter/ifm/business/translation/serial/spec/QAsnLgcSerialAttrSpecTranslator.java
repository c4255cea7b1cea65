/*
 * Declares decode and encode hooks between a QAsnLgcSerialAttr value and an E1t1 object, typed
 * against QAsnLgcSerialAttrTranslator through AbstractAsnSpecTranslator. Every method body is
 * empty, so each call leaves the ASN value, the E1t1 object and the context as they were and
 * throws nothing.
 */
package com.huawei.vmf.adapter.ifm.business.translation.serial.spec;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnLgcSerialAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.ifm.business.translation.serial.QAsnLgcSerialAttrTranslator;

/**
 * Decode methods take the ASN value first and the E1t1 target second, and encode methods reverse
 * that order. Because the two types differ, swapped arguments fail to compile instead of mixing
 * the objects up.
 */
public class QAsnLgcSerialAttrSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnLgcSerialAttrTranslator>
{
    public void decodeKeyProperties(QAsnLgcSerialAttr asn, E1t1 mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void decodeE1t1(QAsnLgcSerialAttr asn, E1t1 mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void decodeChnSetID(QAsnLgcSerialAttr asn, E1t1 mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void decodeChnList(QAsnLgcSerialAttr asn, E1t1 mo,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void encodeKeyProperties(E1t1 mo, QAsnLgcSerialAttr asn,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void encodeChnSetID(E1t1 mo, QAsnLgcSerialAttr asn,
            IAsnTranslationContext context) throws VMFException
    {
    }
    
    public void encodeChnList(E1t1 mo, QAsnLgcSerialAttr asn,
            IAsnTranslationContext context) throws VMFException
    {
    }
}
