// Stand-in for the platform's per-thread trace context (outside code): the trace, span and parent
// ids of the request the current thread is serving.
package com.huawei.talc.impl;

public class TalcThreadCtxExchange {
    private final long traceID;

    private final long spanID;

    private final long parentID;

    public TalcThreadCtxExchange(long traceID, long spanID, long parentID) {
        this.traceID = traceID;
        this.spanID = spanID;
        this.parentID = parentID;
    }

    public long getTraceID() {
        return traceID;
    }

    public long getSpanID() {
        return spanID;
    }

    public long getParentID() {
        return parentID;
    }
}
