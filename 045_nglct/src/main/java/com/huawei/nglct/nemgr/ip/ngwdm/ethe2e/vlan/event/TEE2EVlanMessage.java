package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vlan.event;

import net.quarania.fstru.FStruct;

/**
 * Common shape for the VLAN event messages, so the notice manager can send any of them by their
 * content alone.
 */
public interface TEE2EVlanMessage {
    /**
     * Get message content.
     * 
     * @return Message content.
     */
    FStruct getContent();

    /**
     * Set message content.
     * 
     * @param content FStruct content.
     */
    void setContent(FStruct content);
}
