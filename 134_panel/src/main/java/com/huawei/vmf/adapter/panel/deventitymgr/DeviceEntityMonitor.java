/*
 * Declares tracking of a changed flag per device IP.
 */
package com.huawei.vmf.adapter.panel.deventitymgr;

public abstract interface DeviceEntityMonitor
{
  public abstract void addMonitor(String ip);

  public abstract void modifyMonitor(String ip, boolean changed);
}
