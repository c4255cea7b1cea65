package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

/**
 * Marker subtype whose class alone names the LMSP manual switch clear action on a port.
 */
public class ActionManSwitchClear extends LmspComInfo
{
    /**
     * Carries only the group ID and interface name it inherits from LmspComInfo.
     */
    private static final long serialVersionUID = 837892139483564577L;
}
