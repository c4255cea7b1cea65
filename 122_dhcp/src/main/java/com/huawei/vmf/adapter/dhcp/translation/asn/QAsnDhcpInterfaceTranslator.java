/*
 * Translates between the QAsnDhcpRelay record and the DhcpInterface model. Both directions run the
 * spec translator's key handling first. Decoding fills device, interface name and VR id from the
 * Interface stored in the translation context, then decodes the IP TTL. The L3vpnInstance deploy
 * status is copied only when the record is not a delete. Encoding writes the TTL back and merges
 * the change bits into poOperMask.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.dhcp.translation.asn.spec.QAsnDhcpInterfaceSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;

public class QAsnDhcpInterfaceTranslator extends AbstractAsnTranslator<QAsnDhcpRelay, DhcpInterface>
{
    public static final Object[][] z_qasnDhcpRelayMasks = {

    };

    public static final Object[][] z_dhcpInterfaceMasks = {

    };

    private QAsnDhcpInterfaceSpecTranslator qasnDhcpInterfaceSpecTranslator;
    
    public QAsnDhcpInterfaceTranslator()
    {
        qasnDhcpInterfaceSpecTranslator = new QAsnDhcpInterfaceSpecTranslator();
    }

    @Override
    public void decode(QAsnDhcpRelay asn, DhcpInterface mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Requires the context to hold an Interface under its class name; the device id, interface
        // name and VR id all come from it, not from the ASN record.
        Interface interfaceInstance = (Interface)context.getProperty(Interface.class.getName());
        mo.setDevID(interfaceInstance.getDevID());
        mo.setInterfaceName(interfaceInstance.getIfName());
        mo.setVrID(interfaceInstance.getVrID());
        qasnDhcpInterfaceSpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeDhcpInterface(asn, mo, context);
        
        // Key fields are filled before this check, so even a deleted record is identified. Only
        // the deploy status is skipped on delete.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        if(null != vpninstance){
            mo.setDeployStatus(vpninstance.getDeployStatus());
        }
    }

    public void decodeDhcpInterface(QAsnDhcpRelay asn, DhcpInterface mo, IAsnTranslationContext context)
        throws VMFException
    {
        qasnDhcpInterfaceSpecTranslator.decodeQAsnDhcpRelaySpecKeys(asn, mo, context);
        // With a delete operation the model keeps only its keys: TTL and changed flags are not
        // touched.
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        mo.setIpTTL(AsnTranslatorUtil.integerValue(asn.poIpttlValue));
        // Flags changed fields from poOperMask using z_dhcpInterfaceMasks, which has no entries
        // here.
        setChanged(mo, z_dhcpInterfaceMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(DhcpInterface mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnDhcpInterfaceSpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeDhcpInterface(mo, asn, context);
    }

    public void encodeDhcpInterface(DhcpInterface mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        // The TTL is copied without checking for null; the field changes follow from
        // z_dhcpInterfaceMasks.
        asn.poIpttlValue = mo.getIpTTL();
        mask |= setChangeMask(mo, context, z_dhcpInterfaceMasks, 0, 0);
        // Merges the locally built mask into whatever poOperMask the record already carries rather
        // than overwriting it blindly.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnDhcpRelay> getAsnClass()
    {
        return QAsnDhcpRelay.class;
    }

    public Class<DhcpInterface> getMoClass()
    {
        return DhcpInterface.class;
    }


}
