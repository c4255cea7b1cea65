/*
 * Translates between the QAsnDhcpRelay record and the DhcpRelayIfCfg model, which holds DHCP relay
 * settings for one interface. On decode it reads identity from the Interface in the context, then
 * keys, enable state and the inverted VLAN-broadcast flag. It then reads the server-address and
 * gateway-address lists, the Option 82 format reference and, unless the record is a delete, the
 * Option 82 mode. Encode runs the same pieces in reverse. Each address element is handed to a
 * fresh QAsnDhcpAddressTranslator. The relay config object is shared through the context while its
 * address lists are decoded.
 */
package com.huawei.vmf.adapter.dhcp.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddress;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpAddressList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.dhcp.common.Utility;
import com.huawei.vmf.adapter.dhcp.translation.asn.spec.QAsnDhcpRelaySpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayGiaddr;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayIfCfg;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayServerAddr;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnDhcpRelayTranslator extends AbstractAsnTranslator<QAsnDhcpRelay, DhcpRelayIfCfg>
{
    public static final Object[][] z_qasnDhcpRelayMasks = {

    };

    public static final Object[][] z_dhcpIntfOpt82FormateMasks = {

    };

    private QAsnDhcpRelaySpecTranslator qasnDhcpRelaySpecTranslator;
    
    public QAsnDhcpRelayTranslator()
    {
        qasnDhcpRelaySpecTranslator = new QAsnDhcpRelaySpecTranslator();
    }

    @Override
    public void decode(QAsnDhcpRelay asn, DhcpRelayIfCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        // Precondition: an Interface must be in the context under its class name; it supplies
        // device id, interface name and VR id.
        Interface interfaceInstance = (Interface)context.getProperty(Interface.class.getName());
        mo.setDevID(interfaceInstance.getDevID());
        mo.setInterfaceName(interfaceInstance.getIfName());
        mo.setVrID(interfaceInstance.getVrID());
        qasnDhcpRelaySpecTranslator.decodeKeyProperties(asn, mo, context);
        decodeDhcpRelayIfCfg(asn, mo, context);
        // Runs before the delete check, so the Option 82 format reference is decoded even for
        // deleted relays; only the Option 82 mode below depends on a non-delete operation.
        qasnDhcpRelaySpecTranslator.decodeKeyRefMoDhcpIntfOpt82Formate(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context))
        {
            return;
        }
        qasnDhcpRelaySpecTranslator.decodePoOption82Mode(asn, mo, context);
        L3vpnInstance vpninstance = (L3vpnInstance)context.getProperty(L3vpnInstance.class.getName());
        if(null != vpninstance){
            mo.setDeployStatus(vpninstance.getDeployStatus());
        }
    }

    public void decodeDhcpRelayIfCfg(QAsnDhcpRelay asn, DhcpRelayIfCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        qasnDhcpRelaySpecTranslator.decodeQAsnDhcpRelaySpecKeys(asn, mo, context);
        // Add and delete bit masks are both 0, so the operation type comes from how
        // setAddOrDeleted reads poOperMask with no dedicated bits.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // Reached only for a non-delete operation, and receives the operation type just computed.
        Utility.deleteBeforeCreate(mo, operType);
        mo.setIsEnable(AsnTranslatorUtil.parseBoolean(asn.enableState));
        
        //vlanBroadcastFlag is the inverse of poEnableVlanBroadcast
        Boolean vlanBroadcastFlag = AsnTranslatorUtil.parseBoolean(asn.poEnableVlanBroadcast);
        // Tri-state inversion: a record value parsing to true gives vlanBroadcastFlag false, false
        // gives true, and an unparseable or absent value stays null.
        mo.setVlanBroadcastFlag(vlanBroadcastFlag == null?null:!vlanBroadcastFlag);
        
        // The model is put into the context before the address lists are decoded, so it is present
        // while the QAsnDhcpAddressTranslator calls run.
        context.addProperty(DhcpRelayIfCfg.class.getName(), mo);
        decodeServerAddrList(asn, mo, context);
        decodeIpRelayGiaddrList(asn, mo, context);
        setChanged(mo, Utility.getDhcpRelayIfCfgMasks(), asn.poOperMask, context);
    }

    private void decodeIpRelayGiaddrList(QAsnDhcpRelay asn, DhcpRelayIfCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A null list leaves the model's gateway addresses untouched, whereas an empty list below
        // adds an empty collection. Absent and empty stay distinct.
        if(null == asn.ipRelayGiaddrList)
        {
            return;
        }

        // The loop that follows does not run for an empty list, so this empty add is the only call
        // made in that case.
        if (CollectionUtils.isEmpty(asn.ipRelayGiaddrList))
        {
            List<DhcpRelayGiaddr> dhcpRelayGiaddrs = new ArrayList<>();
            mo.addDhcpRelayGiaddrs(dhcpRelayGiaddrs);
        }
        // Each element must be a QAsnDhcpAddress. Every decoded address is added through its own
        // one-element list, so three elements mean three addDhcpRelayGiaddrs calls.
        for(Object obj : asn.ipRelayGiaddrList)
        {

            DhcpRelayGiaddr dhcpRelayGiaddr = new DhcpRelayGiaddr();
            new QAsnDhcpAddressTranslator().decodeDhcpRelayGiaddr((QAsnDhcpAddress)obj, dhcpRelayGiaddr, context);

            List<DhcpRelayGiaddr> dhcpRelayGiaddrs = new ArrayList<>();
            dhcpRelayGiaddrs.add(dhcpRelayGiaddr);
            mo.addDhcpRelayGiaddrs(dhcpRelayGiaddrs);
        }
    }

    private void decodeServerAddrList(QAsnDhcpRelay asn, DhcpRelayIfCfg mo, IAsnTranslationContext context)
        throws VMFException
    {
        // Same null, empty and per-element rules as the gateway list, applied to DHCP server
        // addresses.
        if(null == asn.serverAddrList)
        {
            return;
        }

        if (CollectionUtils.isEmpty(asn.serverAddrList))
        {
            List<DhcpRelayServerAddr> dhcpRelayServerAddrs = new ArrayList<>();
            mo.addDhcpRelayServerAddrs(dhcpRelayServerAddrs);
        }
        for(Object obj : asn.serverAddrList)
        {
            DhcpRelayServerAddr dhcpRelayServerAddr = new DhcpRelayServerAddr();
            new QAsnDhcpAddressTranslator().decodeDhcpRelayServerAddr((QAsnDhcpAddress)obj, dhcpRelayServerAddr, context);

            List<DhcpRelayServerAddr> dhcpRelayServerAddrs = new ArrayList<>();
            dhcpRelayServerAddrs.add(dhcpRelayServerAddr);
            mo.addDhcpRelayServerAddrs(dhcpRelayServerAddrs);
        }
    }

    @Override
    public void encode(DhcpRelayIfCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
        throws VMFException
    {
        if (asn == null || mo == null)
        {
            return;
        }
        qasnDhcpRelaySpecTranslator.encodeKeyProperties(mo, asn, context);
        encodeDhcpRelayIfCfg(mo, asn, context);
        qasnDhcpRelaySpecTranslator.encodeKeyRefMoDhcpIntfOpt82Formate(mo, asn, context);
        qasnDhcpRelaySpecTranslator.encodePoOption82Mode(mo, asn, context);
    }

    public void encodeDhcpRelayIfCfg(DhcpRelayIfCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
        throws VMFException
    {
        int mask = 0;
        // The enable flag is written unconditionally through intValue; the VLAN-broadcast field
        // below is written only when the model has a value.
        asn.enableState = intValue(mo.getIsEnable());
        
        //poEnableVlanBroadcast is the inverse of vlanBroadcastFlag
        Boolean vlanBroadcastFlag = mo.getVlanBroadcastFlag();
        // Inverted on the way out to mirror decode: vlanBroadcastFlag true is sent as
        // intValue(false), and a null flag leaves poEnableVlanBroadcast as it was.
        if(null != vlanBroadcastFlag){
            asn.poEnableVlanBroadcast = intValue(!vlanBroadcastFlag);
        }

        // Scalar field changes come from the shared relay mask table in Utility, the same table
        // decode uses in setChanged.
        mask |= setChangeMask(mo, context, Utility.getDhcpRelayIfCfgMasks(), 0, 0);
        encodeServerAddrList(mo, asn, context);

        // The server list is encoded before its change bits are read, so getChangeMask sees the
        // freshly appended entries; the order of these two calls matters.
        mask |= getChangeMask(asn.serverAddrList,z_qasnDhcpRelayMasks,"serverAddrList");
        encodeIpRelayGiaddrList(mo, asn, context);

        mask |= getChangeMask(asn.ipRelayGiaddrList,z_qasnDhcpRelayMasks,"ipRelayGiaddrList");


        // Combines scalar and list change bits with the poOperMask already on the record.
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    private void encodeIpRelayGiaddrList(DhcpRelayIfCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<DhcpRelayGiaddr> dhcpServer = mo.getDhcpRelayGiaddrs();
        // A null or empty model collection leaves ipRelayGiaddrList as it was, possibly null.
        // Entries are appended to an existing list, not replacing it.
        if(!CollectionUtils.isEmpty(dhcpServer))
        {
            if(asn.ipRelayGiaddrList == null)
            {
                asn.ipRelayGiaddrList = new QAsnDhcpAddressList();
            }
            Iterator<DhcpRelayGiaddr> it = dhcpServer.iterator();
            while (it.hasNext())
            {
                QAsnDhcpAddress qasnDhcpAddress = new QAsnDhcpAddress();
                // The element is added to the list before it is filled; the list holds the same
                // object, so the values written afterwards appear in it.
                asn.ipRelayGiaddrList.add(qasnDhcpAddress);
                // Default initialisation runs before the address translator, so the translator's
                // values are the ones left in place.
                AsnUtil.setDefaultAsnValue(qasnDhcpAddress);
                new QAsnDhcpAddressTranslator().encodeDhcpRelayGiaddr(it.next(), qasnDhcpAddress, context);


            }
        }
    }

    private void encodeServerAddrList(DhcpRelayIfCfg mo, QAsnDhcpRelay asn, IAsnTranslationContext context)
        throws VMFException
    {
        Collection<DhcpRelayServerAddr> dhcpServer = mo.getDhcpRelayServerAddrs();
        // Same rules as the gateway list: nothing is written for an empty model collection, the
        // ASN list is created on demand, and entries are appended.
        if(!CollectionUtils.isEmpty(dhcpServer))
        {
            if(asn.serverAddrList == null)
            {
                asn.serverAddrList = new QAsnDhcpAddressList();
            }
            Iterator<DhcpRelayServerAddr> it = dhcpServer.iterator();
            while (it.hasNext())
            {
                QAsnDhcpAddress qasnDhcpAddress = new QAsnDhcpAddress();
                asn.serverAddrList.add(qasnDhcpAddress);
                AsnUtil.setDefaultAsnValue(qasnDhcpAddress);
                new QAsnDhcpAddressTranslator().encodeDhcpRelayServerAddr(it.next(), qasnDhcpAddress, context);


            }
        }
    }

    public Class<QAsnDhcpRelay> getAsnClass()
    {
        return QAsnDhcpRelay.class;
    }

    public Class<DhcpRelayIfCfg> getMoClass()
    {
        return DhcpRelayIfCfg.class;
    }


}
