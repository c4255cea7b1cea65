/*
 * Lists how registerAllBundleHandler registers an annotated listener: synchronously,
 * asynchronously, or as a pull listener.
 */
package com.huawei.core.util.event;

public enum NemgrEventType {
    /**
     * 同步主题消息订阅
     */
    SYNC_EVENT,

    /**
     * 异步主题消息订阅
     */
    ASYNC_EVENT,

    /**
     * 按需发送主题消息订阅
     */
    PULL_EVENT;

}
