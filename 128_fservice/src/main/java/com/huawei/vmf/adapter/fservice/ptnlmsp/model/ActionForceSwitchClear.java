package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

/**
 * Marker subtype whose class alone names the LMSP forced switch clear action on a port.
 */
public class ActionForceSwitchClear extends LmspComInfo
{
    /**
     * Carries only the group ID and interface name it inherits from LmspComInfo.
     */
    private static final long serialVersionUID = 1015589694324874530L;
}
