/*
 * Translates between a member status ASN record and an Interface model. The member port index and
 * port type go to a spec translator, and the nested portstatus goes to
 * QAsnPortOAMStatusTranslator. Decode takes the port index first, then runs the add/delete check.
 * Unless the operation is DELETE, it then decodes the port type, stores mo in the context under
 * the Interface class name, and decodes the port status. Encode writes the port index, the port
 * type, the change mask and then the port status, creating the nested object if it is absent.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnMemberStatus;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortOAMStatus;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnMemberStatusSpecTranslator;

public class QAsnMemberStatusTranslator extends AbstractAsnTranslator<QAsnMemberStatus, Interface>
{
    /**
     * Each translator instance holds its own sub-translator for the nested OAM status.
     */
    private IAsnTranslator<QAsnPortOAMStatus, Interface> qasnPortOAMStatusTranslator = new QAsnPortOAMStatusTranslator();
    
    private QAsnMemberStatusSpecTranslator qasnMemberStatusSpecTranslator = new QAsnMemberStatusSpecTranslator();
    
    private static final Object[][] qasnMemberStatusMasks =
        {
        };
    
    private static final Object[][] interfaceMasks=
        {
        
        };
    
    @Override
    public void decode(QAsnMemberStatus asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The port index is decoded before the DELETE check in decodeInterface, so even a deleted
        // record leaves its index on mo.
        qasnMemberStatusSpecTranslator.decodeMemberPortIndex(asn, mo, context);

        decodeInterface(asn, mo, context);   
    }
    
    public void decodeInterface(QAsnMemberStatus asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The inherited setAddOrDeleted, called with 0 and 0, returns the operation type, and on
        // DELETE nothing else is decoded.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;  
        }
    
        qasnMemberStatusSpecTranslator.decodePorttype(asn, mo, context);
        // Once stored here, mo is what the IP address translators in this package get when they
        // read the Interface key for their device, VR and name.
        context.addProperty(Interface.class.getName(), mo);
        decodePortstatus(asn, mo, context); 
    }
    
    
    private void decodePortstatus(QAsnMemberStatus asn,
            Interface mo,
            IAsnTranslationContext context) throws VMFException
    {
        // With no portstatus in the record, the model's status fields are left as they were.
        if(null == asn.portstatus){return;}
        
        qasnPortOAMStatusTranslator.decode(asn.portstatus, mo, context);
    }
    
    
    @Override
    public void encode(Interface mo,
                       QAsnMemberStatus asn,
                       IAsnTranslationContext context) throws VMFException
    {
        qasnMemberStatusSpecTranslator.encodeMemberPortIndex(asn, mo, context);
        
        encodeInterface(mo, asn,context);
    }
    
    
    public void encodeInterface(Interface mo,
                       QAsnMemberStatus asn,
                       IAsnTranslationContext context) throws VMFException
    {
    
    qasnMemberStatusSpecTranslator.encodePorttype(asn, mo, context);
    
    // The change mask uses the interface mask table and is applied after the port type and before
    // the port status.
    setChangeMask(mo,context,interfaceMasks);
    
    encodePortstatus(mo, asn,context);
    }
    
    private void encodePortstatus(Interface mo,
            QAsnMemberStatus asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Creating the nested object when it is absent gives the OAM translator a non-null target
        // to fill.
        if(null == asn.portstatus) asn.portstatus = new QAsnPortOAMStatus();
        qasnPortOAMStatusTranslator.encode(mo,asn.portstatus, context);
    }
    
    
    
    public Class<QAsnMemberStatus> getAsnClass()
    {
        return QAsnMemberStatus.class;
    }

    public Class<Interface> getMoClass()
    {
        return Interface.class;
    }
}
