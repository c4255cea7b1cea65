// Stand-in for the message-bus client's receiver of multi-package replies (outside code): the
// handle calls checkDataIntegrity per reply (the receiver reads it with commHandle.getCurrRsp) and
// messageReceived once all have come.
package com.huawei.communicate.multipkg;

public abstract class AbstractMultiPkgReceiver {
    /**
     * The handle whose replies this receiver reads.
     */
    protected AbstractMultiPkgCommHandle commHandle;

    /**
     * @return true when no more replies are awaited
     */
    protected abstract boolean checkDataIntegrity();

    protected abstract void messageReceived();
}
