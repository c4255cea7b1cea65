package com.huawei.uflight.trapconnector;

import com.huawei.uflight.trapconnector.core.TrapMSGPacket;

/**
 * Receives the trap messages of the command codes it is registered for with
 * TrapCommManager.addMessageListener.
 */
public interface ITrapMsgListener {
    /**
     * @param msg a message received from a trap server
     */
    void processMessage(TrapMSGPacket msg);
}
