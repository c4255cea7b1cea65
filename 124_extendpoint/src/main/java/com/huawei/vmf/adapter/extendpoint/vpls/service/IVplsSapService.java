package com.huawei.vmf.adapter.extendpoint.vpls.service;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;

import java.util.Collection;
import java.util.Map;

/**
 * The VPLS side of the interfaces used as access points, registered by the VPLS part.
 */
public interface IVplsSapService
{
    /**
     * The VPLS instances each interface is an access point of.
     */
    Map<Interface, Collection<VplsInstance>> getVplsBySap(Collection<Interface> mos);
}
