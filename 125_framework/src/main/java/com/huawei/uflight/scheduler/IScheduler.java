package com.huawei.uflight.scheduler;

/**
 * Runs added actions on at most getMaxParallelActionNum threads at a time.
 */
public interface IScheduler
{
    /**
     * Queues the action; it runs once the scheduler is started and a thread is free.
     */
    void addAction(IAction action);

    /**
     * Values below 1 count as 1. After start it resizes the running pool.
     */
    void setMaxParallelActionNum(int num);

    /**
     * Starts running the queued actions. With waitForEnd true the call returns once every action added
     * so far (and any added while they run) has finished, and the scheduler then stops; with false it
     * returns at once and the scheduler keeps running actions as they are added until shutDown.
     */
    void start(boolean waitForEnd);

    /**
     * The one context handed to every action of this scheduler.
     */
    IActionContext getContext();

    /**
     * Stops taking actions; running actions are interrupted.
     */
    void shutDown();
}
