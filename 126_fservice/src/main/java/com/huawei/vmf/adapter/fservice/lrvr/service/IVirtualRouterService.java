package com.huawei.vmf.adapter.fservice.lrvr.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Map;

/**
 * The virtual routers (VS) of the devices, as the other features look them up.
 */
public interface IVirtualRouterService
{
    /**
     * @param devID the device
     * @return the virtual routers of the device
     */
    Collection<VirtualRouter> getVrList(int devID) throws VMFException;
    
    /**
     * @param beans MOs with a device and a VR ID
     * @return for each MO, the virtual router of its device and VR ID (MOs without one are absent)
     */
    <T extends VmfMO> Map<T, VirtualRouter> getVrNameByVrID(Collection<T> beans) throws VMFException;
}
