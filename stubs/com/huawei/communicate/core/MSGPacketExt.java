// Stand-in for the message-bus client's message (outside code): a header and the body bytes (the
// BER encoding of the request or reply), with the sending thread's trace context, which the
// receiving thread takes over with setCurrentTracker().
package com.huawei.communicate.core;

import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;

import java.util.Arrays;

public class MSGPacketExt {
    public MSGHead mheader;

    public int dataLength;

    private final byte[] data;

    private final TalcThreadCtxExchange traceContext;

    /**
     * A packet with an empty header and no body, filled in by the sender.
     */
    public MSGPacketExt() {
        this(new MSGHead(), null);
    }

    public MSGPacketExt(MSGHead head, byte[] data) {
        this.mheader = head;
        this.data = data == null ? new byte[0] : data;
        this.dataLength = this.data.length;
        this.traceContext = TalcMgr.getInstance().getThreadLocal().get();
    }

    /**
     * A message whose body is the first len bytes of data (all of it when data is shorter).
     */
    public MSGPacketExt(MSGHead head, byte[] data, int len) {
        this(head, data == null ? null : Arrays.copyOf(data, Math.max(0, Math.min(len, data.length))));
    }

    /**
     * @return the length of the body
     */
    public int length() {
        return dataLength;
    }

    public int getCmdCode() {
        return mheader.cmdCode;
    }

    public byte[] getData() {
        return data;
    }

    /** Makes the sender's trace context the current thread's. */
    public void setCurrentTracker() {
        TalcMgr.getInstance().getThreadLocal().set(traceContext);
    }

    /** Clears the current thread's trace context. */
    public void clearCurrentTracker() {
        TalcMgr.getInstance().getThreadLocal().remove();
    }

    @Override
    public String toString() {
        return "MSGPacketExt(" + mheader + ", dataLength=" + dataLength + ")";
    }
}
