package com.huawei.communicate.util.receive;

import com.huawei.communicate.core.MSGPacketExt;

/**
 * A receiver of bus messages: the commands it listens to (IProxyService.addMessageListener) or the
 * reply to a command it sent asynchronously.
 */
public interface ILiteReceiver {
    /**
     * @param msg the message
     * @return true when the message was taken, false when it was dropped
     */
    boolean receiveMessage(MSGPacketExt msg);

    /**
     * The reply to the command of that code and handle did not come in time.
     */
    void timeout(int cmdCode, Character cmdHandle);
}
