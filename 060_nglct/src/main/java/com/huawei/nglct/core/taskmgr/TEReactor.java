/*
 * Runs timers on a single java.util.Timer, each as a TETimerTask built from a task manager and a
 * TETimer. Each task is stored under an int handle so cancel_timer can find it later. Times are
 * given in seconds and multiplied by 1000 for the Timer.
 */
package com.huawei.nglct.core.taskmgr;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TEReactor {
    protected Timer timer;
    protected Map<Integer, TimerTask> tasks = new HashMap<Integer, TimerTask>();
    protected int idSeed = 1;

    /**
     * The int argument is not used.
     */
    public TEReactor(int i) throws Exception {

        timer = new Timer();

    }

    public void end_reactor_event_loop() {

    }

    /**
     * Cancels the task but leaves its entry in tasks, so generateID keeps skipping that handle.
     */
    public synchronized void cancel_timer(int handle) {
        TimerTask t = tasks.get(handle);
        if (t != null)
            t.cancel();
    }








    /**
     * Cancels the whole Timer regardless of the arguments; after that, java.util.Timer rejects
     * further schedule calls with IllegalStateException.
     */
    public synchronized void remove_handler(TEAppHandler handler, int mask) {
        timer.cancel();


    }


    public synchronized int schedule_timer(TETaskMgr imapTask, TETimer TETimer, int delayTime) {
        TimerTask task = new TETimerTask(imapTask, TETimer);
        tasks.put(generateID(), task);
        timer.schedule(task, delayTime * 1000);
        // idSeed still holds the handle generateID just chose, because both steps run under this
        // object's lock.
        return idSeed;
    }


    public synchronized int schedule_timer(TETaskMgr imapTask, TETimer TETimer, int timeOut_sec, int delay_sec) {
        TimerTask task = new TETimerTask(imapTask, TETimer);
        tasks.put(generateID(), task);
        timer.schedule(task, timeOut_sec * 1000, delay_sec * 1000);
        return idSeed;
    }


    public int handle_events() {



        return 0;
    }

    public void release() {


    }
    /**
     * Starting from idSeed, steps past handles already in tasks and wraps to 1 at
     * Integer.MAX_VALUE. For example, with keys {1,2} and idSeed 1 it returns 3.
     */
    protected int generateID() {
        Set<Integer> ks = tasks.keySet();
        while (ks.contains(idSeed)) {
            idSeed++;
            if (idSeed >= Integer.MAX_VALUE) {
                idSeed = 1;
            }
        }
        return idSeed;
    }

}
