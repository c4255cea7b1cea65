// Stand-in for the message-bus client's application-aided reply receiver (outside code): replies
// go to processMessage, a timeout to handleTimeout.
package com.huawei.communicate.core;

public abstract class AppAidedMsgReceiver implements MSGListener {
    /**
     * @return true when the reply was handled
     */
    protected abstract boolean processMessage(MSGPacketExt msg);

    /**
     * @return the result the timeout gives (-1 by default)
     */
    protected int handleTimeout() {
        return -1;
    }

    /**
     * @return true when replies of another command handle are handed on too (default false)
     */
    protected boolean isDispatchInvalidPacket() {
        return false;
    }

    @Override
    public boolean receiveMessage(MSGPacketExt msg) {
        return processMessage(msg);
    }

    @Override
    public void timeout(int cmdCode, Character cmdHandle) {
        handleTimeout();
    }
}
