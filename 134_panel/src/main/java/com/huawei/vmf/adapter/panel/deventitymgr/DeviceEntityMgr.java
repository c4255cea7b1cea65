/*
 * Declares a per-NE cache keyed by NE IP address. It holds whole NeEntity objects and chassis and
 * system info strings, finds ports and cards by position within a chassis, and refreshes an entity
 * from the device.
 */
package com.huawei.vmf.adapter.panel.deventitymgr;

import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.PortInfo;

public abstract interface DeviceEntityMgr
{
  public abstract NeEntity getNeEntity(String neIP);

  public abstract PortInfo getPortInfoByPosition(String neIP, String entPosition, Integer chassisIndex);

  public abstract CardInfo getCardInfoByPosition(String neIP, String entPosition, Integer chassisIndex);

  /**
   * In DeviceEntityMgrImpl this re-queries the NE using the cached entity's NeInfo and replaces
   * the cached entity, returning null when nothing is cached or the query fails.
   */
  public abstract NeEntity refreshEntityDataByNE(String neIP);

  public abstract void deleteNeEntity(String neIP);

  public abstract void addNeEntity(NeEntity neEntity, String neIP);

  /**
   * In DeviceEntityMgrImpl only an IP that is already cached is replaced, and its change id
   * carries over.
   */
  public abstract void modifyNeEntity(String neIP, NeEntity neEntity);

  public abstract void deleteChassisInfo(String neIP);

  public abstract void addChassisInfo(String neIP, String chassisInfo);

  public abstract String getChassisInfo(String neIP);

  public abstract void deleteSystemInfo(String neIP);

  public abstract void addSystemInfo(String neIP, String systemInfo);

  public abstract String getSystemInfo(String neIP);
}
