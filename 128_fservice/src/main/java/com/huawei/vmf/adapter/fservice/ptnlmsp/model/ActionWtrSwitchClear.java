package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

/**
 * Marker subtype whose class alone names the LMSP WTR clear action on a port.
 */
public class ActionWtrSwitchClear extends LmspComInfo
{
    /**
     * Carries only the group ID and interface name it inherits from LmspComInfo.
     */
    private static final long serialVersionUID = 118695609541742172L;
}
