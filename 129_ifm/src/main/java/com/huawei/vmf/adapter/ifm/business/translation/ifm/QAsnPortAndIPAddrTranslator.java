/*
 * Maps an IPv4 address model to an ASN record that pairs a port with an address. Decode copies the
 * device ID, the VR ID and the interface name from the Interface stored in the context, then reads
 * the address, with no add/delete check. Encode resets the record to defaults, then fills the
 * objectID, the port type taken from the interface name, and the address. Whether the FDN parser
 * extension point is registered decides which code builds the FDN. encodeIpv4Address writes only
 * the address and the change mask, and encode does not call it.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ifm;

import com.huawei.network.qasn.m_q_interface_model.QAsnPortAndIPAddr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.IInterfaceFdnParserExtPoit;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

public class QAsnPortAndIPAddrTranslator extends AbstractAsnTranslator<QAsnPortAndIPAddr, Ipv4Address>
{
    private static final Object[][] IPV4_ADDRESS_MASKS =
        {
        };
    
    @Override
    public void decode(QAsnPortAndIPAddr asn,
            Ipv4Address mo,
            IAsnTranslationContext context) throws VMFException
    {
        decodeIpv4Address(asn, mo,  context);
    }
    
    public void decodeIpv4Address(QAsnPortAndIPAddr asn,
            Ipv4Address mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Precondition: the context must hold an Interface under this key, or the getter calls
        // below fail on null.
        Interface inf =(Interface)context.getProperty(Interface.class.getName());
        mo.setDevID(inf.getDevID());
        mo.setVrID(inf.getVrID());
        mo.setIfName(inf.getIfName());
        mo.setIpAddr(strValue(asn.ipAddress));
    }
    
    @Override
    public void encode(Ipv4Address mo,
                       QAsnPortAndIPAddr asn,
                       IAsnTranslationContext context) throws VMFException
    {
        // This runs before any field is written, so whatever defaults it sets lie under the values
        // assigned below.
        setDefaultAsnValue(asn);
        encodeObjectID(asn, mo, context);
        // The port type is derived from the interface name through U2KInterfaceTypeMapping, not
        // from any type field on the model.
        asn.portType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        asn.ipAddress = getBytes(mo.getIpAddr());
    }
    
    public void encodeIpv4Address(Ipv4Address mo,
            QAsnPortAndIPAddr asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.ipAddress = getBytes(mo.getIpAddr());
        
        setChangeMask(mo,context,IPV4_ADDRESS_MASKS);
    }
    
    public void encodeObjectID(QAsnPortAndIPAddr asn, Ipv4Address mo, IAsnTranslationContext context) throws VMFException
    {
        asn.objectID.neID = mo.getDevID();
        IInterfaceFdnParserExtPoit interfaceFdnParserExtPoit = (IInterfaceFdnParserExtPoit) 
            ExtendPointServiceMgr.getInstance().getExtendPoitService(IInterfaceFdnParserExtPoit.class);
        
        // A registered extension point takes over FDN building, and otherwise InterfaceUtil builds
        // it.
        if (null != interfaceFdnParserExtPoit)
        {
            // The extension's getFdn takes an Interface, so a temporary one is built from the
            // address's device ID, VR ID and name.
            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setVrID(mo.getVrID());
            ifm.setIfName(mo.getIfName());
            String fdn = interfaceFdnParserExtPoit.getFdn(ifm);
            asn.objectID.strFDN = getBytes(fdn);
            // In this branch the MOC is derived from the returned FDN, while the other branch
            // derives it from the interface name.
            asn.objectID.strMOC = getBytes(InterfaceUtil.getFdnTypeByFdn(fdn));
        }
        else 
        {
            // Without the extension, InterfaceUtil builds the FDN from the same three keys the
            // temporary Interface would carry.
            asn.objectID.strFDN = getBytes(InterfaceUtil.getInterfaceFdn(mo.getDevID(), mo.getVrID(), mo.getIfName()));
            asn.objectID.strMOC = getBytes(InterfaceUtil.getInterfaceFdnType(mo.getIfName()));
        }
    }
    
    public Class<QAsnPortAndIPAddr> getAsnClass()
    {
        return QAsnPortAndIPAddr.class;
    }

    public Class<Ipv4Address> getMoClass()
    {
        return Ipv4Address.class;
    }
}
