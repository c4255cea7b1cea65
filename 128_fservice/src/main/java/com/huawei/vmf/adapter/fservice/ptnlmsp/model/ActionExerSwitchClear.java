package com.huawei.vmf.adapter.fservice.ptnlmsp.model;

/**
 * Marker subtype whose class alone names the LMSP exercise switch clear action on a port.
 */
public class ActionExerSwitchClear extends LmspComInfo
{
    /**
     * Carries only the group ID and interface name it inherits from LmspComInfo.
     */
    private static final long serialVersionUID = 60518447553598565L;
}
