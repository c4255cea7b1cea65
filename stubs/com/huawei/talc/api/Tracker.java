// Stand-in for the platform's call tracker (outside code): collects extra info on a traced call and writes
// each entry with the call's trace and span ids to the "com.huawei.talc.tracker" logger. A tracker made by
// TrackerManager begins a call (the incoming trace id or a new one, a new span under the caller's span, made
// the thread's trace context) and ends it with one trace record to that logger.
package com.huawei.talc.api;

import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tracker {
    private static final Logger LOG = LoggerFactory.getLogger("com.huawei.talc.tracker");

    private TalcThreadCtxExchange ctx;

    private final Map<String, String> extInfo = new LinkedHashMap<>();

    private boolean client;

    private boolean fromBrowser;

    private String call;

    private long beginTime;

    Tracker(TalcThreadCtxExchange ctx) {
        this.ctx = ctx;
    }

    Tracker(boolean client) {
        this.client = client;
    }

    public void setFromBrowser() {
        fromBrowser = true;
    }

    public void begin(TrackerContext context, AppPoint appPoint, String protocol, String path, String url,
            String method) {
        long traceId = parseId(context.getTraceID());
        long parentId = parseId(context.getSpanID());
        ctx = new TalcThreadCtxExchange(traceId > 0 ? traceId : newId(), newId(), Math.max(parentId, 0L));
        call = appPoint + " " + protocol + " " + method + " " + url + " path=" + path;
        beginTime = System.currentTimeMillis();
        TalcMgr.getInstance().getThreadLocal().set(ctx);
    }

    public void end(boolean result, int status) {
        LOG.info("{} trace={} span={} parent={} {} status={} result={} browser={} cost={}ms", client ? "CS" : "SR",
            ctx.getTraceID(), ctx.getSpanID(), ctx.getParentID(), call, status, result, fromBrowser,
            System.currentTimeMillis() - beginTime);
        if (TalcMgr.getInstance().getThreadLocal().get() == ctx) {
            TalcMgr.getInstance().getThreadLocal().remove();
        }
    }

    private static long newId() {
        return ThreadLocalRandom.current().nextLong(1L, Long.MAX_VALUE);
    }

    private static long parseId(String id) {
        try {
            return id == null ? 0L : Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    TalcThreadCtxExchange getContext() {
        return ctx;
    }

    public synchronized void appendExtInfo(String key, Object value) {
        extInfo.put(key, String.valueOf(value));
        LOG.info("trace={} span={} ext={}", ctx.getTraceID(), ctx.getSpanID(), extInfo);
    }
}
