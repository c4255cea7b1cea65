package com.huawei.vmf.extendpoint.framework;

/**
 * Task registration extend point: an application registers it to take the adapters' task classes
 * into its own command dispatching instead of the process's TaskDispatcherMgr.
 */
public interface IRegistryTask
{
    /**
     * Raw Class, so any task class is accepted and handed to the application's dispatching.
     */
    void registryTask(Class task);
}
