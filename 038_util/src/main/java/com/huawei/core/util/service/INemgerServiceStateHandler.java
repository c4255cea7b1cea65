package com.huawei.core.util.service;

/**
 * Told by NemgrRegisterServiceHelper when all the services it waits for are registered.
 */
public interface INemgerServiceStateHandler {
    /**
     * Called once all the awaited services are registered.
     */
    void doServiceRegisteredHandle();
}
