/*
 * Captures, on the thread that creates it, the current Tracker, that thread and its tracked-error
 * list. A worker thread then calls setMainThreadTracker, so later addErrorInfo2ExtInfo calls there
 * append to the creating thread's list and name both threads.
 */
package com.huawei.vmf.adapter.common.exception;

import com.huawei.talc.api.Tracker;
import com.huawei.talc.api.TrackerFactory;

import java.util.List;

/**
 * 仅用于多线程共享异常追踪最初的Tracker和主线程ID
 *
 */
public class TrackerProxy {
    private final Tracker tracker;
    private final Thread mainThread;
    private final List<TrackerInfo> mainThreadTrackerInfoList;

    public TrackerProxy() {
        tracker = TrackerFactory.getCurrentTracker();
        mainThread = Thread.currentThread();
        mainThreadTrackerInfoList = TrackerWrapper.getInstance().getCurrentTrackerInfoList();
    }

    public void setMainThreadTracker() {
        TrackerWrapper.getInstance().setCurrentTracker(this);
        // Empties the worker's own list so entries recorded there earlier are not reported.
        TrackerWrapper.getInstance().getCurrentTrackerInfoList().clear();
    }

    public Tracker getTracker() {
        return tracker;
    }

    public Thread getMainThread() {
        return mainThread;
    }

    public List<TrackerInfo> getMainThreadTrackerInfoList() {
        return mainThreadTrackerInfoList;
    }
}
