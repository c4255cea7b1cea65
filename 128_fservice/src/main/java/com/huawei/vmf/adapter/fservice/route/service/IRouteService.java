package com.huawei.vmf.adapter.fservice.route.service;

import com.huawei.network.qasn.inventory_evpn_ip_link.QAsnInterfaceServiceInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Map;

/**
 * The route feature's handling of the OSPF and IS-IS objects that hang off interfaces, for the
 * parts that activate or deactivate IP links.
 */
public interface IRouteService
{
    /**
     * Each entry pairs an interface with its service info; the context is passed along untyped, as
     * in the delete and save calls.
     */
    void createIfmKeyRefRoute(Map<Interface, QAsnInterfaceServiceInfo> info, Object context);

    void deleteIfmKeyRefRoute(Map<Interface, QAsnInterfaceServiceInfo> info, Object context);

    void saveIfmKeyRefRouteToDB(Map<Interface, QAsnInterfaceServiceInfo> info, Object context);
}
