/*
 * Maps an IPv4 address model to an ASN record that holds one IP address. Decode takes the device
 * ID, the VR ID and the interface name from the Interface stored in the context under its class
 * name, as QAsnMemberStatusTranslator does when it decodes. It then sets the address from the ASN
 * bytes and runs the add/delete check. Encode writes the address bytes and then applies the change
 * mask.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndIPAddr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

public class QAsnNEAndIPAddrTranslator extends AbstractAsnTranslator<QAsnNEAndIPAddr, Ipv4Address>
{    
    private static final Object[][] qasnNEAndIPAddrMasks =
        {
        };
    
    private static final Object[][] Ipv4AddressMasks =
        {
        
        };
    
    @Override
    public void decode(QAsnNEAndIPAddr asn,
            Ipv4Address mo,
            IAsnTranslationContext context) throws VMFException
    {
        decodeIpv4Address(asn, mo,  context);
    }
    
    public void decodeIpv4Address(QAsnNEAndIPAddr asn,
            Ipv4Address mo,
            IAsnTranslationContext context) throws VMFException
    {

        // Precondition: an Interface must already be in the context under this key, or the getter
        // calls below fail on null.
        Interface inf =(Interface)context.getProperty(Interface.class.getName());
        mo.setDevID(inf.getDevID());
        mo.setVrID(inf.getVrID());
        mo.setIfName(inf.getIfName());
    
        // strValue turns the ASN byte field into the model's address string.
        mo.setIpAddr(strValue(asn.ipAddress));
        // The add/delete check runs after every field is set, so a deleted address still carries
        // its owner keys and its address.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
    }
    
    @Override
    public void encode(Ipv4Address mo,
                       QAsnNEAndIPAddr asn,
                       IAsnTranslationContext context) throws VMFException
    {
        encodeIpv4Address(mo, asn,context);
    }
    
    
    public void encodeIpv4Address(Ipv4Address mo,
                       QAsnNEAndIPAddr asn,
                       IAsnTranslationContext context) throws VMFException
    {
    
    // getBytes turns the model's address string into the ASN byte field.
    asn.ipAddress = getBytes(mo.getIpAddr());
    
    setChangeMask(mo,context,Ipv4AddressMasks);
    }
    
    public Class<QAsnNEAndIPAddr> getAsnClass()
    {
        return QAsnNEAndIPAddr.class;
    }

    public Class<Ipv4Address> getMoClass()
    {
        return Ipv4Address.class;
    }
}
