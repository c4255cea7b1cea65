package com.huawei.vmf.adapter.extendpoint.vlan;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.List;

/**
 * The VLANs in use on an interface, from the feature that owns them; registered with
 * FrameExtendPointServiceMgr.
 */
public interface IVlanService
{
    /**
     * The VLAN IDs in use on the interface of the FDN.
     */
    List<Integer> queryVlanLst(String fdn) throws VMFException;
}
