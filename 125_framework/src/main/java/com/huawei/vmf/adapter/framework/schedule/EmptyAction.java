/*
 * Base scheduler action that reports priority 0 and does nothing before or after execution,
 * leaving the rest of IAction to subclasses.
 */
package com.huawei.vmf.adapter.framework.schedule;

import com.huawei.uflight.scheduler.IAction;
import com.huawei.uflight.scheduler.IActionContext;

public abstract class EmptyAction implements IAction {
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void preExecute(IActionContext context) {
    }

    @Override
    public void postExecute(IActionContext context) {
    }
}
