package com.huawei.uflight.scheduler;

/**
 * One unit of work run by an {@link IScheduler}: preExecute, execute and postExecute are called in that
 * order on one scheduler thread, all with the scheduler's shared context.
 */
public interface IAction
{
    String getName();

    /**
     * Actions waiting in the scheduler are started highest priority first; equal priorities keep the
     * order they were added in.
     */
    int getPriority();

    /**
     * Runs first, on the same thread as execute.
     */
    void preExecute(IActionContext context);

    void execute(IActionContext context);

    /**
     * Skipped when preExecute or execute throws; it is not a finally step.
     */
    void postExecute(IActionContext context);
}
