/*
 * Contract for an extract, transform and load pipeline for one NE task: E is the extracted type
 * and L the type handed to the loader, each stage gets its own executor, and execute runs the
 * whole pipeline and may throw PfmException.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.pipeline;

import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.PfmException;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader.Loader;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer.Transformer;

import java.util.concurrent.ExecutorService;

public interface TaskPipeline<E, L> {

    public void configure();

    public void execute() throws PfmException;

    public Transformer<E, L> getTransformer();

    public Loader<L> getLoader();

    public ExecutorService getExtractService();

    public ExecutorService getTransformService();

    public ExecutorService getLoadService();
}
