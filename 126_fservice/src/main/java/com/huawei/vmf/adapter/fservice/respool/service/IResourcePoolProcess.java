package com.huawei.vmf.adapter.fservice.respool.service;

/**
 * A resource pool that parts look up by its name.
 */
public interface IResourcePoolProcess
{
    String getResourcePoolName();
}
