package com.huawei.vmf.adapter.extendpoint.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModels;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.condition.TunnelConditions;

/**
 * TE tunnels of the AC model; its presence also makes the MPLS tasks read SR-TE tunnels of that
 * model.
 */
public interface ITeTunnelService
{
    /**
     * Configuration of the SR-TE tunnels matching conditions, from AC.
     */
    SrTeTunnelAcModels queryTeTunnelsCfgFromAC(TunnelConditions conditions) throws VMFException;

    /**
     * Status of the matching tunnels, from AC.
     */
    SrTeTunnelAcModels queryTeTunnelsStatusFromAC(TunnelConditions conditions) throws VMFException;

    /**
     * LSPs of the matching tunnels, from AC.
     */
    SrTeTunnelAcModels queryTeTunnelsLspFromAC(TunnelConditions conditions) throws VMFException;
}
