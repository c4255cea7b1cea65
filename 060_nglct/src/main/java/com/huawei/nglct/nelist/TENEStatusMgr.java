/*
 * Polls NE status on a fixed schedule through a lazily created singleton. registerNe creates a
 * TENEStatusTimerTask for the NE, records it and the NE in maps keyed by NE ID, and schedules it
 * on one shared Timer. Each firing hands a query request to the Channel whose workers init
 * started. removeNe cancels the task and drops both map entries.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.util.login.Channel;

import java.util.HashMap;
import java.util.Timer;

public class TENEStatusMgr {
    private static TENEStatusMgr _instance = null;

    private HashMap nemap = new HashMap();

    private HashMap boardtaskMap = new HashMap();

    private Timer timer = new Timer();

    private Channel channel = null;

    /**
     * Timer.schedule takes milliseconds, so tasks run every 70 seconds.
     */
    private int NESTATUS_QUERY_PERIOD = 70000;

    /**
     * First run happens 70 seconds after registration.
     */
    private int NESTATUS_QUERY_DELAY = 70000;

    private TENEStatusMgr() {
        // Private constructor for the singleton.
    }

    /**
     * Get single instance.
     *
     * @return instance.
     */
    public static synchronized TENEStatusMgr getInstance() {
        if (_instance == null) {
            _instance = new TENEStatusMgr();
            // init runs before the instance is returned, so getChanel never yields null to
            // getInstance callers.
            _instance.init();
        }
        return _instance;
    }

    /**
     * A fresh task is made on every call, because a TimerTask can be scheduled only once.
     */
    public void registerNe(TENE ne) {
        Integer neid = new Integer(ne.getNEID());
        TENEStatusTimerTask task = new TENEStatusTimerTask(ne.getNEID());
        this.boardtaskMap.put(neid, task);
        this.nemap.put(neid, ne);

        this.timer.schedule(task, this.NESTATUS_QUERY_DELAY, this.NESTATUS_QUERY_PERIOD);
    }

    public void removeNe(TENE ne) {
        Integer neid = new Integer(ne.getNEID());

        // An NE that was never registered returns early and leaves nemap untouched.
        if (!this.boardtaskMap.containsKey(neid)) {
            return;
        }

        TENEStatusTimerTask task = (TENEStatusTimerTask) this.boardtaskMap.remove(neid);
        if (task != null) {
            // Cancelling stops future runs; a run already in progress is not interrupted.
            task.cancel();
        }

        this.nemap.remove(neid);
    }

    private void init() {
        // Creates the channel with argument 10 and starts its workers, which take the requests
        // queued by the timer tasks.
        this.channel = new Channel(10);
        this.channel.startWorkers();
    }

    public Channel getChanel() {
        return this.channel;
    }

    public TENE getNE(int id) {
        Integer neid = new Integer(id);
        return (TENE) this.nemap.get(neid);
    }

}
