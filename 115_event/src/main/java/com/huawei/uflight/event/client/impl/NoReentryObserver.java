/*
 * Wraps a callback so that only the first handleResponse reaches it. compareAndSet lets exactly
 * one caller through when a response and a timeout race, and every later call is silently dropped.
 */
package com.huawei.uflight.event.client.impl;

import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEventCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class NoReentryObserver implements IEventCallback {
    private final AtomicBoolean isCalled = new AtomicBoolean(false);
    private IEventCallback observer;

    public NoReentryObserver(IEventCallback ob) {
        observer = ob;
    }

    @Override
    public void handleResponse(EventResponse response) {
        if (isCalled.compareAndSet(false, true)) {
            observer.handleResponse(response);
        }
        // 不能打印出错日志，因为在超时的时候会触发这个条件
    }
}
