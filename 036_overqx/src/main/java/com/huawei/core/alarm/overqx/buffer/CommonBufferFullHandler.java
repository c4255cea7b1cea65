/*
 * Base for buffer-full handlers, keeping the passed-in logger for subclasses to use.
 */
package com.huawei.core.alarm.overqx.buffer;

import org.slf4j.Logger;

public abstract class CommonBufferFullHandler<T> implements IBufferFullHandler<T> {
    protected Logger logger = null;

    public CommonBufferFullHandler(Logger logger) {
        this.logger = logger;
    }
}
