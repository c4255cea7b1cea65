// Stand-in for the platform's tracker factory (outside code): the tracker of the traced call the current
// thread serves, i.e. of its trace context in TalcMgr (null when the thread serves none: trace id 0), and
// the manager that makes trackers for calls to begin.
package com.huawei.talc.api;

import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;

public final class TrackerFactory {
    private static final ThreadLocal<Tracker> CURRENT = new ThreadLocal<>();

    private static final TrackerManager MANAGER = new TrackerManager();

    private TrackerFactory() {
    }

    public static TrackerManager getTrackerManager() {
        return MANAGER;
    }

    public static Tracker getCurrentTracker() {
        TalcThreadCtxExchange ctx = TalcMgr.getInstance().getThreadLocal().get();
        if (ctx == null || ctx.getTraceID() == 0L) {
            CURRENT.remove();
            return null;
        }
        Tracker tracker = CURRENT.get();
        if (tracker == null || tracker.getContext() != ctx) {
            tracker = new Tracker(ctx);
            CURRENT.set(tracker);
        }
        return tracker;
    }
}
