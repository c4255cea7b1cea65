package com.huawei.vmf.adapter.extendpoint.ifm.task;

import java.util.Collection;

/**
 * Whatever doQuery returns is answered, which need not be all of portInfos.
 */
public interface IQAsnGetPortInfoFor98VRPTaskExtPoint {
    /**
     * Completes the encoded port infos and returns the ones to answer.
     */
    Collection<?> doQuery(Collection<?> portInfos);
}
