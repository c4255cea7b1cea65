// Stand-in for the platform's tracker factory (outside code): the shared manager and the tracker
// the current thread has begun (null when none).
package com.huawei.talc.api;

public final class TrackerFactory {
    private static final TrackerManager MANAGER = new TrackerManager();

    private static final ThreadLocal<Tracker> CURRENT = new ThreadLocal<>();

    private TrackerFactory() {
    }

    public static TrackerManager getTrackerManager() {
        return MANAGER;
    }

    public static Tracker getCurrentTracker() {
        return CURRENT.get();
    }

    static void setCurrentTracker(Tracker tracker) {
        if (tracker == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(tracker);
        }
    }
}
