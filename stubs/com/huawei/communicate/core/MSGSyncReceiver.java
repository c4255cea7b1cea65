// Stand-in for the message-bus client's synchronous reply receiver (outside code): a MSGListener
// the sender waits on; subclasses handle the replies.
package com.huawei.communicate.core;

public class MSGSyncReceiver implements MSGListener {
    @Override
    public boolean receiveMessage(MSGPacketExt msg) {
        return null != msg;
    }

    @Override
    public void timeout(int cmdCode, Character cmdHandle) {
    }
}
