package com.huawei.vmf.adapter.fservice.ifm.fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Extension point for interface FDNs: when one is registered, InterfaceFdnParser hands each call
 * to it instead of its built-in logic.
 */
public interface IInterfaceFdnParserExtPoit
{
    /**
     * getFdn and getUniResID both start from an Interface. getIndexMo goes the other way, from an
     * FDN back to an Interface.
     */
    String getFdn(Interface mo);

    Interface getIndexMo(String fdn);

    /**
     * Same as getIndexMo(fdn), looking interface names up in fdnToInfMap (key: fdn) first.
     */
    Interface getIndexMo(String fdn, Map<String, Interface> fdnToInfMap);

    /**
     * Batch form of getIndexMo over the FDNs of the given resource IDs.
     */
    List<Interface> getIndexMos(Collection<QAsnUniResID> fdns);

    QAsnUniResID getUniResID(Interface mo);
}
