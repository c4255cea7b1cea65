/*
 * Declares one no-argument method that produces a single extracted result of type R.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.extractor;

public interface Extractor<R>
{
    public R extract(); 
}
