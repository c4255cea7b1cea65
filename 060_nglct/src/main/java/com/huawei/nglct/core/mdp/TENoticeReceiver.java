package com.huawei.nglct.core.mdp;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.receive.ILiteReceiver;

/**
 * 
 * Manage the reception of notifications The type Te notice receiver.
 * 
 */
public abstract class TENoticeReceiver implements ILiteReceiver {
    /**
     * Receive message
     * 
     * @param data
     *            the data
     * @return the boolean
     */
    public boolean receiveMessage(MSGPacketExt data) {
        handleNotice(data.mheader.cmdCode, data);
        return true;
    }

    /**
     * time out
     * 
     * @param cmdCode
     *            the cmd code
     * @param cmdHandle
     *            the cmd handle
     */
    public void timeout(int cmdCode, Character cmdHandle) {}

    /**
     * 
     * handle notice.
     *
     * @param cmdcode the cmd code
     * @param msg the msg
     * @return byte
     * 
     */
    public abstract byte handleNotice(int cmdcode, MSGPacketExt msg);
}
