package com.huawei.nglct.core.mdp;

import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * To the results of the management operation of the receiver classes
 * The type Te response receiver.
 *
 */
public abstract class TEResponseReceiver implements MSGListener {

    /**
     * receive message receive message.
     *
     * @param msg the msg
     * @return boolean
     */
    public final boolean receiveMessage(final MSGPacketExt msg) {
        // Each message gets its own single-thread pool; shutdown lets the submitted task finish
        // but accepts no more, so the handler runs on a new thread and this method returns without
        // waiting.
        ExecutorService pool = Executors.newFixedThreadPool(1);
        
        try {
            pool.submit(new Runnable() {
                public void run() {
                    receiveMessage(msg.mheader.cmdCode, msg);
                }
            });
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEResponseReceiver.receiveMessage() have an exception", e);
        } finally {
            pool.shutdown();
        }
        // Always reports the message as handled, even if submitting failed.
        return true;
    }

    /**
     * receive message.
     *
     * @param cmdCode the cmd code
     * @param msg the msg
     * 
     */
    protected abstract void receiveMessage(int cmdCode, MSGPacketExt msg);

    /**
     * timeout.
     *
     * @param cmdCode the cmd code
     * @param cmdHandle the cmd handle
     */
    public void timeout(int cmdCode, Character cmdHandle) {}
}
