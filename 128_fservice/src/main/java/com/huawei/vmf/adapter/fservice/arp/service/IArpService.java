package com.huawei.vmf.adapter.fservice.arp.service;

import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnArpItemList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.arp.model.ArpStaticTable;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.Collection;
import java.util.Map;

/**
 * <pre>
 * ARP服务接口: the static ARP entries and ARP interfaces of L3VPN instances
 * </pre>
 */
public interface IArpService
{
    /**
     * Decodes the message's static ARP entries as key references of the VPN instance.
     */
    void decodeStaticArp(QAsnArpItemList asnList, L3vpnInstance vpn, Object objContext) throws VMFException;

    /**
     * The static ARP entries stored for the VPN instances; the instances get their interfaces' ARP
     * settings as key references.
     */
    Collection<ArpStaticTable> processStaticArpFromDb(Collection<L3vpnInstance> l3vpns);

    /**
     * Adds the ARP objects of the VPN instances' interfaces to the translation context.
     */
    void processArpToL3vpn(Map<L3vpnInstance, Collection<Interface>> vrf2Sap, Object objContext);

    /**
     * Moves the static ARP changes of the context to the context that deploys them with the VRF.
     */
    void addStaticArpToTempContextForDeploy(Object cxt, EOperationType operType);

    /**
     * Moves the static ARP changes of a modification to the context that deploys them with the VRF.
     */
    void addStaticArpToTempContext4Modify(Object contextOrg);
}
