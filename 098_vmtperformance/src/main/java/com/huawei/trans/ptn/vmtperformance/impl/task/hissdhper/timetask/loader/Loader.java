/*
 * Declares one method that consumes a single data item of type D.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.loader;

public interface Loader<D>
{
    void load(D data);
}
