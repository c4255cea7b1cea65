/*
 * Maps an ASN port-info record to an Interface model and back. Decode sets the name and runs the
 * add/delete check. Unless the operation is DELETE, it then fills the type and the extended
 * attribute list through the spec translator, the admin status, and the isPhysical flag. Encode
 * writes the same fields in the same order without any delete check, and applies the change mask
 * before the isPhysical flag.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnPortInfoSpecTranslator;

public class QAsnPortInfoTranslator extends AbstractAsnTranslator<QAsnPortInfo, Interface>
{    
    /**
     * The spec translator handles the type and extended-attribute fields in both directions.
     */
    private QAsnPortInfoSpecTranslator qasnPortInfoSpecTranslator = new QAsnPortInfoSpecTranslator();
    
    private static final Object[][] qasnPortInfoMasks =
        {
        };
    
    private static final Object[][] interfaceMasks=
        {
        
        };
    
    @Override
    public void decode(QAsnPortInfo asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        decodeInterface(asn, mo, context);
    }
    
    public void decodeInterface(QAsnPortInfo asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The name is set before the add/delete check, so a deleted interface still carries its
        // name.
        mo.setIfName(strValue(asn.name));
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
    
        qasnPortInfoSpecTranslator.decodeType(asn, mo, context);
        
        // intValue converts the ASN administrative state into the model's admin status.
        mo.setIfAdminStatus(intValue(asn.administrativeState));
        
        qasnPortInfoSpecTranslator.decodeExAttribList(asn, mo, context);
        

        // The isPhysical flag is copied as it is, with no conversion, and the same holds on
        // encode.
        mo.setIsPhysical(asn.isPhysical);
    }
    
    @Override
    public void encode(Interface mo,
                       QAsnPortInfo asn,
                       IAsnTranslationContext context) throws VMFException
    {
        encodeInterface(mo, asn, context);
    }
    
    
    public void encodeInterface(Interface mo, QAsnPortInfo asn, IAsnTranslationContext context) throws VMFException
    {
    
    asn.name = getBytes(mo.getIfName());
    
    qasnPortInfoSpecTranslator.encodeType(asn, mo, context);
    
    // The admin status goes back through intValue, mirroring the decode step.
    asn.administrativeState = intValue(mo.getIfAdminStatus());
    
    qasnPortInfoSpecTranslator.encodeExAttribList(asn, mo, context);
    
    // The change mask is applied after the spec-translated fields and before isPhysical is
    // written.
    setChangeMask(mo,context,interfaceMasks);
    
    asn.isPhysical = mo.getIsPhysical();
    
    }
    
    public Class<QAsnPortInfo> getAsnClass()
    {
        return QAsnPortInfo.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
}
