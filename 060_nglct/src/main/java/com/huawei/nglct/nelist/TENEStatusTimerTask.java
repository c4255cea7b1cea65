/*
 * Timer task that, on each firing, queues one status query for its NE on the status manager's
 * channel, numbering the queries per task. Equality and hashing depend only on the NE ID.
 */
package com.huawei.nglct.nelist;

import java.util.TimerTask;

public class TENEStatusTimerTask extends TimerTask {
    public int neID = 0;

    private int num = 0;

    public TENEStatusTimerTask(int neID) {
        this.neID = neID;
    }

    public void run() {

        // Post-increment gives the first request 0, then 1, 2 and so on. The counter belongs to
        // this task, so it restarts for a newly registered task.
        Runnable request = new TEQueryNEStatusReq(this.neID, this.num++);

        TENEStatusMgr.getInstance().getChanel().putRequest(request);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TENEStatusTimerTask)) {
            return false;
        }

        TENEStatusTimerTask task = (TENEStatusTimerTask) obj;

        // Two tasks for the same NE compare equal even though they are separate Timer entries.
        return this.neID == task.neID;
    }

    @Override
    public int hashCode() {
        return this.neID;
    }

    @Override
    public String toString() {
        return "Task NEID = " + this.neID;
    }
}
