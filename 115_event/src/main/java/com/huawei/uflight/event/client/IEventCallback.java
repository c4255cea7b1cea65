package com.huawei.uflight.event.client;

/**
 * Receives the response of an asynchronously sent event, or its error response.
 */
public interface IEventCallback {
    /**
     * Also called on failure, so an observer must expect an error response.
     */
    void handleResponse(EventResponse response);
}
