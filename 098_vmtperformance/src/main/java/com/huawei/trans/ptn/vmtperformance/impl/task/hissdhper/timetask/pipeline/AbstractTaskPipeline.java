/*
 * Base for the per-NE pipelines. It keeps the NeTask that subclasses read and gives empty
 * configure and execute defaults. Subclasses supply the transformer, the loader and one executor
 * per stage. It also derives a task key string and a pool-name suffix from the task.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline;

import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.NeTask;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmException;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.Loader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.Transformer;
import com.huawei.trans.util.task.TaskExecutor;

import java.util.concurrent.ExecutorService;

public abstract class AbstractTaskPipeline<E, L> extends TaskExecutor implements TaskPipeline<E, L> {

    protected NeTask task;

    /**
     * Fallback wait in seconds, 2 * 60 * 60 = 7200 or two hours, which subclasses use when
     * neTaskTimeout is not configured.
     */
    protected static final long TASK_TIME_OUT_DEFAULT = 2 * 60 * 60;

    public AbstractTaskPipeline(NeTask task) {
        super();
        this.task = task;
    }

    @Override
    public void configure() {
    }

    @Override
    public void execute() throws PfmException {
    }

    @Override
    public abstract Transformer<E, L> getTransformer();

    @Override
    public abstract Loader<L> getLoader();

    @Override
    public abstract ExecutorService getExtractService();

    @Override
    public abstract ExecutorService getTransformService();

    @Override
    public abstract ExecutorService getLoadService();

    public String getTaskKey() {
        return task.getKey().toString();
    }

    /**
     * Joins the NE id and the mission id with a dash, so NE 12 in mission 3 gives "12-3";
     * subclasses pass it when they create a private thread pool.
     */
    public String getPoolNameSuffix() {
        return task.getNeId() + "-" + task.getMissionId();
    }
}
