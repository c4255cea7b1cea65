package com.huawei.communicate.util.receive;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A receiver that handles each message it does not discard in processMessage. A receiver that
 * sends no reply of its own (hasResponse() false) has an empty reply sent for each request it
 * handles, so a sender waiting for it is not left to time out.
 */
public abstract class AbstractLiteReceiver implements ILiteReceiver {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractLiteReceiver.class);

    protected abstract void processMessage(MSGPacketExt packet);

    /**
     * @return true to drop the message unhandled
     */
    protected boolean isDiscardPacket(MSGPacketExt packet) {
        return false;
    }

    /**
     * @return true when processMessage replies itself
     */
    public boolean hasResponse() {
        return false;
    }

    @Override
    public boolean receiveMessage(MSGPacketExt msg) {
        // A discarded message gets no empty reply either, so its sender waits until its own
        // timeout.
        if (isDiscardPacket(msg)) {
            LOG.warn("discard message {}", msg);
            return false;
        }
        // If processMessage throws, no empty reply is sent and the exception leaves
        // receiveMessage.
        processMessage(msg);
        // A message that is itself a response never gets a reply, so replies are never answered.
        if (!hasResponse() && !msg.mheader.response) {
            MSGHead rspHead = MSGHeadBuilder.convertToResoponseMSGHead(msg.mheader);
            MsgProxy.getProxyService(new ProcessInfo(rspHead.senderProcID, rspHead.senderProcHandle))
                .sendResponseMessage(rspHead, null);
        }
        return true;
    }

    @Override
    public void timeout(int cmdCode, Character cmdHandle) {
        // The handle is logged as its int value, and a null handle as null.
        LOG.warn("reply to command {} (handle {}) timed out", cmdCode, cmdHandle == null ? null : (int) cmdHandle);
    }
}
