package com.huawei.vmf.adapter.fservice.ifm.service;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A service (bean) that uses sub-interface IDs of its own on interfaces, which sub-interface
 * allocation must leave free.
 */
public interface IInterfaceExtCheckService
{
    /**
     * The sub-interface IDs the service uses per main interface; null when it has none.
     */
    Map<Interface, Set<Integer>> getUsedSubInterfaceId(Object context, Collection<Interface> ifms);

    /**
     * Name of the implementing service. Each registered bean supplies its own.
     */
    String getServiceName();
}
