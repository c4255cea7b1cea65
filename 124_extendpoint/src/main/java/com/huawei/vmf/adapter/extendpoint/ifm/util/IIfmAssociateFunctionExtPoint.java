package com.huawei.vmf.adapter.extendpoint.ifm.util;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.dhcp.model.DhcpRelayVpnCfg;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import net.quarania.fstru.FStruct;

/**
 * Functions that belong to an interface (e.g. ARP, DHCP) and take part in the interface's
 * translation; the features register their implementations with ExtendPointServiceMgr's
 * registerExtendIfmFunction and the interface translators and services call each of them.
 */
public interface IIfmAssociateFunctionExtPoint
{
    /**
     * Adds the feature's objects of the interfaces to the context's change records.
     *
     * @return the interfaces
     */
    Collection<Interface> processSAP(Collection<Interface> interfaceKeys, IAsnTranslationContext context);

    /**
     * Decodes the feature's attributes of the interface's message.
     */
    void decode(FStruct req, Interface mo, IAsnTranslationContext context);

    /**
     * Encodes the feature's objects of the interface into the message.
     */
    void encode(Interface mo, FStruct rsp, IAsnTranslationContext context);

    /**
     * Decodes a modification of the feature's attributes of the interface; features without
     * one do nothing.
     */
    default void decodeModify(Interface mo, IAsnTranslationContext context, QAsnSAP asn) throws VMFException
    {
    }

    /**
     * Adds the feature's objects of the VPN instances to the context; features without any give
     * the instances back.
     */
    default Collection<L3vpnInstance> processDhcpRelayVpn(Collection<L3vpnInstance> l3vpns, Context context,
        EOperationType operType)
    {
        // Gives the input back unchanged, so callers can always replace l3vpns with the result
        // whether or not a feature overrides this.
        return l3vpns;
    }

    /**
     * The DHCP relay settings of the VPN instances as stored; features without any answer an empty
     * map.
     */
    default Map<L3vpnInstance, DhcpRelayVpnCfg> processDhcpRelayVpnFromDb(Collection<L3vpnInstance> l3vpns)
    {
        // An empty map rather than null, so callers can look up or iterate the result without a
        // null check. The map is immutable, so callers must not add to it.
        return Collections.emptyMap();
    }
}
