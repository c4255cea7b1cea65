package com.huawei.vmf.adapter.extendpoint.pwe3.service;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.Collection;
import java.util.Map;

/**
 * The PWE3 side of the interfaces used as access points, registered by the PWE3 part.
 */
public interface IPWE3SapService
{
    /**
     * The PWE3 instances each interface is an access point of.
     */
    Map<Interface, Collection<VpwsInstance>> getPWE3BySap(Collection<Interface> mos);
}
