/*
 * Base type for the cleanup tasks that CleanManagement runs in turn.
 */
package com.beldatra.base.framework.monitor;

import com.beldatra.base.framework.exception.FrameworkDSException;

public abstract class Cleaner {
    public abstract void clean() throws FrameworkDSException;
}
