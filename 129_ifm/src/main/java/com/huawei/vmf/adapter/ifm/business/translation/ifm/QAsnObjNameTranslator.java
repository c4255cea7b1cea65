/*
 * Maps an ASN object-name record to an Interface model and back, and the only field carried is the
 * interface name. Decode sets the name and then runs the add/delete check. Encode writes the name
 * bytes and then applies the change mask.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.nglct.nemgr.q_interface.inventory_port.QAsnObjName;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnObjNameTranslator extends AbstractAsnTranslator<QAsnObjName, Interface>
{    
    private static final Object[][] qasnObjNameMasks =
        {
        };
    
    private static final Object[][] interfaceMasks=
        {
        
        };
    
    @Override
    public void decode(QAsnObjName asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        decodeInterface(asn, mo, context);
    }
    
    public void decodeInterface(QAsnObjName asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The name is set before setAddOrDeleted, so the model carries it even when the operation
        // turns out to be DELETE.
        mo.setIfName(strValue(asn.objName));
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }    
    }
    
    @Override
    public void encode(Interface mo,
                       QAsnObjName asn,
                       IAsnTranslationContext context) throws VMFException
    {
        encodeInterface(mo, asn, context);
    }
    
    
    public void encodeInterface(Interface mo, QAsnObjName asn, IAsnTranslationContext context) throws VMFException
    {
    
    // getBytes converts the model's interface name into the ASN objName bytes.
    asn.objName = getBytes(mo.getIfName());
    
    // The change mask is applied once the name has been written.
    setChangeMask(mo,context,interfaceMasks);
    }
    
    public Class<QAsnObjName> getAsnClass()
    {
        return QAsnObjName.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
}
