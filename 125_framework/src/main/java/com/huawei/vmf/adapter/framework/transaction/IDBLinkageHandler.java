/*
 * Callback run with a nesting context for database linkage.
 */
package com.huawei.vmf.adapter.framework.transaction;

/**
 * database linkage handler
 */
public interface IDBLinkageHandler {
    void handler(NestingContext ctx);
}
