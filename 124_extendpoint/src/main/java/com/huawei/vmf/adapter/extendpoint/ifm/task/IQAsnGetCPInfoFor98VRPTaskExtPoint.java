package com.huawei.vmf.adapter.extendpoint.ifm.task;

import net.quarania.fstru.FStruct;

/**
 * Answers a query given as FStruct request and response.
 */
public interface IQAsnGetCPInfoFor98VRPTaskExtPoint {
    /**
     * Reads req and completes rsp; the int return is the query result code.
     */
    int doQuery(final FStruct req, final FStruct rsp);
}
