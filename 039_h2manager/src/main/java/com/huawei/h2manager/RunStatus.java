package com.huawei.h2manager;

/**
 * Whether a command run by CmdExecuter has finished; set by its reader threads, read by the waiting thread.
 */
public class RunStatus {
    /**
     * volatile lets the waiting thread see the reader threads' write without locking.
     */
    private volatile boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
