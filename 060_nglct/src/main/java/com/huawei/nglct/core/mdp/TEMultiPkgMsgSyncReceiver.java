package com.huawei.nglct.core.mdp;

import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;

/**
 * Multi-package packets synchronous read receiver
 * The type Te multi pkg msg sync receiver.
 */
public class TEMultiPkgMsgSyncReceiver implements MSGListener {

    /** The has next rsp. */
    private boolean hasNextRsp = false;
    /**
     * Has next rsp. boolean.
     *
     */
    public synchronized boolean hasNextRsp() {
        return hasNextRsp;
    }
    /**
     * Sethas next rsp.
     *
     * @param hasNext the has next
     */
    public synchronized void sethasNextRsp(boolean hasNext) {
        this.hasNextRsp = hasNext;
    }
    @Override
    public boolean receiveMessage(MSGPacketExt msg) {    
        return true;
    }
    @Override
    public void timeout(int cmdCode, Character cmdHandle) {}

}
