/*
 * Callback BlockingBuffer asks, for each rejected item, whether to retry or drop.
 */
package com.huawei.core.alarm.overqx.buffer;

public interface IBufferFullHandler<T> {

    BufferFullProcessType onBufferFull(T trap);

}
