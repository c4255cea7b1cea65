/*
 * Task factory that gives each call a new TEGnlTask named "TEGnlTask" for the given manager.
 */
package com.huawei.nglct.core.taskmgr;

public class TEGnlTaskCreater implements TETaskCreater {
  public TEGnlTask createTask(TETaskMgr mgr) {
    return new TEGnlTask(mgr,"TEGnlTask");
  }
}
