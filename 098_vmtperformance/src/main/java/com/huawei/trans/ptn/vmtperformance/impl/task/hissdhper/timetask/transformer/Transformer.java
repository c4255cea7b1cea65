/*
 * Single-method contract converting a source of type S into a result of type V.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.timetask.transformer;

public interface Transformer<S, V> {
    V transform(S source);
}
