/*
 * A lazily created singleton timer task keeps a list of statistic tasks and calls processStatistic
 * on each of them, in registration order, every time the timer runs it. Registration and the run
 * share the list's monitor, so a task added during a run waits until that run finishes.
 */
package com.huawei.core.alarm.overqx.statistictask;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs all registered statistic tasks on each timer tick.
 */
public class StatisticTimerTask extends TimerTask
{
    /**
     * slf4j logger
     */
    private final static Logger         logger         = LoggerFactory.getLogger(StatisticTimerTask.class);

    /**
     * Unique instance
     */
    private volatile static StatisticTimerTask uniqueInstance = null;

    private StatisticTimerTask()
    {

    }

    /**
     * Returns the unique instance.
     * 
     * @return the unique instance
     */
    public static StatisticTimerTask getInstance()
    {
        // Double-checked locking: the unlocked check avoids synchronizing once the instance
        // exists, and the volatile field makes the fully built instance visible to other threads.
        if (null == uniqueInstance)
        {
            synchronized (StatisticTimerTask.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new StatisticTimerTask();
                }
            }

        }
        return uniqueInstance;
    }

    List<IStatisticTask> taskList = new ArrayList<IStatisticTask>();

    @Override
    public void run()
    {
        // The lock is held for the whole pass, so a slow task also delays addStatisticTask
        // callers.
        synchronized (taskList)
        {
            for (IStatisticTask task : taskList)
            {
                // Each task's exception is logged and swallowed so the remaining tasks still run
                // on this tick.
                try
                {
                        task.processStatistic();
                }
                catch (Exception e)
                {
                    logger.error(String.format("process task (%s) exception:",task.getClass().getName()),e);
                }

            }

        }
    }

    /**
     * @param task
     *            task to register
     */

    public void addStatisticTask(IStatisticTask task)
    {
        synchronized (taskList)
        {
            taskList.add(task);
        }

    }
}
