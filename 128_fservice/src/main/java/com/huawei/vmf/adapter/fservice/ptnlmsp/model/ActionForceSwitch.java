package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

/**
 * Marker subtype whose class alone names the LMSP forced switch action on a port.
 */
public class ActionForceSwitch extends LmspComInfo
{
    /**
     * Carries only the group ID and interface name it inherits from LmspComInfo.
     */
    private static final long serialVersionUID = 67381949218855364L;
}
