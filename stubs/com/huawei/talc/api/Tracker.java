// Stand-in for the platform's call tracker (outside code): begin() takes the incoming trace id
// (or makes a new one), opens a new span under the caller's span and publishes it as the
// thread's trace context; end() logs one trace record with the collected extra info to the
// "com.huawei.talc.tracker" logger and clears the thread's context.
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

    private final boolean client;

    private final Map<String, String> extInfo = new LinkedHashMap<>();

    private boolean fromBrowser;

    private TalcThreadCtxExchange ctx;

    private AppPoint appPoint;

    private String protocol;

    private String path;

    private String url;

    private String method;

    private long beginTime;

    Tracker(boolean client) {
        this.client = client;
    }

    public void setFromBrowser() {
        this.fromBrowser = true;
    }

    public void begin(TrackerContext context, AppPoint appPoint, String protocol, String path, String url,
            String method) {
        long traceId = parseId(context == null ? null : context.getTraceID());
        if (traceId <= 0) {
            traceId = newId();
        }
        long parentId = Math.max(parseId(context == null ? null : context.getSpanID()), 0);
        this.ctx = new TalcThreadCtxExchange(traceId, newId(), parentId);
        this.appPoint = appPoint;
        this.protocol = protocol;
        this.path = path;
        this.url = url;
        this.method = method;
        this.beginTime = System.currentTimeMillis();
        TalcMgr.getInstance().getThreadLocal().set(ctx);
        TrackerFactory.setCurrentTracker(this);
    }

    public synchronized void appendExtInfo(String key, Object value) {
        extInfo.put(key, String.valueOf(value));
    }

    public void end(boolean result, int status) {
        if (ctx != null) {
            synchronized (this) {
                LOG.info("{} trace={} span={} parent={} app={} {} {} {} path={} status={} result={} browser={} cost={}ms ext={}",
                        client ? "CS" : "SR", ctx.getTraceID(), ctx.getSpanID(), ctx.getParentID(), appPoint, protocol,
                        method, url, path, status, result, fromBrowser, System.currentTimeMillis() - beginTime, extInfo);
            }
        }
        if (TrackerFactory.getCurrentTracker() == this) {
            TalcMgr.getInstance().getThreadLocal().remove();
            TrackerFactory.setCurrentTracker(null);
        }
    }

    private static long newId() {
        return ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
    }

    private static long parseId(String id) {
        if (id == null || id.isEmpty()) {
            return -1;
        }
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
