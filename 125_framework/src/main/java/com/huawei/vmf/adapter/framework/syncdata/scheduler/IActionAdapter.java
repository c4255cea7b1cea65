/*
 * Contract for one stage handler of a sync job; SchedulerAction calls preExecute first and calls
 * process only when it returns true.
 */
package com.huawei.vmf.adapter.framework.syncdata.scheduler;

/**
 * Action适配器接口<br/>
 * 
 *
 */
public interface IActionAdapter<T> {
    public boolean preExecute(T syncJob);
    public void process(T syncJob);
    public void postExecute(T syncJob);
}
