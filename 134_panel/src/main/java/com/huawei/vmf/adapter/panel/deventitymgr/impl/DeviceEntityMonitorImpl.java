/*
 * Keeps a changed flag per device IP in a synchronized map. addMonitor registers an IP with the
 * flag set to true. modifyMonitor updates the flag only for IPs already registered and ignores
 * unknown ones.
 */
package com.huawei.vmf.adapter.panel.deventitymgr.impl;

import com.huawei.vmf.adapter.panel.deventitymgr.DeviceEntityMonitor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceEntityMonitorImpl
  implements DeviceEntityMonitor
{
  private final Map<String, Boolean> monitorMap = Collections.synchronizedMap(new HashMap());

  public void addMonitor(String ip)
  {
    this.monitorMap.put(ip, Boolean.valueOf(true));
  }

  public void modifyMonitor(String ip, boolean changed)
  {
    if (this.monitorMap.containsKey(ip))
      this.monitorMap.put(ip, Boolean.valueOf(changed));
  }
}
