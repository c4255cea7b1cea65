// Stand-in for the platform's call tracker (outside code): collects extra info on a traced call and writes
// each entry with the call's trace and span ids to the "com.huawei.talc.tracker" logger.
package com.huawei.talc.api;

import com.huawei.talc.impl.TalcThreadCtxExchange;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tracker {
    private static final Logger LOG = LoggerFactory.getLogger("com.huawei.talc.tracker");

    private final TalcThreadCtxExchange ctx;

    private final Map<String, String> extInfo = new LinkedHashMap<>();

    Tracker(TalcThreadCtxExchange ctx) {
        this.ctx = ctx;
    }

    TalcThreadCtxExchange getContext() {
        return ctx;
    }

    public synchronized void appendExtInfo(String key, Object value) {
        extInfo.put(key, String.valueOf(value));
        LOG.info("trace={} span={} ext={}", ctx.getTraceID(), ctx.getSpanID(), extInfo);
    }
}
