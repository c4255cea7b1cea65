package com.huawei.trans.common.progressmgr;

/**
 * 进度信息类<br/>
 */
public class TEProgressMissionState {
    /**
     * Progress is read and written under the instance lock, while the begin and latest times are
     * not synchronized.
     */
    private int currentProgress = 0;
    private int missionID;
    /**
     * Both times are epoch milliseconds; 0 means not yet set, and the remaining-time estimate
     * depends on them.
     */
    private long beginTime = 0;
    private long latestTime = 0;

    /**
     * get method of currentProgress
     */
    public synchronized int getCurrentProgress() {
        return currentProgress;
    }

    /**
     * set method of currentProgress
     */
    public synchronized void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    // Construction
    public TEProgressMissionState(int missionID) {
        super();
        this.missionID = missionID;
    }

    @Override
    public String toString() {
        return "TEProgressMissionState [currentProgress=" + currentProgress + ", missionID=" + missionID + "]";
    }

    /**
     * get method of beginTime
     */
    public long getBeginTime() {
        return this.beginTime;
    }

    /**
     * set method of beginTime
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * get method of latestTime
     */
    public long getLatestTime() {
        return latestTime;
    }

    /**
     * set method of latestTime
     */
    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }
}
