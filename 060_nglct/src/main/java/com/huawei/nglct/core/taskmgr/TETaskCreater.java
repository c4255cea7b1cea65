/*
 * Factory contract: builds a TEGnlTask bound to the given task manager.
 */
package com.huawei.nglct.core.taskmgr;

public interface TETaskCreater {

    public TEGnlTask createTask(TETaskMgr taskMgr);
}
